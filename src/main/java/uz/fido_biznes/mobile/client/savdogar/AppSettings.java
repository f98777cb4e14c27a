/*
 * Keeps app-wide objects in static fields: the application context, one MobileSession and one
 * NetworkHelper. Create must run before any getter or isNetworkAvailable is used, otherwise the
 * getters return null and isNetworkAvailable throws NullPointerException.
 */
package uz.fido_biznes.mobile.client.savdogar;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import uz.fido_biznes.mobile.client.savdogar.network.NetworkHelper;

public class AppSettings {


    private static Context context;
    private static MobileSession session;
    private static NetworkHelper networkHelper;

    public static Context getContext() {
        return context;
    }

    static public void Create(Application app) {
        // The application context is stored rather than an activity context, so the reference
        // stays valid for the whole process.
        context = app.getApplicationContext();
        session = new MobileSession();
        networkHelper = new NetworkHelper();
    }

    public static MobileSession getSession() {
        return session;
    }

    public static NetworkHelper getNetworkHelper() { return networkHelper; }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives false; an active one counts only if it is connected or still
        // connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}
