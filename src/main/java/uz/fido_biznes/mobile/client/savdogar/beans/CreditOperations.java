/*
 * Describes one operation available on a credit: its id, name, allowed and read-only markers, info
 * text and a property string. All of these are kept as strings with plain getters and setters.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class CreditOperations {
    private String oper_id;
    private String name;
    /**
     * Stored as a string, not a boolean, so callers must compare its text; the same holds for
     * is_readonly.
     */
    private String is_allowed;
    private String oper_info;
    private String is_readonly;
    /**
     * An opaque string that this class passes through unchanged.
     */
    private String operation_property;

    public String getOper_id() {
        return oper_id;
    }

    public void setOper_id(String oper_id) {
        this.oper_id = oper_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_allowed() {
        return is_allowed;
    }

    public void setIs_allowed(String is_allowed) {
        this.is_allowed = is_allowed;
    }

    public String getOper_info() {
        return oper_info;
    }

    public void setOper_info(String oper_info) {
        this.oper_info = oper_info;
    }

    public String getIs_readonly() {
        return is_readonly;
    }

    public void setIs_readonly(String is_readonly) {
        this.is_readonly = is_readonly;
    }

    public String getOperation_property() {
        return operation_property;
    }

    public void setOperation_property(String operation_property) {
        this.operation_property = operation_property;
    }
}
