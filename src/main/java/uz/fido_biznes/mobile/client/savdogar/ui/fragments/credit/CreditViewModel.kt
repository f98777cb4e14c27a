/*
 * Builds the credit screens' tables in code by creating TableRow and TextView objects and
 * appending them to table layouts held in view bindings. buildOperationHistory fills one table
 * with a row per history entry. buildTable and buildCalculatedResult fill three parallel tables:
 * dates in tlGridTable, debt in tab2, and amount and percent in tab3. Each gets one row per entry
 * plus a closing totals row, so row i in every table lines up. Amounts arrive as strings, are
 * parsed to BigDecimal, summed and truncated (not rounded) to two decimals, then shown through
 * Format.formatAmount. Rows are only appended, never cleared, so the caller decides when a table
 * is rebuilt.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit

import android.view.Gravity
import android.view.View
import android.widget.TableRow
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.math.BigDecimal

import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.Format
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentCreditCalculatedBinding
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentCreditOperationHistoryBinding
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CreditGroupType
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CreditOperations
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CreditOperationsHistory
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.Graphs
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.MobileCreditListResponse
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.OnlineCreditInfo
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.OperationsCredit
import uz.fido_biznes.mobile.client.savdogar.utils.ConvertUtil

/**
 * The view-building methods take the binding and activity on each call and keep no reference to
 * either, so no view state survives between calls.
 */
class CreditViewModel : ViewModel() {

    /**
     * Observable holders for credit group types, the credit list response, credit operations and
     * online credit info. Each is created with no value, so an observer is not called until a
     * value is set.
     */
    var creditGroupTypes: MutableLiveData<ArrayList<CreditGroupType>> = MutableLiveData()
    var mobileCreditResponse = MutableLiveData<MobileCreditListResponse>()
    var mobileCreditOperations: MutableLiveData<ArrayList<CreditOperations>> = MutableLiveData()
    var creditIdResult: MutableLiveData<ArrayList<OnlineCreditInfo>> = MutableLiveData()


    /**
     * Appends one three-cell row per history entry to tlGridTable, in list order: operation name,
     * date and amount. No totals row is added here.
     */
    fun buildOperationHistory(
        list: ArrayList<CreditOperationsHistory>, binding: FragmentCreditOperationHistoryBinding,
        activity: FragmentActivity
    ) {
        // An empty list leaves the table as it is. Rows already present are kept, so calling this
        // twice shows every entry twice.
        if (list.size != 0) {
            val size: Int = list.size
            for (ter in 0 until size) {
                // Views are created against the activity passed in; the ViewModel does not hold on
                // to it after the call returns.
                val tableRow = TableRow(activity)
                val monthNumber = TextView(activity)
                val operDate = TextView(activity)
                val operSum = TextView(activity)
                // Every cell in this class gets the same 15 dp padding on all four sides,
                // converted by ConvertUtil.convertDPToPixel, plus the border drawable, so the
                // cells form a ruled grid.
                monthNumber.setPadding(
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                operDate.setPadding(
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                operSum.setPadding(
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                monthNumber.gravity = Gravity.CENTER
                operDate.gravity = Gravity.CENTER
                operSum.gravity = Gravity.CENTER
                monthNumber.setBackgroundResource(R.drawable.border)
                operDate.setBackgroundResource(R.drawable.border)
                operSum.setBackgroundResource(R.drawable.border)
                // The cell named monthNumber holds oper_name in this table, not a month number.
                monthNumber.text = list[ter].oper_name
                operDate.text = list[ter].date
                // oper_sum goes through Format.noSpaceNoComma and straight into
                // Format.formatAmount, without the BigDecimal step the other tables use.
                operSum.text =  Format.formatAmount(Format.noSpaceNoComma(list[ter].oper_sum))
                tableRow.addView(monthNumber)
                tableRow.addView(operDate)
                tableRow.addView(operSum)
                binding.tlGridTable.addView(tableRow)
            }
        }
    }


    /**
     * Fills three tables from a payment schedule: tlGridTable gets month number and date, tab2 the
     * debt amount, and tab3 the total and percent amounts. Each table gains size rows plus a
     * totals row, so a list of 3 entries adds 4 rows to each, and row i in every table describes
     * list[i].
     */
    fun buildTable(
        list: ArrayList<Graphs>, binding: FragmentCreditCalculatedBinding,
        activity: FragmentActivity
    ) {
        // Nothing is added for an empty list. A repeat call appends a second full set of rows to
        // all three tables.
        if (list.size != 0) {
            //Дата операций
            val size: Int = list.size
            // The range 0..size is inclusive, so the loop runs size + 1 times. The extra pass at p
            // == size is the totals row and must not index the list.
            for (p in 0..size) {
                val tableRow = TableRow(activity)
                val monthNumber = TextView(activity)
                val operDate = TextView(activity)
                monthNumber.setPadding(
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                monthNumber.setBackgroundResource(R.drawable.border)
                operDate.setBackgroundResource(R.drawable.border)
                operDate.setPadding(
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                if (p != size) {
                    monthNumber.text = list[p].month_number
                    operDate.text = list[p].oper_date
                } else {
                    // The totals row shows the total_title string and a blank date cell, so it
                    // keeps the same two cells as the rows above it.
                    monthNumber.text = activity.getString(R.string.total_title)
                    operDate.text = " "
                }
                tableRow.addView(monthNumber)
                tableRow.addView(operDate)
                binding.tlGridTable.addView(tableRow)

                monthNumber.gravity = Gravity.CENTER
                operDate.gravity = Gravity.CENTER
            }
            //Сумма долга
            var sumDebt = BigDecimal(0)
            // Sums sum_dept over the real entries only, with an empty string counting as zero. Any
            // other value is parsed after Format.noSpaceNoComma, and a string BigDecimal cannot
            // read throws NumberFormatException and stops the build partway.
            for (i in 0 until size) {
                val sumDepInt = if (list[i].sum_dept.length == 0) {
                    BigDecimal(0)
                } else {
                    BigDecimal(Format.noSpaceNoComma(list[i].sum_dept))
                }
                sumDebt += sumDepInt
            }
            // The total is computed first so that this single loop can write the per-entry debt
            // cells and then the total as the last row of tab2.
            for (i in 0 until size + 1) {
                val tableRow = TableRow(activity)
                val sumDept = TextView(activity)
                sumDept.gravity = Gravity.CENTER
                sumDept.setPadding(
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                sumDept.setBackgroundResource(R.drawable.border)
                if (i != size) {
                    if (list[i].sum_dept.length != 0) {
                        sumDept.text = Format.formatAmount(BigDecimal(Format.noSpaceNoComma(list[i].sum_dept)).toString())
                    } else {
                        // A blank sum_dept is shown as the literal 0 rather than a formatted
                        // amount.
                        sumDept.text = "0"
                    }
                    tableRow.addView(sumDept)
                    binding.tab2.addView(tableRow)
                } else {
                    var dec = sumDebt.toString()

                    // Cuts the total to two decimals by slicing the string, not by rounding, so
                    // 1234.5678 becomes 1234.56. The test indexOf(".") <= length - 3 holds only
                    // when at least two digits follow the point, so 12.5 and 100 pass through
                    // unchanged.
                    if (dec.contains(".")){
                        if (dec.indexOf(".") <= sumDebt.toString().length - 3){
                            dec = sumDebt.toString().substring(0, sumDebt.toString().indexOf(".")+3)
                        }
                    }
                    sumDept.text = Format.formatAmount(BigDecimal(dec).toString())
                    tableRow.addView(sumDept)
                    binding.tab2.addView(tableRow)
                }
            }
            //Оставшийся баланс
            var saldoDebt = BigDecimal(0)
            // saldoDebt and saldoDebtPercent are running totals of sum_all and sum_percent, shown
            // in the last row of tab3.
            var saldoDebtPercent = BigDecimal(0)
            for (i in 0 until size + 1) {
                val tableRow = TableRow(activity)
                val sumDept = TextView(activity)
                val sumDeptPercent = TextView(activity)
                val sumDeptCredit = TextView(activity)
                sumDept.setPadding(
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                sumDeptPercent.setPadding(
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                sumDeptCredit.setPadding(
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                sumDeptCredit.gravity = Gravity.CENTER
                sumDeptCredit.setBackgroundResource(R.drawable.border)
                // The balance column is hidden in this table
                sumDeptCredit.visibility = View.GONE
                // The hidden cell is still added first, so the visible percent and amount cells
                // are the second and third children of each row.
                tableRow.addView(sumDeptCredit)


                sumDept.gravity = Gravity.CENTER
                sumDeptPercent.gravity = Gravity.CENTER

                sumDept.setBackgroundResource(R.drawable.border)
                sumDeptPercent.setBackgroundResource(R.drawable.border)

                // A blank sum_all or sum_percent reads as 0. A value starting with a point gets a
                // leading zero, so .5 becomes 0.5 before parsing.
                if (i != size) {
                    var s1 = if (list[i].sum_all.length > 0) Format.noSpaceNoComma(list[i].sum_all) else "0"
                    var s2 = if (list[i].sum_percent.length > 0) Format.noSpaceNoComma(list[i].sum_percent) else "0"
                    if (s1.startsWith(".")) s1 = "0$s1"
                    if (s2.startsWith(".")) s2 = "0$s2"
                    // Any space left in the string is removed and any comma turned into a decimal
                    // point before the value is parsed for the totals.
                    val temp1 = BigDecimal(s1.replace(Regex(" "), "").replace(Regex(","), "."))
                    val temp2 = BigDecimal(s2.replace(Regex(" "), "").replace(Regex(","), "."))
                    saldoDebt += temp1
                    saldoDebtPercent += temp2

                    // Totals are truncated to two decimals after every addition, not once at the
                    // end, so fractions are lost at each step. Adding 1.005 and then 2.007 gives
                    // 1.00 and then 3.00, while truncating the exact sum 3.012 would give 3.01.
                    if (saldoDebt.toString().contains(".")){
                        if (saldoDebt.toString().indexOf(".") <= saldoDebt.toString().length - 3){
                            saldoDebt = BigDecimal(saldoDebt.toString().substring(0, saldoDebt.toString().indexOf(".")+ 3))
                        }
                    }

                    if (saldoDebtPercent.toString().contains(".")){
                        if (saldoDebtPercent.toString().indexOf(".") <= saldoDebtPercent.toString().length - 3){
                            saldoDebtPercent = BigDecimal(saldoDebtPercent.toString().substring(0, saldoDebtPercent.toString().indexOf(".")+3))
                        }
                    }

                    // Entry rows show each entry's own amounts, parsed from s1 and s2 directly
                    // rather than from temp1 and temp2, not the running totals.
                    sumDept.text = Format.formatAmount(BigDecimal(s1).toString())
                    sumDeptPercent.text =  Format.formatAmount(BigDecimal(s2).toString())
                } else {
                    // The last row shows the truncated running totals.
                    sumDept.text =  Format.formatAmount(saldoDebt.toString())
                    sumDeptPercent.text =  Format.formatAmount(saldoDebtPercent.toString())
                }
                // Cell order in each row is hidden balance, then percent, then total amount, so
                // the percent column appears before the amount column.
                tableRow.addView(sumDeptPercent)
                tableRow.addView(sumDept)
                binding.tab3.addView(tableRow)

            }

        }
    }

    /**
     * Builds the same three-table layout as buildTable, but for OperationsCredit entries and with
     * the tab3 balance column visible and filled from saldo_dept. saldoTextView is shown before
     * the list is checked, so it appears even when the list is empty and no rows are added.
     */
    fun buildCalculatedResult(
        list: ArrayList<OperationsCredit>, binding: FragmentCreditCalculatedBinding,
        activity: FragmentActivity
    ) {
        binding.saldoTextView.visibility = View.VISIBLE
        if (list.size != 0) {
            //Дата операций
            val size: Int = list.size
            // As in buildTable, 0..size gives size + 1 passes, and the last pass writes the
            // total_title row.
            for (ter in 0..size) {
                val tableRow = TableRow(activity)
                val monthNumber = TextView(activity)
                val operDate = TextView(activity)
                monthNumber.setPadding(
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                monthNumber.setBackgroundResource(R.drawable.border)
                operDate.setBackgroundResource(R.drawable.border)
                operDate.setPadding(
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                if (ter != size) {
                    monthNumber.text = list[ter].month_number
                    operDate.text = list[ter].oper_date
                } else {
                    monthNumber.text = activity.getString(R.string.total_title)
                    operDate.text = " "
                }
                tableRow.addView(monthNumber)
                tableRow.addView(operDate)
                binding.tlGridTable.addView(tableRow)

                monthNumber.gravity = Gravity.CENTER
                operDate.gravity = Gravity.CENTER
            }
            //Сумма долга
            var sumDebt = BigDecimal(0)
            // A blank sum_dept counts as zero here too. The sum becomes the last row of tab2.
            for (i in 0 until size) {
                val sumDepInt =
                    if (list[i].sum_dept.length == 0) BigDecimal(
                        0
                    ) else BigDecimal(Format.noSpaceNoComma(list[i].sum_dept))
                sumDebt += sumDepInt
            }
            for (i in 0 until size + 1) {

                val tableRow = TableRow(activity)
                val sumDept = TextView(activity)
                sumDept.gravity = Gravity.CENTER
                sumDept.setPadding(
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                sumDept.setBackgroundResource(R.drawable.border)
                if (i != size) {
                    if (list[i].sum_dept.length != 0) {
                        sumDept.text = Format.formatAmount(BigDecimal(Format.noSpaceNoComma(list[i].sum_dept)).toString())
                    } else {
                        sumDept.text = "0"
                    }
                    tableRow.addView(sumDept)

                    binding.tab2.addView(tableRow)
                } else {
                    // Uses the same string truncation as buildTable: 5.129 becomes 5.12, while 5.1
                    // stays 5.1.
                    var dec = sumDebt.toString()
                    if (dec.contains(".")){
                        if (dec.indexOf(".") <= sumDebt.toString().length - 3){
                            dec = sumDebt.toString().substring(0, sumDebt.toString().indexOf(".")+ 3)
                        }
                    }
                    sumDept.text = Format.formatAmount(BigDecimal(dec).toString())
                    tableRow.addView(sumDept)
                    binding.tab2.addView(tableRow)
                }
            }
            //Оставшийся баланс
            var saldoDebt = BigDecimal(0)
            // Despite its name, saldoDept totals sum_percent, while saldoDebt totals sum_all.
            var saldoDept = BigDecimal(0)
            for (i in 0 until size + 1) {
                val tableRow = TableRow(activity)
                val sumDept = TextView(activity)
                val sumDeptPercent = TextView(activity)
                val sumDeptCredit = TextView(activity)

                sumDept.setPadding(
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                sumDeptPercent.setPadding(
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )

                sumDeptCredit.setPadding(
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                sumDeptCredit.gravity = Gravity.CENTER
                sumDeptCredit.setBackgroundResource(R.drawable.border)

                // The balance cell shows each entry's saldo_dept, or 0 when it is blank. It is not
                // summed, and the totals row shows a fixed 0 in this column.
                if (i != size) {
                    if (list[i].saldo_dept.length > 0) {
                        sumDeptCredit.text = Format.formatAmount(BigDecimal(Format.noSpaceNoComma(list[i].saldo_dept)).toString())
                    } else {
                        sumDeptCredit.text = "0"
                    }
                } else {
                    sumDeptCredit.text = "0"
                }
                tableRow.addView(sumDeptCredit)


                sumDept.gravity = Gravity.CENTER
                sumDeptPercent.gravity = Gravity.CENTER

                sumDept.setBackgroundResource(R.drawable.border)
                sumDeptPercent.setBackgroundResource(R.drawable.border)

                if (i != size) {
                    var s1 =
                        if (list[i].sum_all.length > 0) Format.noSpaceNoComma(list[i].sum_all) else "0"
                    var s2 =
                        if (list[i].sum_percent.length > 0) Format.noSpaceNoComma(list[i].sum_percent) else "0"
                    if (s1.startsWith(".")) s1 = "0$s1"
                    if (s2.startsWith(".")) s2 = "0$s2"
                    // Unlike buildTable, the strings are parsed after a second pass through
                    // Format.noSpaceNoComma instead of the space and comma replacements.
                    val temp1 = BigDecimal(Format.noSpaceNoComma(s1))
                    val temp2 = BigDecimal(Format.noSpaceNoComma(s2))
                    saldoDebt += temp1
                    saldoDept += temp2
                    // Totals are truncated after every addition, as in buildTable, so the last row
                    // can differ from the exact sum of the rows shown above it.
                    if (saldoDebt.toString().contains(".")){
                        if (saldoDebt.toString().indexOf(".") <= saldoDebt.toString().length - 3){
                            saldoDebt = BigDecimal(saldoDebt.toString().substring(0, saldoDebt.toString().indexOf(".")+ 3))
                        }
                    }
                    if (saldoDept.toString().contains(".")){
                        if (saldoDept.toString().indexOf(".") <= saldoDept.toString().length - 3){
                            saldoDept = BigDecimal(saldoDept.toString().substring(0, saldoDept.toString().indexOf(".")+ 3))
                        }
                    }
                    sumDept.text = Format.formatAmount(BigDecimal(s1).toString())
                    sumDeptPercent.text = Format.formatAmount(BigDecimal(s2).toString())
                } else {
                    sumDept.text = Format.formatAmount(saldoDebt.toString())
                    sumDeptPercent.text = Format.formatAmount(saldoDept.toString())
                }

                // Columns come out as balance, percent, then total amount, the same order as in
                // buildTable, but here the balance cell is visible.
                tableRow.addView(sumDeptPercent)
                tableRow.addView(sumDept)
                binding.tab3.addView(tableRow)
            }
        }
    }


}
