/*
 * Carries registration data. Card number, expiry date, phone number and login are fixed at
 * construction. Password, uuid, language byte, random value, SMS password and the two flags are
 * set later through setters. A third constructor wraps only an encrypted byte array and leaves the
 * other fields unset.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class RegBean {
    private String uuid;
    private String card_number;
    private String card_exp_date;
    private String phone_number;
    private String login;
    private String password;
    /**
     * Language starts as 0x01 for every constructor, because the field initializer runs before
     * each constructor body.
     */
    private byte lang = 0x01;
    private String random;
    /**
     * The array is stored and returned by reference, so a caller's later changes to it show
     * through this bean.
     */
    private byte[] cryptedMessage;
    /**
     * Both boolean flags start false until their setters are called.
     */
    private boolean start_registration;
    private String sms_password;
    private boolean agree;

    /**
     * After this constructor, password is still null; call setPassword when one is needed.
     */
    public RegBean(String card_number, String card_exp_date, String phone_number, String login) {
        this.card_number = card_number;
        this.card_exp_date = card_exp_date;
        this.phone_number = phone_number;
        this.login = login;
        password = password;
    }

    /**
     * Sets the same four fields as the constructor above, plus the password.
     */
    public RegBean(String card_number, String card_exp_date, String phone_number, String login, String password) {
        this.card_number = card_number;
        this.card_exp_date = card_exp_date;
        this.phone_number = phone_number;
        this.login = login;
        this.password = password;
    }

    /**
     * Sets only cryptedMessage; card, expiry, phone and login have no setters, so their getters
     * return null for a bean built here.
     */
    public RegBean(byte[] cryptedMessage) {
        this.cryptedMessage = cryptedMessage;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCard_exp_date() {
        return card_exp_date;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public byte getLang() {
        return lang;
    }

    public void setLang(byte lang) {
        this.lang = lang;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public byte[] getCryptedMessage() {
        return cryptedMessage;
    }

    public void setCryptedMessage(byte[] cryptedMessage) {
        this.cryptedMessage = cryptedMessage;
    }

    public boolean isStart_registration() {
        return start_registration;
    }

    public void setStart_registration(boolean start_registration) {
        this.start_registration = start_registration;
    }

    public String getSms_password() {
        return sms_password;
    }

    public void setSms_password(String sms_password) {
        this.sms_password = sms_password;
    }

    public boolean isAgree() {
        return agree;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }
}
