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
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentForgotPasswordBinding;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.MainActivity;

/**
 * First step of password recovery, opened from SignIn. Phone and card number go out as
 * CHECK_FORGOT_PASSWORD; MainActivity keeps both for the START_WHITH_FORGOT_PASSWORD request that
 * ConfirmSms sends with the SMS code.
 */
public class ForgotPasswordFragment extends Fragment implements ResponseMessage {

    private FragmentForgotPasswordBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivBack.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.btnSend.setOnClickListener(v -> send());
    }

    private void send() {
        // The raw phone is "+998" followed by nine digits; it is sent without the "+", as SignIn
        // sends its login.
        String phone = binding.etPhoneNumber.getRawText().replace("+", "");
        String cardNumber = binding.etCardNumber.getRawText();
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
        if (valid) {
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("card_number", cardNumber);
            ((MainActivity) requireActivity()).sendRequest(map, DB_TYPES.CHECK_FORGOT_PASSWORD, true);
        }
    }

    /**
     * MainActivity forwards only successful replies, so the SMS code has been sent by now.
     */
    @Override
    public void response(PipeLineResponse response) {
        if (response.dbTypes == DB_TYPES.CHECK_FORGOT_PASSWORD) {
            ((MainActivity) requireActivity()).switchFragmentAddToBackStack(ConfirmSms.newInstance("forgot_password"), "forgot_password");
        }
    }
}
