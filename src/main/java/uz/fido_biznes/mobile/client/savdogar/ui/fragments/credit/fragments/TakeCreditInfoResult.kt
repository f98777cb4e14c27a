/*
 * Serializable result holding a result string, message, error type and a list of OnlineCreditInfo
 * entries.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments

import java.io.Serializable
import java.util.ArrayList

import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.OnlineCreditInfo

data class TakeCreditInfoResult(
    var result: String,
    var online_credit_info_list: ArrayList<OnlineCreditInfo>,
    var msg: String,
    var error_type: String
) : Serializable
