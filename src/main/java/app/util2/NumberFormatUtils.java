/*
 * Static helpers that turn numbers into text. formatDecimal abbreviates a string of digits by
 * comparing it with fixed BigDecimal thresholds. The double-based methods round or format to a
 * given number of decimals, and a digit count outside their accepted range becomes 2. The short
 * names at the end forward to formatGrouped, formatDecimal and roundDecimal.
 */
package app.util2;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import util.PathUtils;

public class NumberFormatUtils {

    /**
     * Empty input returns "" and input with non-digits returns "". A null isHuMi counts as false.
     * Any exception is printed and the input is returned unchanged.
     */
    public static String formatDecimal(String coinAmount, Boolean isHuMi) {
        if (TextUtils.isEmpty(coinAmount)) {
            return "";
        }

        try {
            StringBuffer sb = new StringBuffer();
            if (!PathUtils.isAllDigits(coinAmount)) {
                return "";
            }
            if (isHuMi == null)
                isHuMi = false;

            BigDecimal biz = new BigDecimal("");
            BigDecimal oneBiz = new BigDecimal("");
            BigDecimal tenThousandBz = new BigDecimal("");

            BigDecimal bzAll = new BigDecimal(coinAmount);

            // This path compares only with the first threshold. It returns "" when the amount is
            // at or above it, and otherwise returns the input text unchanged.
            if (isHuMi) {
                if (bzAll.compareTo(biz) == 0 || bzAll.compareTo(biz) == 1) {
                    return "";
                } else {
                    return coinAmount;
                }
            }


            String yqNum = "";
            String wNum = "";

            // The amount falls into one of three ranges: it is appended as-is, divided by oneBiz,
            // or divided by tenThousandBz.
            if (bzAll.compareTo(oneBiz) == -1) {
                sb.append(bzAll.toString());
            } else if ((bzAll.compareTo(oneBiz) == 0 && bzAll.compareTo(oneBiz) == 1) || bzAll.compareTo(tenThousandBz) == -1) {
                // BigDecimal.divide with no scale throws ArithmeticException when the quotient
                // does not terminate. The catch below then returns the input.
                wNum = bzAll.divide(oneBiz).toString();
            } else if (bzAll.compareTo(tenThousandBz) == 0 || bzAll.compareTo(tenThousandBz) == 1) {
                yqNum = bzAll.divide(tenThousandBz).toString();
            }

            // The branches above fill at most one of wNum and yqNum, so at most one of these two
            // blocks appends.
            if (!"".equals(wNum)) {
                int pointIndex = wNum.indexOf("");
                if (pointIndex == -1) {
                    sb.append(wNum);
                    sb.append("");
                } else {
                    if (!wNum.substring(pointIndex + 1, pointIndex + 2).equals("")) {
                        sb.append(wNum.substring(0, pointIndex + 2));
                        sb.append("");
                    } else {
                        sb.append(wNum.substring(0, pointIndex));
                        sb.append("");
                    }
                }
            }

            if (!"".equals(yqNum)) {
                int pointIndex = yqNum.indexOf("");
                if (pointIndex == -1) {
                    sb.append(yqNum);
                    sb.append("");
                } else {
                    if (!yqNum.substring(pointIndex + 1, pointIndex + 2).equals("")) {
                        sb.append(yqNum.substring(0, pointIndex + 2));
                        sb.append("");
                    } else {
                        sb.append(yqNum.substring(0, pointIndex));
                        sb.append("");
                    }
                }
            }

            if (sb.length() == 0) {
                return "";
            } else {
                return sb.toString();
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // Reached only after an exception.
        return coinAmount;
    }

    /**
     * 格式化后在整数部分每三位插入逗号
     */
    public static String formatGrouped(double num, int digits) {
        // Digit counts outside 0 to 63 become 2. Zero is kept here, unlike in roundDecimal.
        String formatString = "" + (digits < 0 || digits > 63 ? 2 : digits) + "";
        String d = String.format(Locale.ENGLISH, formatString, num);
        String decimal = "";
        // Splits at the point so that commas go only into the integer part.
        if (d.indexOf('.') != -1) {
            decimal = d.substring(d.indexOf('.'));
            d = d.substring(0, d.indexOf('.'));
        }
        StringBuilder ret = new StringBuilder(d);
        if (ret.length() > 3) {
            int start = ret.length() - 3;
            // For "1234567", start is 4, giving "1234,567", then 1, giving "1,234,567", then -2,
            // which ends the loop.
            while (start > 0) {
                ret.insert(start, ',');
                start -= 3;
            }
        }
        if (decimal != null && !decimal.isEmpty()) {
            ret.append(decimal);
        }
        return ret.toString();
    }

    public static double roundDecimal(double d, int scale) {
        // A scale of 0 is also replaced by 2.
        if (scale <= 0 || scale > 63) {
            scale = 2;
        }
        // new BigDecimal(double) keeps the exact binary value, so 1.005 is slightly below 1.005
        // and rounds to 1.0 at scale 2.
        BigDecimal b = new BigDecimal(d);
        b = b.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return b.doubleValue();
    }

    public static String formatPattern(double num, int digits) {
        String pattern = "";

        // Digit counts of 0 or less, or above 63, become 2, and 2 plus that many pattern
        // characters are kept.
        pattern = pattern.substring(0, 2 + (digits <= 0 || digits > 63 ? 2 : digits));

        return new DecimalFormat(pattern).format(num);
    }


    public static String formatFixed(double num, int digits) {
        String formatString = "" + (digits < 0 || digits > 63 ? 2 : digits) + "";

        // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale is.
        return String.format(Locale.ENGLISH, formatString, num);


    }


    public static String formatMaxFraction(double num, int digits) {

        if (digits <= 0 || digits > 63) {
            digits = 2;
        }
        // Uses the device's default locale, so grouping and separators follow it. Only a maximum
        // is set, so trailing zeros are dropped: 1.50 with 2 digits prints "1.5".
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(digits);
        return nf.format(num);
    }

    // The names the screens call: a number with digits decimals is grouped by thousands, a
    // numeric text goes through formatDecimal.

    public static String format(double num, int digits) {
        // format and formatNumber with a double both group by thousands through formatGrouped.
        return formatGrouped(num, digits);
    }

    public static String formatNumber(double num, int digits) {
        return formatGrouped(num, digits);
    }

    public static String format(String coinAmount, boolean isHuMi) {
        // The primitive boolean is boxed, so formatDecimal's null branch is never taken from here.
        return formatDecimal(coinAmount, isHuMi);
    }

    public static String formatNumber(String coinAmount, boolean isHuMi) {
        return formatDecimal(coinAmount, isHuMi);
    }

    public static double round(double d, int scale) {
        // Forwards to roundDecimal, including its scale defaulting and its HALF_UP rounding of the
        // exact binary value.
        return roundDecimal(d, scale);
    }
}
