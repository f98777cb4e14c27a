/*
 * One past credit operation's date, name and sum, each a lateinit string that must be set before
 * reading.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

class CreditOperationsHistory {
    lateinit var date :String
    lateinit var oper_name :String
    lateinit  var oper_sum :String
}
