package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * A limit kind offered by the limit form. id is sent back as a number, so it must hold an
 * integer.
 */
public class LimitID {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
