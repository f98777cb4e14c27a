/*
 * Holds a result and message plus three lists: applications, credits and offline credits, the last
 * two sharing the CreditData type.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

import java.util.ArrayList

class MobileCreditListResponse(
    var result: String,
    var msg: String,
    var application_list: ArrayList<ApplicationData>,
    var credit_list: ArrayList<CreditData>,
    var offline_credit_list: ArrayList<CreditData>
)
