/*
 * Callback receiving the CurrencyData entry that was selected.
 */
package uz.fido_biznes.mobile.client.savdogar.interfaces;

import uz.fido_biznes.mobile.client.savdogar.beans.CurrencyData;

public interface SelectedCurrencyRate {
    void selectedCurrencyRate(CurrencyData currencyData);
}
