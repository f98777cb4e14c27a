/*
 * Receives fingerprint authentication results and forwards each one to the fragment as a success
 * flag plus a cancel marker. The fragment must implement FingerPrintInterface.
 */
package uz.fido_biznes.mobile.client.savdogar.utils;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.fragment.app.Fragment;

import uz.fido_biznes.mobile.client.savdogar.interfaces.FingerPrintInterface;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
    private Fragment fragment;
    public FingerprintHandler(Fragment fragment){this.fragment=fragment;}

    private CancellationSignal cancellationSignal;
    /**
     * Empty until cancel() runs, then "cancel" for every later callback; nothing resets it, so an
     * instance keeps reporting "cancel" after one cancellation.
     */
    private String cancel = "";

    /**
     * Creates a new CancellationSignal for each scan, so cancel() stops the most recent one; the
     * flags are 0 and no handler is given.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void startAuth(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject){
        cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void cancel(){
        if (cancellationSignal!=null){
            cancellationSignal.cancel();
            cancel = "cancel";
        }
    }

    /**
     * Errors, failed matches and help hints are all reported as false, so the fragment cannot tell
     * them apart by the flag alone.
     */
    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (fragment!=null)
            ((FingerPrintInterface)fragment).send(false, cancel);
    }

    @Override
    public void onAuthenticationFailed() {
        if (fragment!=null)
            ((FingerPrintInterface)fragment).send(false, cancel);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        if (fragment!=null)
            ((FingerPrintInterface)fragment).send(false, cancel);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (fragment!=null)
            ((FingerPrintInterface)fragment).send(true, cancel);
    }
}
