/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls; see HCEAPI for how the
 * stand-in works.
 */
package com.d8corporation.hce.dao;

/** Details of a wallet card kept on the device, returned by HCEAPI.getCardDetails(HCECard). */
public final class HCECardDetails {

    private final String lastFourDigits;
    private final String expiryDate;

    /** Made by HCEAPI from its wallet. */
    public HCECardDetails(String lastFourDigits, String expiryDate) {
        this.lastFourDigits = lastFourDigits;
        this.expiryDate = expiryDate;
    }

    /** The last four digits of the card number. */
    public String getLastFourDigits() {
        return lastFourDigits;
    }

    /** The expiry date as the bank gave it at provisioning ("" if it gave none). */
    public String getExpiryDate() {
        return expiryDate;
    }
}
