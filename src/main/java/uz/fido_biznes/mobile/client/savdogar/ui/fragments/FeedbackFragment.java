/*
 * onViewCreated sets the drawer title and wires btnSend to send(). send() runs checkFilled over
 * the four required fields and, only when all pass, builds the request map and hands it to
 * HomeActivity.sendRequest. The reply comes back through the ResponseMessage callback response(),
 * which reacts only to CREATE_ONLINE_APPLICATION. binding is the state both paths share; it is set
 * in onCreateView, so both need the view to exist.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentFeedbackBinding;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

/**
 * Contact form of the drawer. Name, theme, phone and text are required, the e-mail is optional.
 * The form goes out as CREATE_ONLINE_APPLICATION through HomeActivity, and a successful reply
 * clears the fields.
 */
public class FeedbackFragment extends Fragment implements ResponseMessage {

    private FragmentFeedbackBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((HomeActivity) requireActivity()).setMainTitle(false, getString(R.string.feedback));
        binding.btnSend.setOnClickListener(v -> send());
    }

    /**
     * Every required field is checked, so all empty ones show their error at once.
     */
    private void send() {
        // &= evaluates its right side even when valid is already false, which is what lets the
        // later fields still be checked; with && the checks would stop at the first empty field.
        boolean valid = checkFilled(binding.etName, binding.fioId);
        valid &= checkFilled(binding.etTheme, binding.textInputTheme);
        valid &= checkFilled(binding.etPhoneNumber, binding.phoneId);
        valid &= checkFilled(binding.etTextArea, binding.textId);
        if (!valid) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Text values are trimmed, so leading and trailing spaces never reach the server.
        map.put("fio", binding.etName.getText().toString().trim());
        map.put("theme", binding.etTheme.getText().toString().trim());
        // The phone goes out as the unmasked digits, without the "+".
        map.put("mobile_phone", binding.etPhoneNumber.getRawText().replace("+", ""));
        // The e-mail is not checked and its key is always present, holding an empty string when
        // the field is left blank.
        map.put("email", binding.etEmail.getText().toString().trim());
        map.put("text", binding.etTextArea.getText().toString().trim());
        ((HomeActivity) requireActivity()).sendRequest(map, DB_TYPES.CREATE_ONLINE_APPLICATION, true);
    }

    /**
     * Trims before testing, so a field of only spaces counts as empty; a filled field has its
     * error cleared, which removes a message left over from an earlier tap.
     */
    private boolean checkFilled(MaskEditText editText, TextInputLayout inputLayout) {
        if (editText.getText().toString().trim().isEmpty()) {
            inputLayout.setError(getString(R.string.necc_fill));
            return false;
        }
        inputLayout.setError(null);
        return true;
    }

    @Override
    public void response(PipeLineResponse response) {
        // Replies of any other type leave the form as it is.
        if (response.dbTypes == DB_TYPES.CREATE_ONLINE_APPLICATION) {
            binding.etName.setText("");
            binding.etTheme.setText("");
            binding.etPhoneNumber.setText("");
            binding.etEmail.setText("");
            binding.etTextArea.setText("");
            ((HomeActivity) requireActivity()).snackBar(getString(R.string.operation_success), false);
        }
    }
}
