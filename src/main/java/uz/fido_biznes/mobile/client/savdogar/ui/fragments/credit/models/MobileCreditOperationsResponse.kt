/*
 * Response data holding a result string, a message and a CreditOperations list.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

import java.util.ArrayList

data class MobileCreditOperationsResponse(
    var result : String,
    var msg : String,
    var credit_operations: ArrayList<CreditOperations>,
)
