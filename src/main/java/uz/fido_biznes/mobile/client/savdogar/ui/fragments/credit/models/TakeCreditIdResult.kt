/*
 * Pairs result, message and error type strings with a list of OnlineCreditInfo records.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

import java.util.ArrayList

data class TakeCreditIdResult(
    var result: String,
    var online_credit_info_list: ArrayList<OnlineCreditInfo>,
    var msg: String,
    var error_type: String
)
