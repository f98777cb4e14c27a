/*
 * Package-private startup values that FidoApplication.onCreate copies into AppPreferences and
 * MobileDBHelper.
 */
package uz.fido_biznes.mobile.client.savdogar;

class Consts {
    public static final String SERVER_ADDRESS_HOST = "203.0.113.10";
    public static final String SERVER_ADDRESS_IP = "203.0.113.10";
    public static final int SERVER_PORT = 7013;

    static int DB_VERSION = 7;

}
