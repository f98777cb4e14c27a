/*
 * Holds the session id and key in static fields shared by every instance, plus a per-instance
 * payment type and update flag. AppSettings.Create makes the one instance the app uses.
 */
package uz.fido_biznes.mobile.client.savdogar;

public class MobileSession {
    /**
     * Starts as an empty string; key starts as null until setKey runs.
     */
    private static String sessionId = "";
    private static byte[] key;

    private String payment_type;
    private String needUpdate = "";

    public static String getSessionId() {
        return MobileSession.sessionId;
    }

    public static void setSessionId(String sessionId) {
        MobileSession.sessionId = sessionId;
    }

    /**
     * Returns the stored array itself, so a caller that changes its bytes changes the session key.
     */
    public static byte[] getKey() {
        return key;
    }

    public static void setKey(byte[] key) {
        MobileSession.key = key;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getPayment_type(){
        return payment_type;
    }

    public String getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(String needUpdate) {
        this.needUpdate = needUpdate;
    }
}
