/*
 * Wraps the fragment_payment_confirm layout and exposes its pay button, card entry field with its
 * input wrapper, image, main container and name text as typed fields. Both inflate overloads build
 * the view tree and then hand it to bind, and bind can also be called directly on a view that is
 * already inflated. bind looks up each child by id and throws on the first one that is absent, so
 * an instance exists only when every field is filled. getRoot then returns the top-level
 * RelativeLayout to be used as the fragment's content view.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class FragmentPaymentConfirmBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; bind casts the layout root to this type, so
     * the XML's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyButton btnPay;

    @NonNull
    public final MyEditText etCard;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextInputLayout textInputCard;

    @NonNull
    public final MyTextView tvName;

    /**
     * Private, so the only way to get an instance is through bind, after every argument has been
     * found.
     */
    private FragmentPaymentConfirmBinding(@NonNull RelativeLayout rootView, @NonNull MyButton btnPay,
            @NonNull MyEditText etCard, @NonNull ImageView imageView,
            @NonNull LinearLayout mainLayout, @NonNull TextInputLayout textInputCard,
            @NonNull MyTextView tvName) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.etCard = etCard;
        this.imageView = imageView;
        this.mainLayout = mainLayout;
        this.textInputCard = textInputCard;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach: a given parent only supplies layout parameters,
        // and attaching happens below, so bind always receives this layout's own root rather than
        // the parent.
        View root = inflater.inflate(R.layout.fragment_payment_confirm, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this dereference throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentConfirmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is overwritten before each lookup, so a break leaves it holding the first missing
            // view in this order; a layout lacking both etCard and tvName reports only etCard.
            id = R.id.btnPay;
            MyButton btnPay = rootView.findViewById(id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.etCard;
            MyEditText etCard = rootView.findViewById(id);
            if (etCard == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            LinearLayout mainLayout = rootView.findViewById(id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.textInputCard;
            TextInputLayout textInputCard = rootView.findViewById(id);
            if (textInputCard == null) {
                break missingId;
            }

            id = R.id.tvName;
            MyTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new FragmentPaymentConfirmBinding((RelativeLayout) rootView, btnPay, etCard,
                    imageView, mainLayout, textInputCard, tvName);
        }
        // Turns the numeric id into its resource name, so the message names the missing view
        // instead of giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
