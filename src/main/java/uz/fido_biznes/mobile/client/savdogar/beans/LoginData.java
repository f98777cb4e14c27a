/*
 * Carries one phone number that is passed to the constructor and read back through a getter; there
 * is no setter.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class LoginData {

    String phoneNumber;

    public LoginData(String number) {
        this.phoneNumber = number;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
