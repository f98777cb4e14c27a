/*
 * Public fields for a selected date id and a from/to pair of longs, all starting at 0.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class Filter {
    public int selectedDateId;
    public long dateFrom;
    public long dateTo;
}
