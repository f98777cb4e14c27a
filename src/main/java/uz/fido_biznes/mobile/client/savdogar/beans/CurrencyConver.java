/*
 * Holds one conversion pair with plain getters and setters; from_currency and to_currency name the
 * two sides the rate applies to, and nothing here checks or converts any value.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * One entry of currency_rates. The rate is text; callers parse it.
 */
public class CurrencyConver {
    /**
     * Null until setRate is called, so a caller parsing it must handle null as well as non-numeric
     * text.
     */
    private String rate;
    private String from_currency;
    private String to_currency;

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getFrom_currency() {
        return from_currency;
    }

    public void setFrom_currency(String from_currency) {
        this.from_currency = from_currency;
    }

    public String getTo_currency() {
        return to_currency;
    }

    public void setTo_currency(String to_currency) {
        this.to_currency = to_currency;
    }
}
