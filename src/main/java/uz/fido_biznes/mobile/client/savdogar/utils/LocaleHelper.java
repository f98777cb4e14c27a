/*
 * Stores the chosen language code in default shared preferences and applies it both as the process
 * default Locale and as a context's resource configuration. setLocale saves and applies the code;
 * getLanguage and getSelectedLang read it back.
 */
package uz.fido_biznes.mobile.client.savdogar.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Preference key written by persist and read by getPersistedData.
     */
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    /**
     * Returns the saved code. With nothing saved it falls back to the current default Locale's
     * language, not "ru", and gives "ru" only when that value is empty. Because setLocale changes
     * the default Locale, the fallback follows the last applied language.
     */
    public static String getLanguage(Context context) {
        String lang;
        if (getPersistedData(context, Locale.getDefault().getLanguage())!=null){
            if (!getPersistedData(context, Locale.getDefault().getLanguage()).isEmpty())
                lang = getPersistedData(context, Locale.getDefault().getLanguage());
            else
                lang = "ru";
        }else
            lang = "ru";
        return lang;
    }

    /**
     * Callers must use the returned context. On API 24 and above it is a new context carrying the
     * locale; older versions update the given context's resources in place and return that
     * context.
     */
    public static Context setLocale(Context context, String language) {
        persist(context, language);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }

        return updateResourcesLegacy(context, language);
    }

    /**
     * Maps the codes ChangeLanguageDialog writes: "ru" to 1, "uz" to 2, "en" to 3 and "uzl" to 4.
     * Any other language maps to 1.
     */
    public static int getSelectedLang(Context context)
    {
        String lang;
        lang = getLanguage(context);
        // lang is never null here, since getLanguage returns either a non-null stored value or
        // "ru", so switching on it cannot throw.
        switch (lang) {
            case "ru":
                return 1;
            case "uz":
                return 2;
            case "en":
                return 3;
            case "uzl":
                return 4;
            default:
                return 1;
        }
    }

    private static String getPersistedData(Context context, String defaultLanguage) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    private static void persist(Context context, String language) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(SELECTED_LANGUAGE, language);
        editor.apply();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Changing the default Locale also affects formatting elsewhere in the process, such as a
        // SimpleDateFormat built without an explicit locale.
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);

        return context.createConfigurationContext(configuration);
    }


    @SuppressWarnings("deprecation")
    private static Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }
}
