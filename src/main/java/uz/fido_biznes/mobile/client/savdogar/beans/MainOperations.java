package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * A tile of the home screen. operations is its title, image a drawable resource id, colors an
 * ARGB colour value (not a resource id) and id the number the home screen opens a screen by.
 */
public class MainOperations {
    private int id;
    private String operations;
    private String description;
    private int image;
    private int colors;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOperations() {
        return operations;
    }

    public void setOperations(String operations) {
        this.operations = operations;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getColors() {
        return colors;
    }

    public void setColors(int colors) {
        this.colors = colors;
    }
}
