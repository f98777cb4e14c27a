/*
 * Pairs a result string and msg text with a mutable list of CreditGroupType entries.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

data class CreditTypesResponse(var result: String, var msg: String , var credit_group_types: ArrayList<CreditGroupType>
)
