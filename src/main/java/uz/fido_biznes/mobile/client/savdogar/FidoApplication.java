/*
 * Application class that prepares shared state when the process starts. attachBaseContext applies
 * the saved locale first. Then onCreate initialises Paper storage and AppSettings, copies the
 * Consts values into AppPreferences and MobileDBHelper, and records whether NFC exists. Last, it
 * builds the HCE listeners, an OkHttp-based client and the HCEAPI instance. These are all exposed
 * through public static fields that other code reads directly.
 */
package uz.fido_biznes.mobile.client.savdogar;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.d8corporation.hce.HCEAPI;

import io.paperdb.Paper;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import uz.fido_biznes.mobile.client.savdogar.db.MobileDBHelper;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay.CardLnr;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay.CdCvmStatusProvider;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay.CustomHttpClientFido;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay.TransactionLnr;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay.WalletLnr;
import uz.fido_biznes.mobile.client.savdogar.utils.LocaleHelper;
import uz.fido_biznes.mobile.client.savdogar.utils.Logger;

public class FidoApplication extends MultiDexApplication {

    /**
     * Set only by initNfc on API 19+ devices that have an NFC adapter; null otherwise, so callers
     * must check before use.
     */
    public static HCEAPI HCE;
    /**
     * This and the four fields below are set by initNfc on API 19+ even without an NFC adapter; on
     * older devices they stay null.
     */
    public static CardLnr cardLnr;
    public static CustomHttpClientFido httpClient;
    public static TransactionLnr transactionLnr;
    public static WalletLnr walletLnr;
    public static CdCvmStatusProvider cdCvmStatusProvider;


    @Override
    public void onCreate() {
        super.onCreate();
        // Paper must be initialised before checkNfcAvailability writes its flag through
        // Paper.book().
        Paper.init(this);
        // Fills AppSettings' context, session and network helper, which isNetworkAvailable and the
        // getters depend on.
        AppSettings.Create(this);
        // Replaces the AppPreferences defaults, so host and IP both become the Consts address and
        // the port becomes 7013.
        AppPreferences.setServerAddressIp(Consts.SERVER_ADDRESS_IP);
        AppPreferences.setServerAddressHost(Consts.SERVER_ADDRESS_HOST);
        AppPreferences.setServerPort(Consts.SERVER_PORT);
        MobileDBHelper.DB_VERSION = Consts.DB_VERSION;
        MultiDex.install(this);
        // Init locale
        initLocale();
        checkNfcAvailability();
        initNfc();
    }

    /**
     * Android calls this before onCreate, so wrapping the base context here applies the saved
     * language's locale to the application's context from the start.
     */
    protected void attachBaseContext(Context paramContext)
    {
        super.attachBaseContext(LocaleHelper.setLocale(paramContext,LocaleHelper.getLanguage(paramContext)));
        MultiDex.install(this);
    }

    public void initLocale() {
        // Returns early when no language is stored (null or empty), leaving the system locale in
        // place.
        if (LocaleHelper.getLanguage(this) == null || LocaleHelper.getLanguage(this).isEmpty()) return;
        LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this));
    }


    private void checkNfcAvailability(){
        NfcManager manager = (NfcManager) this.getSystemService(Context.NFC_SERVICE);
        NfcAdapter adapter = manager.getDefaultAdapter();
        // Stores true under the key nfc_available when the device has a default NFC adapter, false
        // otherwise.
        Paper.book().write("nfc_available", adapter != null);
    }

    public void initNfc(){
        // The HCE objects are created only on API 19 (KitKat) or newer; on older devices every
        // static field stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            FidoApplication.cardLnr = new CardLnr();

            // getOkHTTP returns null if TLS setup throws, and that null is then what
            // CustomHttpClientFido receives.
            FidoApplication.httpClient = new CustomHttpClientFido(getOkHTTP());
            FidoApplication.cdCvmStatusProvider = new CdCvmStatusProvider(this);

            FidoApplication.transactionLnr = new TransactionLnr();

            FidoApplication.walletLnr = new WalletLnr();

            NfcManager manager = (NfcManager) this.getSystemService(Context.NFC_SERVICE);
            NfcAdapter adapter = manager.getDefaultAdapter();
            // HCEAPI is built only when an adapter exists, so on devices without NFC HCE stays
            // null while the listeners and client are still created.
            if(adapter != null) {
                FidoApplication.HCE = new HCEAPI(
                        this,
                        FidoApplication.httpClient,
                        FidoApplication.cdCvmStatusProvider,
                        FidoApplication.transactionLnr,
                        FidoApplication.cardLnr,
                        FidoApplication.walletLnr,
                        "savdogar.nfc"
                );

                // initialize runs only when a wallet already exists; otherwise HCE is constructed
                // but left uninitialised.
                if (HCE.isWalletCreated()) {
                    HCE.initialize();
                    Logger.writeLog("INITIALIZE HCE");
                }
            }
        }
    }

    /**
     * Builds an OkHttpClient whose TLS uses the platform's default trusted certificates and whose
     * logging goes to Logger under the key OkHTTP. Returns null if any of the three caught
     * exceptions occurs.
     */
    private OkHttpClient getOkHTTP() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor( (message) -> Logger.writeLogByKeyStatic("OkHTTP", message) );
        // BASIC logs request and response lines only, without headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        SSLContext sslContext;
        OkHttpClient client = null;
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            X509TrustManager trustManager = null;
            // Takes the first X509TrustManager, because OkHttp's sslSocketFactory overload needs
            // the trust manager alongside the factory.
            for (TrustManager tm : trustManagers) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new KeyStoreException("No X509TrustManager available");
            }

            sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is presented; only the chosen trust
            // manager validates servers.
            sslContext.init(null, new TrustManager[] { trustManager }, new SecureRandom());
            final SSLSocketFactory sslFactory = sslContext.getSocketFactory();

            client = new OkHttpClient.Builder()
                    .sslSocketFactory(sslFactory, trustManager)
                    .addInterceptor(logging)
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            // The hostname must match the certificate presented by the server.
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }
                    }).build();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        return client;
    }

}
