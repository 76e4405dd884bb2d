package app.util2;

import java.math.BigDecimal;

/**
 * Small number helpers.
 */
public class MathUtils {

    /**
     * Rounds half up to the given number of decimal places. Example: round(1.255, 2) is 1.26.
     */
    public static double round(double value, int scale) {
        // Double.toString keeps 1.255 as written. new BigDecimal(1.255) would hold 1.25499… and
        // round down.
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
