/*
 * Debug output helpers that print to standard output or to Android's error log, all gated by one
 * flag.
 */
package uz.fido_biznes.mobile.client.savdogar.utils;

import android.util.Log;

public class Logger {
    /**
     * Private and set nowhere in this class, so while it stays false every method here prints
     * nothing.
     */
    private static boolean loggerVisible = false;

    public static void writeLog(String str){
        if (loggerVisible)
            System.out.println("Logger=========================" + str);

    }

    public static void writeLogByKey(String key, String str){
        if (loggerVisible)
            System.out.println("Logger==" + key + "=======================" + str);
    }

    public static void writeLogByKeyStatic(String key, String str){
        if (loggerVisible)
            System.out.println("Logger==" + key + "=======================" + str);
    }



    public static void writeErrorLog(String str){
        if (loggerVisible)
            Log.e("Logger==", "=======================" + str);
    }

}
