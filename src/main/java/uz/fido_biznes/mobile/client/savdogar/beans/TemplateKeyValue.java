/*
 * Holds a code, value and level_position triple in public fields that callers read and write
 * directly, with no accessors.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class TemplateKeyValue {

    public String code;
    public String value;
    public String level_position;

    public TemplateKeyValue(String code, String value, String level_position) {
        this.code = code;
        this.value = value;
        this.level_position = level_position;
    }

    /**
     * Leaves all three fields null.
     */
    public TemplateKeyValue() {
    }
}
