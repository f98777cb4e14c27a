/*
 * Binds the fragment_receive_money_transfer layout: a send button, an included card chooser held
 * as its own ChooseCardBinding, an amount field with its TextInputLayout, a phone field and six
 * text fields under a ConstraintLayout root. The inflate overloads build the tree and pass it to
 * bind, and bind may also be called on a tree that is already inflated. bind walks the children in
 * a fixed order, binding the included chooser as soon as it is found, and throws on the first
 * missing id. All fields are final and set only through the private constructor, so a returned
 * instance has every view in place.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.utils.custom_views.AmountEditText;

public final class FragmentReceiveMoneyTransferBinding implements ViewBinding {
    /**
     * Private and reached by getRoot; bind casts the layout root to ConstraintLayout, so the XML
     * must use that type at the top.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MyButton buttonSend;

    /**
     * Unlike the other fields, this holds a nested binding rather than a view; the included
     * layout's own children are reached through it.
     */
    @NonNull
    public final ChooseCardBinding choosePayment;

    @NonNull
    public final AmountEditText editTextAmount;

    @NonNull
    public final AppCompatEditText editTextCountry;

    @NonNull
    public final AppCompatEditText editTextIdNumber;

    @NonNull
    public final AppCompatEditText editTextName;

    @NonNull
    public final AppCompatEditText editTextPatronymic;

    @NonNull
    public final MaskEditText editTextPhone;

    @NonNull
    public final AppCompatEditText editTextSecondName;

    @NonNull
    public final AppCompatEditText editTextTransferType;

    @NonNull
    public final TextInputLayout textInputAmount;

    /**
     * Private, so instances come only from bind, with every argument already resolved.
     */
    private FragmentReceiveMoneyTransferBinding(@NonNull ConstraintLayout rootView,
            @NonNull MyButton buttonSend, @NonNull ChooseCardBinding choosePayment,
            @NonNull AmountEditText editTextAmount, @NonNull AppCompatEditText editTextCountry,
            @NonNull AppCompatEditText editTextIdNumber, @NonNull AppCompatEditText editTextName,
            @NonNull AppCompatEditText editTextPatronymic, @NonNull MaskEditText editTextPhone,
            @NonNull AppCompatEditText editTextSecondName,
            @NonNull AppCompatEditText editTextTransferType,
            @NonNull TextInputLayout textInputAmount) {
        this.rootView = rootView;
        this.buttonSend = buttonSend;
        this.choosePayment = choosePayment;
        this.editTextAmount = editTextAmount;
        this.editTextCountry = editTextCountry;
        this.editTextIdNumber = editTextIdNumber;
        this.editTextName = editTextName;
        this.editTextPatronymic = editTextPatronymic;
        this.editTextPhone = editTextPhone;
        this.editTextSecondName = editTextSecondName;
        this.editTextTransferType = editTextTransferType;
        this.textInputAmount = textInputAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReceiveMoneyTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, leaving the root unattached and its XML layout parameters unresolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReceiveMoneyTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not told to attach, so it returns this layout's root, which is the view
        // bind needs to search.
        View root = inflater.inflate(R.layout.fragment_receive_money_transfer, parent, false);
        if (attachToParent) {
            // If attachToParent is true but parent is null, this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReceiveMoneyTransferBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is reassigned before each lookup, so a break leaves it on the first missing view
            // in this order; missing both button_send and editText_phone reports only button_send.
            id = R.id.button_send;
            MyButton buttonSend = rootView.findViewById(id);
            if (buttonSend == null) {
                break missingId;
            }

            id = R.id.choosePayment;
            // The included element is fetched as a plain View, because only its root is needed
            // here to build the nested binding.
            View choosePayment = rootView.findViewById(id);
            if (choosePayment == null) {
                break missingId;
            }
            // Runs before the remaining fields are checked, so any exception from this call leaves
            // bind before editText_amount and the later ids are looked up.
            ChooseCardBinding binding_choosePayment = ChooseCardBinding.bind(choosePayment);

            id = R.id.editText_amount;
            AmountEditText editTextAmount = rootView.findViewById(id);
            if (editTextAmount == null) {
                break missingId;
            }

            id = R.id.editText_country;
            AppCompatEditText editTextCountry = rootView.findViewById(id);
            if (editTextCountry == null) {
                break missingId;
            }

            id = R.id.editText_id_number;
            AppCompatEditText editTextIdNumber = rootView.findViewById(id);
            if (editTextIdNumber == null) {
                break missingId;
            }

            id = R.id.editText_name;
            AppCompatEditText editTextName = rootView.findViewById(id);
            if (editTextName == null) {
                break missingId;
            }

            id = R.id.editText_patronymic;
            AppCompatEditText editTextPatronymic = rootView.findViewById(id);
            if (editTextPatronymic == null) {
                break missingId;
            }

            id = R.id.editText_phone;
            MaskEditText editTextPhone = rootView.findViewById(id);
            if (editTextPhone == null) {
                break missingId;
            }

            id = R.id.editText_second_name;
            AppCompatEditText editTextSecondName = rootView.findViewById(id);
            if (editTextSecondName == null) {
                break missingId;
            }

            id = R.id.editText_transfer_type;
            AppCompatEditText editTextTransferType = rootView.findViewById(id);
            if (editTextTransferType == null) {
                break missingId;
            }

            id = R.id.textInputAmount;
            TextInputLayout textInputAmount = rootView.findViewById(id);
            if (textInputAmount == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new FragmentReceiveMoneyTransferBinding((ConstraintLayout) rootView, buttonSend,
                    binding_choosePayment, editTextAmount, editTextCountry, editTextIdNumber,
                    editTextName, editTextPatronymic, editTextPhone, editTextSecondName,
                    editTextTransferType, textInputAmount);
        }
        // Turns the numeric id left by the failed lookup into its resource name so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
