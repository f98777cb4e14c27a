package fido.mkb_mobile.ui.fragments.my_cards.models

import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Header row of the local monitoring list: one day (date_birth as the server sends it) and the
 * total of that day's amounts.
 */
class LocalMonitoringHeader(val date: String, private var sum: BigDecimal) {

    fun addToSum(amount: String) {
        sum = sum.add(BigDecimal(amount))
    }

    val sumAsString: String
        get() = sum.toPlainString()

    /**
     * A dd.MM.yyyy date written out with the month name in the current language, for example
     * "05.03.2021" gives "5 March 2021" in English. Any other text is shown as it came.
     */
    val dateFormatted: String
        get() = try {
            val parser = SimpleDateFormat("dd.MM.yyyy", Locale.US).apply { isLenient = false }
            SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(parser.parse(date)!!)
        } catch (e: ParseException) {
            date
        }
}
