package uz.fido_biznes.mobile.client.savdogar.utils;

import android.content.Context;
import android.util.TypedValue;

public class ConvertUtil {

    /**
     * Converts dp to whole pixels for the context's screen density, e.g. 15 dp are 45 px at a
     * density of 3.
     */
    public static int convertDPToPixel(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
