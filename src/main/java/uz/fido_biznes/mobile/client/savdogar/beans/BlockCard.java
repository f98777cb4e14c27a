/*
 * Carries a card's state code together with its display name, both as strings, through plain
 * getters and setters with no checks.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class BlockCard {
    private String sv_state;
    private String sv_state_name;

    public String getSv_state() {
        return sv_state;
    }

    public void setSv_state(String sv_state) {
        this.sv_state = sv_state;
    }

    public String getSv_state_name() {
        return sv_state_name;
    }

    public void setSv_state_name(String sv_state_name) {
        this.sv_state_name = sv_state_name;
    }
}
