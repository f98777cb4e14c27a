/*
 * Collects a new password and hands it to the host activity, then reacts when that activity
 * reports the result back through response(). onClick checks the field, sets or clears the input
 * layout's error, and calls sendRequest with DB_TYPES.CHANGE_PASSWORD on MainActivity or
 * HomeActivity. response() matches that same type to decide the next screen. Both paths cast the
 * activity, so the fragment works only inside one of those two activities.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.MainActivity;

public class ChangePasswordFragment extends Fragment implements ResponseMessage {

    @BindView(R.id.et_password)
    MyEditText et_password;
    @BindView(R.id.text_input_password)
    TextInputLayout text_input_password;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btnChangePassword)
    void onClick() {
        // Clicks that arrive after the fragment is detached are dropped, since the request needs a
        // host activity.
        if (getActivity() == null) {
            return;
        }
        // An empty field shows the required-field error and sends nothing; a filled one first
        // clears any earlier error.
        if (!et_password.getText().toString().isEmpty()) {
            text_input_password.setError(null);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).sendRequest(et_password.getText().toString(), DB_TYPES.CHANGE_PASSWORD, true);
            } else {
                ((HomeActivity) getActivity()).sendRequest(et_password.getText().toString(), DB_TYPES.CHANGE_PASSWORD, true);
            }
        } else {
            text_input_password.setError(getString(R.string.necc_fill));
        }
    }

    @Override
    public void response(PipeLineResponse response) {
        // Only the change-password result is handled here. From MainActivity the flow goes on to
        // the PIN screen in sign_in mode; from any other host it confirms success and goes back.
        if (response.dbTypes == DB_TYPES.CHANGE_PASSWORD) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).switchFragment(PinLockFragment.newInstance("sign_in"));
            }else {
                ((HomeActivity) getActivity()).snackBar(getString(R.string.success_changed),false);
                getActivity().onBackPressed();
            }
        }
    }

}
