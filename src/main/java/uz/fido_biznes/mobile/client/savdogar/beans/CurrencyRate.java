package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * Element type of RemittanceType's currency rate list. Nothing in the app fills or reads such a
 * rate, so the class carries no fields.
 */
public class CurrencyRate {
}
