package com.syranex.oilv1.util;

import java.text.DecimalFormat;

/**
 * Formats amounts of yuan for display.
 */
public class MoneyFormat {

    /** Up to two decimals, none when the amount is whole: 5000, 12.5. */
    public static String format(double value) {
        // Halves round to even, so 0.125 shows as 0.12.
        return new DecimalFormat("0.##").format(value);
    }

    /** Always two decimals: 120.00. */
    public static String formatMoney(double value) {
        return new DecimalFormat("0.00").format(value);
    }
}
