/*
 * Holds one credit record, with every value kept as a string and set after construction. Reading
 * any lateinit field before it is assigned throws UninitializedPropertyAccessException.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

class CreditData {
    lateinit var loan_id:String
    lateinit var contract_date:String
    lateinit var contract_code:String
    /**
     * Unlike the lateinit fields, this defaults to an empty string, so it can be read without
     * being set.
     */
    var purpose_id:String = ""
    lateinit var product_id:String
    lateinit var product_name:String
    lateinit var guar_types:String
    lateinit var summ_loan:String
    lateinit var acc_perc_curr:String
    lateinit var acc_perc_arrear:String
    lateinit var acc_perc_arrear2:String
    /**
     * provider_name and provider_id also default to empty strings, so a record with no provider
     * assigned stays readable.
     */
    var provider_name:String = ""
    var provider_id:String = ""
    lateinit var Acc_Kred_Arrear:String
    lateinit var Kred_Curr:String
    lateinit var perc_rate:String
    lateinit var graph:String
    lateinit var acc_dept_arrear:String
    lateinit var acc_dept_curr:String
    lateinit var close_date:String
    lateinit var condition:String
    lateinit var condition_name:String
    lateinit var open_date:String
    lateinit var dept_arrear:String
    lateinit var dept_curr:String
    lateinit var perc_arrear:String
    lateinit var perc_curr:String
    lateinit var error_msg:String
}
