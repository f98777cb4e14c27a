/*
 * One online credit record; every field, including the loan sum, is a String.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

data class OnlineCreditInfo(
    var loan_uid: String,
    var client_name: String,
    var filial_code: String,
    var loan_summ: String
)
