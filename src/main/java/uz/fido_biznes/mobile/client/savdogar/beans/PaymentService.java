package uz.fido_biznes.mobile.client.savdogar.beans;

import java.io.Serializable;

/**
 * A service of the payment catalogue, as the payment screens use it. nameIndex is the service name
 * in the selected language. contract_id is a number: -1 means card-to-card and -2 a loan
 * repayment. The amount limits are text as stored and may be null. image is a drawable resource
 * id set by the list that shows the service (0 for none). Serializable because it travels in a
 * fragment's arguments.
 */
public class PaymentService implements Serializable {
    private String icon_name;
    private int contract_id;
    private String payment_detail_code;
    private String payment_type;
    private String order;
    private String nameIndex;
    private String min_amount;
    private String max_amount;
    private int image;

    public PaymentService(String icon_name, int contract_id, String payment_detail_code, String payment_type,
                          String order, String nameIndex, String min_amount, String max_amount) {
        this.icon_name = icon_name;
        this.contract_id = contract_id;
        this.payment_detail_code = payment_detail_code;
        this.payment_type = payment_type;
        this.order = order;
        this.nameIndex = nameIndex;
        this.min_amount = min_amount;
        this.max_amount = max_amount;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public int getContract_id() {
        return contract_id;
    }

    public String getPayment_detail_code() {
        return payment_detail_code;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getOrder() {
        return order;
    }

    public String getNameIndex() {
        return nameIndex;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public String getMax_amount() {
        return max_amount;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
