/*
 * Nullable name, code and countries strings for one remittance destination country.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.models

data class RemittanceCountry(
    var country_name: String? = null,
    val country_code: String? = null,
    var countries: String? = null,
)
