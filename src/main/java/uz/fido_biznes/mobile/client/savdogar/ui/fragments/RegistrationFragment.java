package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentRegBinding;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.MainActivity;

/**
 * Registration with phone, card and password, opened from SignIn. START_REGISTRATION sends phone,
 * card and expiry; MainActivity stores the password locally and sends it later with
 * FINISH_REGISTRATION, after ConfirmSms has the SMS code.
 */
public class RegistrationFragment extends Fragment implements ResponseMessage {

    private FragmentRegBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRegBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnRegister.setOnClickListener(v -> register());
    }

    /**
     * All five fields are checked on each tap, so every wrong field shows its error at once.
     */
    private void register() {
        // The raw phone is "+998" followed by nine digits; the login is sent without the "+",
        // as SignIn sends it.
        String phone = binding.etPhoneNumber.getRawText().replace("+", "");
        String cardNumber = binding.etCardNumber.getRawText();
        // The raw expiry is MMYY, the masked text MM/YY.
        String date = binding.etCardExpire.getRawText();
        String password = binding.etPass.getText().toString();
        String repeat = binding.etRepeatPass.getText().toString();
        boolean valid = true;

        if (phone.length() != 12 || !phone.startsWith("998")) {
            binding.textInputPhone.setError(getString(R.string.necc_fill));
            valid = false;
        } else {
            binding.textInputPhone.setError(null);
        }
        if (cardNumber.length() != 16) {
            binding.textInputCardNumber.setError(getString(R.string.validation_error_card_number));
            valid = false;
        } else {
            binding.textInputCardNumber.setError(null);
        }
        if (date.length() != 4) {
            binding.textInputDate.setError(getString(R.string.validation_error_card_exp_date));
            valid = false;
        } else {
            binding.textInputDate.setError(null);
        }
        if (password.isEmpty()) {
            binding.textInputPassword.setError(getString(R.string.necc_fill));
            valid = false;
        } else {
            binding.textInputPassword.setError(null);
        }
        if (!repeat.equals(password) || repeat.isEmpty()) {
            binding.textInputPasswordRepeat.setError(getString(R.string.passwords_not_match));
            valid = false;
        } else {
            binding.textInputPasswordRepeat.setError(null);
        }

        if (valid) {
            HashMap<String, String> map = new HashMap<>();
            map.put("login", phone);
            map.put("password", password);
            map.put("card_number", cardNumber);
            map.put("date", date);
            ((MainActivity) requireActivity()).sendRequest(map, DB_TYPES.START_REGISTRATION, true);
        }
    }

    /**
     * MainActivity forwards only successful replies: the SMS code is on its way, and ConfirmSms
     * finishes the registration with it.
     */
    @Override
    public void response(PipeLineResponse response) {
        if (response.dbTypes == DB_TYPES.START_REGISTRATION) {
            ((MainActivity) requireActivity()).switchFragmentAddToBackStack(ConfirmSms.newInstance("registration"), "registration");
        }
    }
}
