/*
 * Describes one credit operation with its flags and limit as strings; data-class equality compares
 * all seven fields.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

data class CreditOperations(
    var oper_id :String,
    var name :String,
    var is_allowed :String,
    var oper_info :String,
    var is_readonly :String,
    var operation_property :String,
    var max_amount :String)
