/*
 * Holds one credit group: its purpose, insurer and provider lists, currency, products and flags,
 * with every scalar value kept as a string.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

import java.util.ArrayList

class CreditGroupType {
    var loan_purposes : ArrayList<LoanPurposes> = ArrayList()
    var loan_insure_compnys : ArrayList<LoanInsureCompany> = ArrayList()
    var loan_providers : ArrayList<LoanProviders> = ArrayList()
    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before being set,
     * unlike the three lists above, which start empty.
     */
    lateinit  var credit_group_type :String
    lateinit  var name :String
    lateinit  var currency :String
    lateinit  var currency_name :String
    lateinit  var credit_products :ArrayList<CreditProducts>
    lateinit  var type_info :String
    lateinit var is_online :String
}
