package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * An operation offered for a card. icon is a drawable resource id and id the number the card
 * screen dispatches on.
 */
public class ManageCards {
    private int id;
    private String name;
    private int icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
