/*
 * Describes one bank entry with bank_name, percent and prefix as strings and bank_logo as an int,
 * each with a getter and setter. Unset strings read null, while bank_logo reads 0, so an unset
 * logo looks the same as one set to 0.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class P2pAvailableBanks {

    private String bank_name;
    private String percent;
    private String prefix;
    private int bank_logo;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public int getBank_logo() {
        return bank_logo;
    }

    public void setBank_logo(int bank_logo) {
        this.bank_logo = bank_logo;
    }
}
