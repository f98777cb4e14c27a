/*
 * Callback receiving the TemplatePaymentList entry to delete.
 */
package uz.fido_biznes.mobile.client.savdogar.interfaces;

import uz.fido_biznes.mobile.client.savdogar.beans.TemplatePaymentList;

public interface DeleteTemplateInterface {
    void deleteTemplate(TemplatePaymentList templatePaymentList);
}
