/*
 * Enum of three message formats, each with a fixed integer code returned by getValue.
 */
package uz.fido_biznes.mobile.client.savdogar.enums;

public enum MessageFormat {
    JSON(1),
    XML(2),
    CUSTOM(3);

    private final int id;

    MessageFormat(int id) {
        this.id = id;
    }

    public int getValue() { return id; }
}
