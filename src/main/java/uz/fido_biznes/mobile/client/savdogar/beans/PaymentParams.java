package uz.fido_biznes.mobile.client.savdogar.beans;

import java.io.Serializable;

/**
 * One field of a payment form. Every value is text as the server or the local catalogue gives it:
 * param_type is T, N, I, F, S or D; is_visible, is_required and is_read_only are "Y"/"N";
 * level_position "-1" marks the last level. name and hint are the texts in the selected language;
 * the name_* and hint_* fields hold every language of the downloaded catalogue and are only
 * written to the local database. Serializable because the form's field list is handed on to the
 * confirmation screen.
 */
public class PaymentParams implements Serializable {
    private String payment_detail_code;
    private String is_visible;
    private String param_type;
    private String ord;
    /**
     * Maximum input length as an integer string, or empty. The accessors keep the spelling
     * "lenght" the forms use.
     */
    private String param_length;
    private String is_required;
    private String is_read_only;
    private String code;
    private String mondatory;
    private String group_ord;
    private String def_value;
    private String icon_name;
    private String level_position;
    private String name;
    private String hint;
    private String ref_code;
    public String name_ru;
    public String name_uzl;
    public String name_en;
    public String name_uzc;
    public String hint_ru;
    public String hint_uzl;
    public String hint_en;
    public String hint_uzc;

    public PaymentParams() {
    }

    /**
     * The field as read back from the local catalogue; name and hint are the texts for the
     * selected language.
     */
    public PaymentParams(String payment_detail_code, String is_visible, String param_type, String ord,
                         String param_length, String is_required, String is_read_only, String code,
                         String mondatory, String group_ord, String def_value, String icon_name,
                         String level_position, String name, String hint, String ref_code) {
        this.payment_detail_code = payment_detail_code;
        this.is_visible = is_visible;
        this.param_type = param_type;
        this.ord = ord;
        this.param_length = param_length;
        this.is_required = is_required;
        this.is_read_only = is_read_only;
        this.code = code;
        this.mondatory = mondatory;
        this.group_ord = group_ord;
        this.def_value = def_value;
        this.icon_name = icon_name;
        this.level_position = level_position;
        this.name = name;
        this.hint = hint;
        this.ref_code = ref_code;
    }

    public String getPayment_detail_code() {
        return payment_detail_code;
    }

    public void setPayment_detail_code(String payment_detail_code) {
        this.payment_detail_code = payment_detail_code;
    }

    public String getIs_visible() {
        return is_visible;
    }

    public void setIs_visible(String is_visible) {
        this.is_visible = is_visible;
    }

    public String getParam_type() {
        return param_type;
    }

    public void setParam_type(String param_type) {
        this.param_type = param_type;
    }

    public String getOrd() {
        return ord;
    }

    public void setOrd(String ord) {
        this.ord = ord;
    }

    public String getParam_lenght() {
        return param_length;
    }

    public void setParam_lenght(String param_length) {
        this.param_length = param_length;
    }

    public String getIs_required() {
        return is_required;
    }

    public void setIs_required(String is_required) {
        this.is_required = is_required;
    }

    public String getIs_read_only() {
        return is_read_only;
    }

    public void setIs_read_only(String is_read_only) {
        this.is_read_only = is_read_only;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMondatory() {
        return mondatory;
    }

    public void setMondatory(String mondatory) {
        this.mondatory = mondatory;
    }

    public String getGroup_ord() {
        return group_ord;
    }

    public void setGroup_ord(String group_ord) {
        this.group_ord = group_ord;
    }

    public String getDef_value() {
        return def_value;
    }

    public void setDef_value(String def_value) {
        this.def_value = def_value;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public String getLevel_position() {
        return level_position;
    }

    public void setLevel_position(String level_position) {
        this.level_position = level_position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getRef_code() {
        return ref_code;
    }

    public void setRef_code(String ref_code) {
        this.ref_code = ref_code;
    }
}
