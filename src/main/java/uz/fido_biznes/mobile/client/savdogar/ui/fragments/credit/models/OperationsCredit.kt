/*
 * One credit operation row; all fields are lateinit, so reading any before assignment throws.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

class OperationsCredit {
    lateinit var month_number: String
    lateinit var sum_dept : String
    lateinit var sum_percent: String
    lateinit var sum_all: String
    lateinit var saldo_dept: String
    lateinit var oper_date: String
}
