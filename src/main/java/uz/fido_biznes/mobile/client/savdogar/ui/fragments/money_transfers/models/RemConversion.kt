/*
 * Holds one currency conversion: both currencies, the rate and both sums, as nullable strings.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.models

data class RemConversion(
    var from_currency: String? = null,
    var to_currency: String? = null,
    var rate: String? = null,
    var from_sum: String? = null,
    var to_sum: String? = null,

    )
