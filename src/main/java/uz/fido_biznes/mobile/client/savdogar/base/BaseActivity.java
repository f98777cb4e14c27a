package uz.fido_biznes.mobile.client.savdogar.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.databinding.DialogAsyncProgressBarBinding;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OnCancelRequestListener;
import uz.fido_biznes.mobile.client.savdogar.interfaces.StartAppHandlerListener;
import uz.fido_biznes.mobile.client.savdogar.utils.LocaleHelper;

/**
 * Common base of the app's activities: the saved language, the snackbars, the request progress
 * dialog and the session-expired prompt.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * "on" or "off". MainActivity sets it from the stored state, FingerPrintClass switches it off
     * when the device can't use a fingerprint. It stays "off" until then.
     */
    public String fingerprint = "off";

    private Dialog progressDialog;

    /**
     * Every activity is created in the language the user picked, so restarting an activity after
     * a language change shows the new language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase, LocaleHelper.getLanguage(newBase)));
    }

    /**
     * Errors show on the error colour, other messages on the primary colour. Nothing is shown once
     * the activity is finishing.
     */
    public void snackBar(String message, boolean isError) {
        View content = findViewById(android.R.id.content);
        if (content == null || isFinishing()) return;
        Snackbar snackbar = Snackbar.make(content, message == null ? "" : message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this,
                isError ? R.color.error_color : R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * Tells the user the session has expired and offers to restore it. An activity that can run
     * the start-app handshake (HomeActivity, MainActivity) starts it again: 80, then INIT_PIN and
     * SIGN_IN, after which HomeActivity reports the restored session. Any other activity closes,
     * so the user goes back to the screen that can restore it.
     */
    public void snackBarForSession() {
        View content = findViewById(android.R.id.content);
        if (content == null || isFinishing()) return;
        Snackbar snackbar = Snackbar.make(content, R.string.error_session, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.restore_session, v -> {
            if (this instanceof StartAppHandlerListener) {
                ((StartAppHandlerListener) this).executeStartApp(80);
            } else {
                finish();
            }
        });
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.error_color));
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * One dialog at most; a second call while it shows does nothing. Cancelling it with Back asks
     * the activity (when it is an OnCancelRequestListener) to drop the running request.
     */
    public void showProgress() {
        if (isFinishing() || (progressDialog != null && progressDialog.isShowing())) return;
        DialogAsyncProgressBarBinding binding = DialogAsyncProgressBarBinding.inflate(getLayoutInflater());
        binding.progressBar.setAnimation("progress.json");
        binding.progressBar.loop(true);
        binding.progressBar.playAnimation();

        progressDialog = new Dialog(this, R.style.Theme_Dialog);
        progressDialog.setContentView(binding.getRoot());
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(dialog -> {
            if (this instanceof OnCancelRequestListener)
                ((OnCancelRequestListener) this).onCancelRequest();
        });
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing() && !isDestroyed())
            progressDialog.dismiss();
        progressDialog = null;
    }

    /**
     * A message the user must confirm; OK hands control back through onBackPressedInterface.
     */
    public void showMessageWithListener(String title, String message, BaseInterface baseInterface) {
        if (isFinishing()) return;
        new AlertDialog.Builder(this, R.style.MyDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    baseInterface.onBackPressedInterface();
                })
                .create()
                .show();
    }

    /**
     * Offers to open a system settings screen: the one named by the Settings action, or this
     * app's details page when action is null.
     */
    public void showAppSettingsDialog(String action) {
        if (isFinishing()) return;
        new AlertDialog.Builder(this, R.style.MyDialogTheme)
                .setTitle(R.string.menu_settings)
                .setMessage(R.string.app_settings_required)
                .setPositiveButton(R.string.menu_settings, (dialog, which) -> {
                    Intent intent;
                    if (action == null) {
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                    } else {
                        intent = new Intent(action);
                    }
                    startActivity(intent);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }
}
