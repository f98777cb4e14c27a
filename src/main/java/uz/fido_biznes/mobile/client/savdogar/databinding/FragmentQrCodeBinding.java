/*
 * Binds the fragment_qr_code layout, exposing a payment button, an icon image, a main container, a
 * NestedScrollView and the payment name text under a RelativeLayout root. Callers reach an
 * instance through inflate, which creates the tree, or through bind on an existing tree; both
 * paths end in bind. bind checks the five children one by one and throws on the first missing id,
 * so every public field of a returned instance is set. The fields are final, so the binding always
 * points at the views found during that one bind call.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class FragmentQrCodeBinding implements ViewBinding {
    /**
     * Private and exposed by getRoot; the cast in bind ties its type to the layout's top element.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyButton btnPayment;

    @NonNull
    public final ImageView ivIconName;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final MyTextView tvPaymentNAme;

    /**
     * Only bind calls this constructor, after all five views have been found.
     */
    private FragmentQrCodeBinding(@NonNull RelativeLayout rootView, @NonNull MyButton btnPayment,
            @NonNull ImageView ivIconName, @NonNull LinearLayout mainLayout,
            @NonNull NestedScrollView nestedScrollView, @NonNull MyTextView tvPaymentNAme) {
        this.rootView = rootView;
        this.btnPayment = btnPayment;
        this.ivIconName = ivIconName;
        this.mainLayout = mainLayout;
        this.nestedScrollView = nestedScrollView;
        this.tvPaymentNAme = tvPaymentNAme;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root's XML layout parameters are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below, so the inflater returns this layout's root and not
        // the parent.
        View root = inflater.inflate(R.layout.fragment_qr_code, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQrCodeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each step stores its id before the lookup, so a break leaves id on the first missing
            // view; if both btnPayment and tvPaymentNAme are absent, only btnPayment is reported.
            id = R.id.btnPayment;
            MyButton btnPayment = rootView.findViewById(id);
            if (btnPayment == null) {
                break missingId;
            }

            id = R.id.ivIconName;
            ImageView ivIconName = rootView.findViewById(id);
            if (ivIconName == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            LinearLayout mainLayout = rootView.findViewById(id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.tvPaymentNAme;
            MyTextView tvPaymentNAme = rootView.findViewById(id);
            if (tvPaymentNAme == null) {
                break missingId;
            }

            // A top element other than a RelativeLayout makes this cast throw a
            // ClassCastException.
            return new FragmentQrCodeBinding((RelativeLayout) rootView, btnPayment, ivIconName,
                    mainLayout, nestedScrollView, tvPaymentNAme);
        }
        // Turns the failing id into its resource name so the exception message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
