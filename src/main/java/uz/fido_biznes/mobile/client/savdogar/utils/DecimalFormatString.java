/*
 * String formatters for display: they group the digits of amounts, mask card numbers, space out
 * phone numbers and move date strings between patterns. All methods are static and independent,
 * and the date ones return an empty string when parsing fails.
 */
package uz.fido_biznes.mobile.client.savdogar.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class DecimalFormatString {
    /**
     * Groups the integer part in threes with spaces and keeps at most one fractional part after a
     * dot; a comma is accepted as the decimal separator. Example: "1234567,89" becomes "1 234
     * 567.89", and null gives an empty string.
     */
    public static String getDecimalFormattedString(String value)
    {
        if (value != null) {

            if (value.contains(",")) {
                value = value.replace(",", ".");
            }
            StringTokenizer lst;

            String afterDecimal = "";

            lst = new StringTokenizer(value, ".");

            // Only the first two dot-separated pieces are kept, so "1.2.3" becomes "1.2". A lone
            // trailing dot, as in "1234.", gives one token and leaves value intact, so the check
            // below keeps the dot and the result is "1 234.".
            if (lst.countTokens()>1)
            {
                value = lst.nextToken();
                afterDecimal = lst.nextToken();
            }

            StringBuilder mainPart = new StringBuilder();

            int len = value.length() - 1;

            if (len >= 0 && value.charAt(len) == '.')
            {
                mainPart = new StringBuilder(".");
                len--;
            }

            // group the integer part by thousands, separated with spaces
            for (int nDigits = 0; len >= 0; len--)
            {
                if (nDigits == 3)
                {
                    mainPart.insert(0, " ");
                    nDigits = 0;
                }
                mainPart.insert(0, value.charAt(len));
                nDigits++;
            }

            if (afterDecimal.length() > 0)
            {
                mainPart.append(".");
                mainPart.append(afterDecimal);
            }

            return mainPart.toString();
        }

        return "";
    }

    public static String format(String cardNumber)
    {
        // Needs at least 12 characters. It keeps the first six, masks positions 6 to 11 and keeps
        // the rest, so "1234567890123456" becomes "1234 56** **** 3456".
        return cardNumber.substring(0, 4) + " " + cardNumber.substring(4, 6) + "** **** " + cardNumber.substring(12, cardNumber.length());
    }

    public static String phoneFormat(String str)
    {
        // Needs at least 11 characters and splits after positions 6, 9 and 11, so "1234567890123"
        // becomes "123456 789 01 23".
        return str.substring(0, 6) + " " + str.substring(6, 9) + " " + str.substring(9, 11) + " " + str.substring(11, str.length());
    }

    public static String getFormatedDate(String dateTimeStr)
    {
        SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat myFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

        Date date = null;
        try {
            date = fromUser.parse(dateTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return myFormat.format(date);
    }


    public static String formatDatesForTask(String value, String fromValue, String toValue){
        SimpleDateFormat fromFormat = new SimpleDateFormat(fromValue);
        SimpleDateFormat toFormat = new SimpleDateFormat(toValue);
        try{
            Date date = fromFormat.parse(value);
            return toFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

}
