/*
 * Holds the server connection settings in mutable static fields, so every caller reads and writes
 * one shared set of values through the static getters and setters. FidoApplication.onCreate
 * overwrites the IP, host and port with the Consts values at startup.
 */
package uz.fido_biznes.mobile.client.savdogar;

public class AppPreferences {
    public static final int LANG_EN = 1;
    public static final int LANG_RU = LANG_EN;
    public static final int LANG_UC = 2;
    public static final int LANG_UL = 1 << 2;

    /**
     * These starting values are only seen by reads made before FidoApplication.onCreate copies in
     * the Consts values.
     */
    private static int SERVER_PORT = 12348;
    private static String SERVER_ADDRESS_IP = "10.50.50.166";
    /**
     * Stays null until setSelectedServerAdress is called; nothing here derives it from the IP or
     * host.
     */
    private static String SELECTED_SERVER_ADDRESS;

    private static String SERVER_ADDRESS_HOST = "my.merchant.example";

    public static String getServerAddressIp() {
        return SERVER_ADDRESS_IP;
    }

    public static int getServerPort() {
        return SERVER_PORT;
    }

    public static void setServerAddressIp(String ip) {
        SERVER_ADDRESS_IP = ip;
    }

    public static void setServerPort(int port) {
        SERVER_PORT = port;
    }

    public static String getSelectedServerAdress() {
        return SELECTED_SERVER_ADDRESS;
    }

    public static void setSelectedServerAdress(String selectedServerAdress) {
        SELECTED_SERVER_ADDRESS = selectedServerAdress;
    }

    public static String getServerAddressHost() {
        return SERVER_ADDRESS_HOST;
    }

    public static void setServerAddressHost(String serverAddressHost) {
        AppPreferences.SERVER_ADDRESS_HOST = serverAddressHost;
    }

    /**
     * Both timeouts are the fixed value 180000 and do not depend on any setting above.
     */
    public static int getTimeoutOther() {
        return 180000;
    }
    public static int getTimeoutPayment() {
        return 180000;
    }

}
