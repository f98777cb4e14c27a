package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * Saved template of type "K" from the template list: the same fields as {@link InnTemplate}.
 */
public class CreditTemplate extends InnTemplate {
}
