/*
 * Describes one payable contract or service: a numeric id, service type, name, detail code, an
 * optional icon name and a receive-params flag. The class is Serializable, so an instance can be
 * passed or stored whole.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import java.io.Serializable;

public class Contracts implements Serializable{
    /**
     * Fixed serialization id, which keeps stored instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 4816814380539822847L;
    private int contract_id;
    /**
     * Always 0 or 1, because every write goes through the normalising setter.
     */
    private int is_has_receive_params;
    private String service_type;
    private String name;
    private String detail_code;
    private String icon_name;

    /**
     * The flag is routed through the setter so the 0/1 rule also applies at construction.
     * icon_name is left null until setIcon_name is called.
     */
    public Contracts(int contract_id, String service_type, String name, String detail_code, int is_has_receive_params) {
        this.contract_id = contract_id;
        this.service_type = service_type;
        this.name = name;
        this.detail_code = detail_code;
        setIs_has_receive_params(is_has_receive_params);
    }

    public int getContract_id() {
        return contract_id;
    }

    public void setContract_id(int contract_id) {
        this.contract_id = contract_id;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail_code() {
        return detail_code;
    }

    public void setDetail_code(String detail_code) {
        this.detail_code = detail_code;
    }

    public int getIs_has_receive_params() { return is_has_receive_params; }

    public void setIs_has_receive_params(int is_has_receive_params) {
        // Any positive value becomes 1, and zero or a negative value becomes 0; for example, 5
        // gives 1 and -3 gives 0.
        if (is_has_receive_params > 0)
            this.is_has_receive_params = 1;
        else
            this.is_has_receive_params = 0;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    /**
     * Static access to the serialization id.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
