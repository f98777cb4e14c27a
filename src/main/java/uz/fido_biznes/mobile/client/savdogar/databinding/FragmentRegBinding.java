/*
 * Binds the fragment_reg layout, exposing a register button, five masked entry fields for card
 * expiry, card number, password, phone and repeated password, and their five TextInputLayout
 * wrappers, all under a ScrollView root. The inflate overloads create the tree and then pass it to
 * bind, which can also be called directly on an existing tree. bind resolves the eleven children
 * in a fixed order and throws a NullPointerException naming the first one missing. Every field of
 * a returned instance is set and stays unchanged.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public final class FragmentRegBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; bind casts the layout root to ScrollView, so the XML
     * must use that type at the top.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The masked fields and their wrappers are held as separate fields; each pair has its own id,
     * and bind checks every one.
     */
    @NonNull
    public final MyButton btnRegister;

    @NonNull
    public final MaskEditText etCardExpire;

    @NonNull
    public final MaskEditText etCardNumber;

    @NonNull
    public final MaskEditText etPass;

    @NonNull
    public final MaskEditText etPhoneNumber;

    @NonNull
    public final MaskEditText etRepeatPass;

    @NonNull
    public final TextInputLayout textInputCardNumber;

    @NonNull
    public final TextInputLayout textInputDate;

    @NonNull
    public final TextInputLayout textInputPassword;

    @NonNull
    public final TextInputLayout textInputPasswordRepeat;

    @NonNull
    public final TextInputLayout textInputPhone;

    /**
     * Private, so only bind creates instances, after all eleven views have been found.
     */
    private FragmentRegBinding(@NonNull ScrollView rootView, @NonNull MyButton btnRegister,
            @NonNull MaskEditText etCardExpire, @NonNull MaskEditText etCardNumber,
            @NonNull MaskEditText etPass, @NonNull MaskEditText etPhoneNumber,
            @NonNull MaskEditText etRepeatPass, @NonNull TextInputLayout textInputCardNumber,
            @NonNull TextInputLayout textInputDate, @NonNull TextInputLayout textInputPassword,
            @NonNull TextInputLayout textInputPasswordRepeat,
            @NonNull TextInputLayout textInputPhone) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.etCardExpire = etCardExpire;
        this.etCardNumber = etCardNumber;
        this.etPass = etPass;
        this.etPhoneNumber = etPhoneNumber;
        this.etRepeatPass = etRepeatPass;
        this.textInputCardNumber = textInputCardNumber;
        this.textInputDate = textInputDate;
        this.textInputPassword = textInputPassword;
        this.textInputPasswordRepeat = textInputPasswordRepeat;
        this.textInputPhone = textInputPhone;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back unattached and its XML layout parameters
        // are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns this layout's own root; any attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.fragment_reg, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each lookup first stores its id, so a break leaves id on the earliest missing view;
            // a layout lacking both et_pass and text_input_phone reports only et_pass.
            id = R.id.btn_register;
            MyButton btnRegister = rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.etCardExpire;
            MaskEditText etCardExpire = rootView.findViewById(id);
            if (etCardExpire == null) {
                break missingId;
            }

            id = R.id.etCardNumber;
            MaskEditText etCardNumber = rootView.findViewById(id);
            if (etCardNumber == null) {
                break missingId;
            }

            id = R.id.et_pass;
            MaskEditText etPass = rootView.findViewById(id);
            if (etPass == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            MaskEditText etPhoneNumber = rootView.findViewById(id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            // This id has the underscore style while etPhoneNumber before it uses camel case; both
            // are matched against the layout exactly as written.
            id = R.id.et_repeat_pass;
            MaskEditText etRepeatPass = rootView.findViewById(id);
            if (etRepeatPass == null) {
                break missingId;
            }

            id = R.id.textInputCardNumber;
            TextInputLayout textInputCardNumber = rootView.findViewById(id);
            if (textInputCardNumber == null) {
                break missingId;
            }

            id = R.id.textInputDate;
            TextInputLayout textInputDate = rootView.findViewById(id);
            if (textInputDate == null) {
                break missingId;
            }

            id = R.id.text_input_password;
            TextInputLayout textInputPassword = rootView.findViewById(id);
            if (textInputPassword == null) {
                break missingId;
            }

            id = R.id.text_input_password_repeat;
            TextInputLayout textInputPasswordRepeat = rootView.findViewById(id);
            if (textInputPasswordRepeat == null) {
                break missingId;
            }

            id = R.id.text_input_phone;
            TextInputLayout textInputPhone = rootView.findViewById(id);
            if (textInputPhone == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout's top element is not a
            // ScrollView.
            return new FragmentRegBinding((ScrollView) rootView, btnRegister, etCardExpire,
                    etCardNumber, etPass, etPhoneNumber, etRepeatPass, textInputCardNumber,
                    textInputDate, textInputPassword, textInputPasswordRepeat, textInputPhone);
        }
        // Turns the failing id into its resource name so the exception message shows which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
