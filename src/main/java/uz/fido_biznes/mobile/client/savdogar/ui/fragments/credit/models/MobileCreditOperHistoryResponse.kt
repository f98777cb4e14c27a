/*
 * Data class wrapping a result, message and an ArrayList of CreditOperationsHistory records;
 * equality compares all three fields.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

import java.util.ArrayList

data class MobileCreditOperHistoryResponse(
    var result: String,
    var msg: String,
    var credit_operations_histories: ArrayList<CreditOperationsHistory>,
)
