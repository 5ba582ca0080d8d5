package com.garrolin.libbase.utils.text;

/**
 * Formats a discount given in tenths (折) for the "限时…折" and "VIP …折" labels.
 */
public class DiscountFormatter {

    /**
     * Rounded to one fraction digit, which is dropped when it is 0: 7.2 gives "7.2", 8.0 gives "8".
     */
    public static String format(double tenths) {
        double rounded = Math.round(tenths * 10) / 10.0;
        int whole = (int) rounded;
        return rounded == whole ? String.valueOf(whole) : String.valueOf(rounded);
    }
}
