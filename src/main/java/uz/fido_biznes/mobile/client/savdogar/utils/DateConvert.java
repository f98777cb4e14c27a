/*
 * Static helpers that convert dates between text patterns and epoch milliseconds; each call builds
 * its own SimpleDateFormat, so no formatter state is shared between calls.
 */
package uz.fido_biznes.mobile.client.savdogar.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateConvert {

    /**
     * Turns text in the yyyyMMdd pattern into dd.MM.yyyy; if parsing fails, the input comes back
     * unchanged rather than empty.
     */
    public static String dateFormat(String dateStr) {
        SimpleDateFormat fromUser = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat myFormat = new SimpleDateFormat("dd.MM.yyyy");

        Date date = null;
        try {
            date = fromUser.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateStr;
        }

        return myFormat.format(date);
    }

    public static String getDate(long milliSeconds, String dateFormat)
    {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        // The result uses the device's default time zone and locale.
        return formatter.format(calendar.getTime());
    }

    /**
     * Parses with Locale.US, so month and day names in the pattern are read in English whatever
     * the device locale. A parse failure yields 0, which callers cannot tell apart from the epoch
     * itself.
     */
    public static long convertDateToMl(String chooser, String dateFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
        Date date = null;
        long milliSeconds = 0;
        try {
            date = simpleDateFormat.parse(chooser);
            milliSeconds = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliSeconds;
    }

}
