/*
 * Describes one input parameter by combining a munis_* definition set and an ib_* definition set,
 * both passed to the single constructor, with per-field state filled in later: tag, value,
 * display_value and spinner_selected_position. Definition fields have getters only, apart from
 * setIb_def_value_sql, so all but that one stay fixed after construction. The two flag helpers
 * read munis_required and munis_read_only as the text "1".
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class InputParam {

    private String munis_code;
    private String munis_name;
    private String munis_type;
    private String munis_length;
    private String munis_required;
    private String munis_read_only;
    private String munis_ref_code;
    private String munis_ref_name;
    /**
     * munis_hidden is an int while munis_required and munis_read_only are strings, so the first is
     * compared as a number and the other two as text.
     */
    private int munis_hidden;
    private String munis_order;
    private String ib_code;
    private String ib_name;
    private String ib_type;
    private int ib_length;
    private String ib_sql_text;
    /**
     * The ib_* flags ib_readonly, ib_hidden, ib_required and ib_is_def_sql are ints, unlike the
     * string munis_* flags, and no helper here interprets them.
     */
    private int ib_readonly;
    private int ib_hidden;
    private int ib_is_def_sql;
    private String ib_def_value_sql;
    private int ib_required;
    private int ib_ord;
    private int ib_group_ord;
    private String ib_mask;
    private String ib_info;
    private String ib_action;
    private Tag tag;
    private String value;
    private String display_value;
    /**
     * spinner_selected_position starts at 0 as an int field, which is also the first index, so an
     * untouched parameter reads as its first item selected.
     */
    private int spinner_selected_position;

    /**
     * All 25 definition values arrive positionally; many neighbours share a type, so swapping two
     * String or int arguments still compiles and assigns the wrong field.
     */
    public InputParam(String munis_code, String munis_name, String munis_type, String munis_length, String munis_required, String munis_read_only, String munis_ref_code, String munis_ref_name, int munis_hidden, String munis_order, String ib_code, String ib_name, String ib_type, int ib_length, String ib_sql_text, int ib_readonly, int ib_hidden, int ib_is_def_sql, String ib_def_value_sql, int ib_required, int ib_ord, int ib_group_ord, String ib_mask, String ib_info, String ib_action) {
        this.munis_code = munis_code;
        this.munis_name = munis_name;
        this.munis_type = munis_type;
        this.munis_length = munis_length;
        this.munis_required = munis_required;
        this.munis_read_only = munis_read_only;
        this.munis_ref_code = munis_ref_code;
        this.munis_ref_name = munis_ref_name;
        this.munis_hidden = munis_hidden;
        this.munis_order = munis_order;
        this.ib_code = ib_code;
        this.ib_name = ib_name;
        this.ib_type = ib_type;
        this.ib_length = ib_length;
        this.ib_sql_text = ib_sql_text;
        this.ib_readonly = ib_readonly;
        this.ib_hidden = ib_hidden;
        this.ib_is_def_sql = ib_is_def_sql;
        this.ib_def_value_sql = ib_def_value_sql;
        this.ib_required = ib_required;
        this.ib_ord = ib_ord;
        this.ib_group_ord = ib_group_ord;
        this.ib_mask = ib_mask;
        this.ib_info = ib_info;
        this.ib_action = ib_action;
    }

    public String getMunis_code() {
        return munis_code;
    }

    public String getMunis_name() {
        return munis_name;
    }

    public String getMunis_type() {
        return munis_type;
    }

    public String getMunis_length() {
        return munis_length;
    }

    public String getMunis_required() {
        return munis_required;
    }

    public String getMunis_ref_code() {
        return munis_ref_code;
    }

    public String getMunis_ref_name() {
        return munis_ref_name;
    }

    public int getMunis_hidden() {
        return munis_hidden;
    }

    public String getMunis_order() {
        return munis_order;
    }

    public String getIb_code() {
        return ib_code;
    }

    public String getIb_name() {
        return ib_name;
    }

    public String getIb_type() {
        return ib_type;
    }

    public int getIb_length() {
        return ib_length;
    }

    public String getIb_sql_text() {
        return ib_sql_text;
    }

    public int getIb_readonly() {
        return ib_readonly;
    }

    public int getIb_hidden() {
        return ib_hidden;
    }

    public int getIb_is_def_sql() {
        return ib_is_def_sql;
    }

    public String getIb_def_value_sql() {
        return ib_def_value_sql;
    }

    public int getIb_required() {
        return ib_required;
    }

    public int getIb_ord() {
        return ib_ord;
    }

    public int getIb_group_ord() {
        return ib_group_ord;
    }

    public String getIb_mask() {
        return ib_mask;
    }

    public String getIb_info() {
        return ib_info;
    }

    public String getIb_action() {
        return ib_action;
    }

    /**
     * The only setter for a definition field; it replaces the value passed to the constructor.
     */
    public void setIb_def_value_sql(String ib_def_value_sql) {
        this.ib_def_value_sql = ib_def_value_sql;
    }

    /**
     * Returns true only for the exact text "1": "0", " 1" and "true" all give false.
     * munis_required must not be null, since equals is called on the field itself.
     */
    public boolean isMunisRequired() {
        return munis_required.equals("1");
    }

    public Tag getTag() {
        return tag;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDisplay_value(String display_value) {
        this.display_value = display_value;
    }

    public String getValue() {
        return value;
    }

    public String getDisplay_value() {
        return display_value;
    }

    public int getSpinner_selected_position() {
        return spinner_selected_position;
    }

    public void setSpinner_selected_position(int spinner_selected_position) {
        this.spinner_selected_position = spinner_selected_position;
    }

    /**
     * Matches "1" like isMunisRequired but with equalsIgnoreCase, which changes nothing for a
     * digit; munis_read_only must not be null, and this is its only reader since no getter returns
     * the raw string.
     */
    public boolean isMunis_read_only() {
        return munis_read_only.equalsIgnoreCase("1");
    }
}
