package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * Saved template of type "K" from the template list. is_personal_account stays null when the
 * reply leaves it out.
 */
public class CreditTemplate {
    private String temp_id;
    private String client_id;
    private String contract_id;
    private String detail_code;
    private String name;
    private String icon_name;
    private String template_type;
    private String is_personal_account;

    public String getTemp_id() {
        return temp_id;
    }

    public void setTemp_id(String temp_id) {
        this.temp_id = temp_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getDetail_code() {
        return detail_code;
    }

    public void setDetail_code(String detail_code) {
        this.detail_code = detail_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public String getTemplate_type() {
        return template_type;
    }

    public void setTemplate_type(String template_type) {
        this.template_type = template_type;
    }

    public String getIs_personal_account() {
        return is_personal_account;
    }

    public void setIs_personal_account(String is_personal_account) {
        this.is_personal_account = is_personal_account;
    }
}
