package uz.fido_biznes.mobile.client.savdogar.beans;

import java.io.Serializable;

/**
 * One entry of the news list. Serializable because it travels in a fragment's arguments.
 * date is shown as received.
 */
public class News implements Serializable {
    private String title;
    private String content;
    private String date;
    private String is_display;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIs_display() {
        return is_display;
    }

    public void setIs_display(String is_display) {
        this.is_display = is_display;
    }
}
