package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * Saved template of type "P" from the template list: the same fields as {@link InnTemplate}.
 */
public class P2PTemplate extends InnTemplate {
}
