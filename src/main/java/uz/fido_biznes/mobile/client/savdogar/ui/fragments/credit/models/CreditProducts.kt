/*
 * Holds one credit product's details as mutable strings, so sums, rates, month counts and the
 * is_online and is_consumer flags need parsing before any arithmetic or comparison.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

data class CreditProducts(var is_online:String,var product_id:String , var name: String, var additional_info: String, var min_sum: String, var max_sum: String,
                          var period_months_max:String,var first_pay_percent_max:String,var percent_rate_max:String,var purpose_name:String,var percent_rate_dlo:String,var grace_period_max:String,var delivery_form_name:String,var max_term:String,var term_type:String,var is_consumer:String)
