/*
 * Groups a provider's phone, account details (INN, MFO, code, name) and client fields with a
 * purpose id and name, each stored as a mutable String.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

data class LoanProviders(
    var mobile_phone: String,
    var provider_id: String,
    var purpose_id: String,
    var account_inn: String,
    var account_name: String,
    var purpose_name: String,
    var account_mfo: String,
    var client_id: String,
    var account_code: String,
    var client_name: String
)
