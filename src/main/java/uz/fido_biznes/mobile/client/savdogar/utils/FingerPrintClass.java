/*
 * Prepares and starts fingerprint authentication for an activity that must be a BaseActivity.
 * runFingerPrint checks the device in order: API level, sensor, permission, enrolled fingers and a
 * secure lock screen. Any failed check switches the activity's fingerprint flag to "off" and
 * stores "off" through LoginPasswordDBHelper; it also shows a toast, except below API 23. When all
 * checks pass, it creates a keystore AES key, initialises the cipher field with it and hands a
 * CryptoObject wrapping that cipher to the FingerprintHandler, which reports the outcome.
 */
package uz.fido_biznes.mobile.client.savdogar.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity;
import uz.fido_biznes.mobile.client.savdogar.db.LoginPasswordDBHelper;

public class FingerPrintClass {
    /**
     * Set by initCipher and read by run, so run must only follow a successful initCipher.
     */
    private Cipher cipher;
    /**
     * Keystore alias shared by generateKey and initCipher; both must use the same name for the
     * cipher to find the key.
     */
    private static final String KEY_NAME = "example_key";
    private FingerprintHandler helper;
    private Activity activity;
    private LoginPasswordDBHelper loginPasswordDBHelper;

    public FingerPrintClass(Activity activity, FingerprintHandler helper){
        this.activity = activity;
        this.helper = helper;
    }

    public void runFingerPrint(){
        loginPasswordDBHelper = new LoginPasswordDBHelper(activity.getBaseContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try{
                KeyguardManager keyguardManager = (KeyguardManager)activity.getSystemService(Context.KEYGUARD_SERVICE);
                FingerprintManager fingerprintManager = (FingerprintManager)activity.getSystemService(Context.FINGERPRINT_SERVICE);
                // Each check below returns early, so later checks and key creation run only if
                // every earlier one passed.
                if (!fingerprintManager.isHardwareDetected()){
                    ((BaseActivity)activity).fingerprint = "off";
                    loginPasswordDBHelper.changeFingerprintState("off");
                    Toast.makeText(activity.getBaseContext(), R.string.do_not_support_finger, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityCompat.checkSelfPermission(activity.getBaseContext(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED){
                    ((BaseActivity)activity).fingerprint = "off";
                    loginPasswordDBHelper.changeFingerprintState("off");
                    Toast.makeText(activity.getBaseContext(), R.string.enable_fingerprint, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!fingerprintManager.hasEnrolledFingerprints()){
                    ((BaseActivity)activity).fingerprint = "off";
                    loginPasswordDBHelper.changeFingerprintState("off");
                    Toast.makeText(activity.getBaseContext(), R.string.register_fingerprint, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!keyguardManager.isKeyguardSecure()){
                    ((BaseActivity)activity).fingerprint = "off";
                    loginPasswordDBHelper.changeFingerprintState("off");
                    Toast.makeText(activity.getBaseContext(), R.string.enable_lockscreen, Toast.LENGTH_SHORT).show();
                    return;
                }
                try
                {
                    KeyStore keyStore = generateKey();
                    // initCipher returns false when the store is null or the key was permanently
                    // invalidated; no scan then starts and the flag is left as it was. Its
                    // RuntimeExceptions land in the catch below and are only printed.
                    if (initCipher(keyStore)){
                        run(fingerprintManager);
                    }
                }catch (Exception ex){ex.printStackTrace();}
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }else{
            ((BaseActivity)activity).fingerprint = "off";
            // Below API 23 the feature is switched off without a toast.
            loginPasswordDBHelper.changeFingerprintState("off");
        }
    }

    /**
     * Wraps the current cipher in a CryptoObject so the scan is bound to the keystore key, then
     * starts listening through the handler; results arrive in FingerprintHandler's callbacks.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void run(FingerprintManager fingerprintManager){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
            helper.startAuth(fingerprintManager, cryptoObject);
        }
    }

    /**
     * Creates an AES key under KEY_NAME for CBC with PKCS7 padding that requires user
     * authentication, and returns the loaded AndroidKeyStore holding it. It returns null on any
     * listed failure or below API 23.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private KeyStore generateKey(){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                // The AndroidKeyStore must be loaded with a null parameter before it can be used.
                keyStore.load(null);
                keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT |
                        KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_CBC).setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
                // A key is generated on every call, so each scan starts with a freshly generated
                // key under the same alias.
                keyGenerator.generateKey();

                return keyStore;
            }catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException exc){
                exc.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Builds an AES/CBC/PKCS7 cipher and initialises it for encryption with the key stored under
     * KEY_NAME. It returns false for a null store, an invalidated key or API below 23; other
     * failures are rethrown as RuntimeException.
     */
    public boolean initCipher(KeyStore keyStore){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (keyStore==null) return false;
            try{
                cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            }catch (NoSuchAlgorithmException | NoSuchPaddingException exc){
                throw new RuntimeException("Failed to get Cipher", exc);
            }
            try
            {
                keyStore.load(null);
                SecretKey key = (SecretKey)keyStore.getKey(KEY_NAME, null);
                cipher.init(Cipher.ENCRYPT_MODE, key);
                return true;
            }catch (KeyPermanentlyInvalidatedException e){
                return false;
            }catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException | InvalidKeyException e){
                throw new RuntimeException("Failed to init Cipher", e);
            }
        }
        return false;
    }
}
