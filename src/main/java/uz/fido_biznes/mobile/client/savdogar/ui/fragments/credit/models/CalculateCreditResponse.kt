/*
 * Holds a credit calculation reply: a result, a message and operation rows.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

data class CalculateCreditResponse(
    var result: String,
    var msg: String,
    var operations: ArrayList<OperationsCredit>
)
