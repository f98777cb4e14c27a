/*
 * Holds one preset period of the monitoring filter with plain getters and setters; nothing here
 * checks that beginDate is before endDate or that either matches its format.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * A preset period of the monitoring filter. beginDate and endDate are yyyyMMdd.
 */
public class FilterDate {
    private int id;
    private String name;
    private String beginDate;
    private String endDate;
    /**
     * False by default, so a new period starts unselected until setSelected(true) marks it as the
     * chosen one.
     */
    private boolean selected;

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

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
