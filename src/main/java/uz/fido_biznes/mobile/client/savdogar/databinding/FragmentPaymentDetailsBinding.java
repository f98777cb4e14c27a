/*
 * Binds the fragment_payment_details layout, holding its home button and main container next to
 * the RelativeLayout root. The inflate overloads create the view tree and pass it to bind, which
 * resolves both children by id and throws if either is missing, so a returned instance never has
 * an unset field.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public final class FragmentPaymentDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyButton btnHome;

    @NonNull
    public final LinearLayout mainLayout;

    private FragmentPaymentDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull MyButton btnHome, @NonNull LinearLayout mainLayout) {
        this.rootView = rootView;
        this.btnHome = btnHome;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call and done separately, so the view passed to
        // bind is this layout's own root and not the parent.
        View root = inflater.inflate(R.layout.fragment_payment_details, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true but no parent was given.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The button is checked first, so if both views are missing the error names btnHome.
            id = R.id.btnHome;
            MyButton btnHome = rootView.findViewById(id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            LinearLayout mainLayout = rootView.findViewById(id);
            if (mainLayout == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout, otherwise a
            // ClassCastException is thrown here.
            return new FragmentPaymentDetailsBinding((RelativeLayout) rootView, btnHome,
                    mainLayout);
        }
        // getResourceName gives the readable name of the id that stopped the lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
