package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * Saved payment template (type "D" or empty) from the template list: the same fields as
 * {@link InnTemplate}. contract_id is text and is parsed to an int where it is matched with a
 * service. is_personal_account stays null when the reply leaves it out.
 */
public class TemplatePaymentList extends InnTemplate {
}
