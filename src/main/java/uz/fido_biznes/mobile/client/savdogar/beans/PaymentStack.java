/*
 * Holds a list of PaymentParams objects behind a getter and setter, with no copying or checks.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import java.util.List;

public class PaymentStack {

    private List<PaymentParams> paramsList;

    public List<PaymentParams> getParamsList() {
        return paramsList;
    }

    public void setParamsList(List<PaymentParams> paramsList) {
        this.paramsList = paramsList;
    }

}
