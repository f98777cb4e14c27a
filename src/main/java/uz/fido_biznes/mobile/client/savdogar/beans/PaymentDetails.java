/*
 * A Serializable triple of public name, code and value strings, read and written directly with no
 * accessors.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import java.io.Serializable;

public class PaymentDetails implements Serializable {
    public String name;
    public String code;
    public String value;
}
