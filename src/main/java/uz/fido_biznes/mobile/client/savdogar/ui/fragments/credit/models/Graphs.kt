/*
 * Holds one row per month_number: oper_date plus the sum_all, sum_percent and sum_dept amounts,
 * each kept as a String.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

data class Graphs(var oper_date: String, var sum_all: String, var sum_percent: String, var sum_dept: String, var month_number: String)
