package uz.fido_biznes.mobile.client.savdogar.base

import java.math.BigDecimal
import java.math.RoundingMode

// Display formats of amounts, cards and accounts

class Format {
    companion object {

        /**
         * Groups the integer part by thousands with spaces and keeps two decimals, rounding half
         * up: "1234567.5" and "1 234 567,5" both give "1 234 567.50". Text that is not a number
         * after noSpaceNoComma is returned unchanged. noSpaceNoComma turns the result back into a
         * number string.
         */
        fun formatAmount(amount: String?): String {
            if (amount == null) return ""
            val number = try {
                BigDecimal(noSpaceNoComma(amount)).setScale(2, RoundingMode.HALF_UP)
            } catch (e: NumberFormatException) {
                return amount
            }
            val plain = number.abs().toPlainString()
            val integerPart = plain.substringBefore(".")
            val grouped = StringBuilder()
            for (i in integerPart.indices) {
                if (i > 0 && (integerPart.length - i) % 3 == 0) grouped.append(' ')
                grouped.append(integerPart[i])
            }
            val sign = if (number.signum() < 0) "-" else ""
            return "$sign$grouped.${plain.substringAfter(".")}"
        }

        /**
         * Removes every space (also the no-break spaces of grouped amounts) and turns a comma
         * into a point, so the result can go to BigDecimal: "1 234,50" gives "1234.50".
         */
        fun noSpaceNoComma(value: String): String =
            value.replace(" ", "").replace("\u00A0", "").replace(",", ".")

        /**
         * Masks the middle of a card number the way the card lists show it: "8600123456789012"
         * gives "8600 12** **** 9012". A number shorter than 16 characters is returned unchanged,
         * null as "".
         */
        fun formatCardNumber(cardNumber: String?): String {
            if (cardNumber == null) return ""
            val number = cardNumber.replace(" ", "")
            if (number.length < 16) return cardNumber
            return number.substring(0, 4) + " " + number.substring(4, 6) + "** **** " + number.substring(12)
        }

        /**
         * Splits a 20-digit account into its parts, balance account, currency, check digit,
         * client number and serial number: "20208000900123456001" gives
         * "20208 000 9 00123456 001". Any other text is returned unchanged.
         */
        fun formatCreditAccount(account: String?): String {
            if (account == null) return ""
            val number = account.replace(" ", "")
            if (number.length != 20) return account
            return number.substring(0, 5) + " " + number.substring(5, 8) + " " + number.substring(8, 9) +
                    " " + number.substring(9, 17) + " " + number.substring(17)
        }

        /**
         * True when the balance covers the amount; an amount equal to the balance is allowed.
         */
        fun checkForBalance(balance: BigDecimal, amount: BigDecimal): Boolean =
            balance >= amount
    }
}
