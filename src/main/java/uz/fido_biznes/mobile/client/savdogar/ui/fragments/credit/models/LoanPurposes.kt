/*
 * Pairs a purpose id with its name, both kept as Strings.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

data class LoanPurposes(
    var purpose_id: String,
    var name: String
)
