/*
 * Holds an insurance company's name, commission percentage and id, all as Strings.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

data class LoanInsureCompany(
    var insurance_name: String,
    var comission_perc: String,
    var insurance_id: String
)
