/*
 * onViewCreated sets the drawer title, opens the login database helper, shows the stored
 * fingerprint state in the switch and registers this fragment as the click listener of six rows.
 * onClick then sorts taps by view id into fragment changes, dial and mail intents, the about
 * dialog or the exit dialog. The fingerprint setting lives in two places, the database through
 * dbHelper and the activity's fingerprint field, and the switch listener writes both together. The
 * casts to HomeActivity assume it is the host.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.Fragment;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity;
import uz.fido_biznes.mobile.client.savdogar.databinding.DialogExitBinding;
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentSettingsBinding;
import uz.fido_biznes.mobile.client.savdogar.db.LoginPasswordDBHelper;
import uz.fido_biznes.mobile.client.savdogar.dialogs.AboutBankDialog;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.MainActivity;

/**
 * Settings of the drawer: password and PIN change, the fingerprint switch, call centre, e-mail,
 * about the bank and exit. It sends no request of its own; the password and PIN screens opened
 * from here do.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {

    private FragmentSettingsBinding binding;
    private LoginPasswordDBHelper dbHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((HomeActivity) requireActivity()).setMainTitle(false, getString(R.string.settings));
        // Built from the application context, so the helper holds no reference to the activity.
        dbHelper = new LoginPasswordDBHelper(requireContext().getApplicationContext());

        binding.tvNumber.setText(getString(R.string.call_center_number));

        // The state is set before the listener, so showing the stored state writes nothing.
        binding.switchButton.setChecked(dbHelper.getFingerPrintState().equals("on"));
        // Only a stored value of exactly on shows the switch as on. When the hardware is missing,
        // the setChecked(false) below fires this listener again with isChecked false, and that
        // second call writes off to both copies before the first returns; so a refused tap leaves
        // the stored state off, not just the switch.
        binding.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && !FingerprintManagerCompat.from(requireContext()).isHardwareDetected()) {
                buttonView.setChecked(false);
                ((BaseActivity) requireActivity()).snackBar(getString(R.string.do_not_support_finger), true);
                return;
            }
            // The activity's copy is what PinLockFragment reads; the database copy is what the
            // next start reads.
            String state = isChecked ? "on" : "off";
            dbHelper.changeFingerprintState(state);
            ((BaseActivity) requireActivity()).fingerprint = state;
        });

        // All six rows share this one listener, so a new row needs both a registration here and a
        // branch in onClick.
        binding.linearLayoutChangePassword.setOnClickListener(this);
        binding.linearLayoutPinCode.setOnClickListener(this);
        binding.linearLayoutCallCenter.setOnClickListener(this);
        binding.linearLayoutEmail.setOnClickListener(this);
        binding.linearLayoutInfoBank.setOnClickListener(this);
        binding.linearLayoutExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        HomeActivity activity = (HomeActivity) requireActivity();
        int id = v.getId();
        if (id == R.id.linearLayoutChangePassword) {
            // Both screens are added with the back-stack tag settings_fragment; the PIN screen
            // opens in its change_pin mode.
            activity.switchFragmentAddToBackStack(new ChangePasswordFragment(), "settings_fragment");
        } else if (id == R.id.linearLayoutPinCode) {
            activity.switchFragmentAddToBackStack(PinLockFragment.newInstance("change_pin"), "settings_fragment");
        } else if (id == R.id.linearLayoutCallCenter) {
            // Spaces are removed from the displayed number, so the tel URI holds it as one
            // unbroken string; ACTION_DIAL only opens the dialler with it filled in and places no
            // call.
            startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + getString(R.string.call_center_number).replace(" ", ""))));
        } else if (id == R.id.linearLayoutEmail) {
            startActivity(new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + getString(R.string.bank_email))));
        } else if (id == R.id.linearLayoutInfoBank) {
            new AboutBankDialog(activity).show();
        } else if (id == R.id.linearLayoutExit) {
            showExitDialog(activity);
        }
    }

    /**
     * btn1 closes the dialog, btn2 leaves the account: MainActivity starts again from its sign-in
     * and this activity is finished, as after a language change.
     */
    private void showExitDialog(HomeActivity activity) {
        // The window background is made transparent so only the layout's own background shows
        // around the content.
        Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        DialogExitBinding exitBinding = DialogExitBinding.inflate(getLayoutInflater());
        dialog.setContentView(exitBinding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        exitBinding.tvTitle.setText(getString(R.string.exit));
        exitBinding.tvDescription.setText(getString(R.string.ask_to_exit));
        exitBinding.btn1.setText(getString(android.R.string.cancel));
        exitBinding.btn2.setText(getString(R.string.exit));
        exitBinding.btn1.setOnClickListener(v -> dialog.dismiss());
        exitBinding.btn2.setOnClickListener(v -> {
            // The dialog is dismissed before the activity finishes, so its window is not left
            // attached to a finishing activity.
            dialog.dismiss();
            startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        });
        dialog.show();
    }
}
