package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * One row of the branch-type list (branches, minibanks, ATMs, exchanges). code is the key of
 * that type's points in the branches map, and image is a drawable resource id.
 */
public class Branches {
    private String code;
    private String name;
    private int count;
    private int image;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
