/*
 * Formats numbers and timestamps into display strings, mostly by truncating rather than rounding.
 * Number formatters pick a precision from the value's size, or scale by powers of 1000 to a K, M,
 * G, T, P or E suffix. Most then turn the value into plain decimal text and pass it to one of four
 * string helpers, which cut digits with truncateDecimals before a DecimalFormat pads or trims
 * them. Time helpers parse server strings in the device's default zone and pass the result through
 * convertUtcToLocal, and the relative-time methods compare it with the current clock. The class
 * keeps no state and every call builds its own formatters, so calls can come in any order.
 */
package com.cyvobex.sparkhub.utils;

import android.text.TextUtils;

import com.cyvobex.sparkhub.BaseApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MinerMathUtils {

    /**
     * BigDecimal.valueOf takes the double's shortest decimal form (0.3071, not the binary value
     * just below it), and every branch cuts down instead of rounding. Bands are above 10000 with 0
     * places, above 100 with 1, and otherwise 5.
     */
    public static String formatAdaptiveDecimal(double val) {
        BigDecimal bigDecimal = BigDecimal.valueOf(val);
        if (val > 10000) {
            // Example: 12345.9 is cut to "12345" and the grouped helper returns "12,345";
            // stripTrailingZeros does no harm because toPlainString expands any exponent back into
            // plain digits.
            return formatGroupedDecimals(bigDecimal.setScale(0, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString(), 0);
        } else if (val > 100) {
            // The grouped helper puts back the one place that stripTrailingZeros removed, so 200.0
            // becomes "200" and then "200.0", while 150.75 is cut to "150.7".
            return formatGroupedDecimals(bigDecimal.setScale(1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString(), 1);
        } else {
            // Values of 100 or less, negatives included, keep up to five places with trailing
            // zeros dropped and no grouping, so 0.123456789 gives "0.12345" and 1.5 gives "1.5".
            String result = bigDecimal.setScale(5, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
            if (("0.00000").equals(result)) {
                return "0";
            }
            return result;
        }
    }

    /**
     * Below 1000, negatives included, the value is cut to two places with no grouping and no
     * trailing zeros, so 999.999 gives "999.99" and 5.0 gives "5". From 1000 up it is cut to one
     * place, grouped, and that place is always shown, so 1234.56 gives "1,234.5" and 2000 gives
     * "2,000.0".
     */
    public static String formatAdaptiveTwoDecimals(double val) {
        BigDecimal bigDecimal = BigDecimal.valueOf(val);
        if (val < 1000) {
            return bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
        } else {
            return formatGroupedDecimals(bigDecimal.setScale(1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString(), 1);
        }
    }

    /**
     * Moving the decimal point two places right, instead of multiplying, adds no binary error; the
     * result is cut to two places, so 0.123456 gives "12.34" and 0.5 gives "50". No percent sign
     * is added.
     */
    public static String formatPercentValue(double val) {
        return BigDecimal.valueOf(val).movePointRight(2).setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
    }

    public static String formatPercent(String val, boolean keepTrailingZeros) {
        // Double.parseDouble throws NumberFormatException for text that is not a number and
        // NullPointerException for null; neither is caught here.
        return formatPercent(Double.parseDouble(val), keepTrailingZeros);
    }

    /**
     * Scales by 100 and cuts to two places; keepTrailingZeros decides whether 0.5 shows as
     * "50.00%" or "50%".
     */
    public static String formatPercent(double val, boolean keepTrailingZeros) {
        Double percentVal = val * 100;
        BigDecimal bigDecimal = BigDecimal.valueOf(val).movePointRight(2);
        // The cutoff uses the double product, so zero, every negative value and anything under a
        // hundredth of a percent (val below 0.0001) return a bare "0" with no percent sign; for
        // example 0.00005 gives 0.005 and so "0".
        if (percentVal < 0.01) {
            return "0";
        }
        if (keepTrailingZeros) {
            return bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).toPlainString() + "%";
        }
        return bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "%";
    }

    /**
     * Same scaling as formatPercent, but with the caller's scale and no small-value cutoff, so
     * zero and negatives are formatted too. ROUND_DOWN cuts toward zero: 0.123456 at scale 3 gives
     * "12.345%" and -0.123456 gives "-12.345%".
     */
    public static String formatPercentWithScale(double val, int scale, boolean keepTrailingZeros) {
        Double percentVal = val * 100;
        BigDecimal bigDecimal = BigDecimal.valueOf(val).movePointRight(2);
        if (keepTrailingZeros) {
            return bigDecimal.setScale(scale, BigDecimal.ROUND_DOWN).toPlainString() + "%";
        }
        return bigDecimal.setScale(scale, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "%";
    }

    /**
     * Moves the point two places left and cuts to four places, so 12.345 gives "0.1234" and 50
     * gives "0.5".
     */
    public static String formatRatio(double val) {
        return BigDecimal.valueOf(val).movePointLeft(2).setScale(4, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
    }

    /**
     * Reads a timestamp with second precision as UTC and reformats it with pattern f in local
     * time. Empty or unparseable input gives an empty string, but an invalid pattern f makes the
     * SimpleDateFormat constructor throw IllegalArgumentException, which is not caught.
     */
    public static String formatUtcTimestamp(String str, String f) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Parsing happens in the default zone. DateFormat.parse(String) stops once the pattern is
        // matched, so trailing text such as fractional seconds or a Z is ignored rather than
        // rejected.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String out = "";
        try {
            Date date = df.parse(str);
            SimpleDateFormat sf = new SimpleDateFormat(f);
            Date localDate = convertUtcToLocal(date);
            out = sf.format(localDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return out;
    }

    /**
     * Math.max returns NaN when either argument is NaN, so a single NaN among the four makes the
     * result NaN.
     */
    public static double maxOfFour(double a, double b, double c, double d) {
        return Math.max(Math.max(a, b), Math.max(c, d));
    }

    /**
     * Returns only the unit letter for the largest value divided by unit, with no number: a
     * maximum of 5,000,000 with unit 1000 gives 5000 and so "K". The division is done in double,
     * so a unit of 0 does not throw; a positive maximum then gives infinity and "E", and a zero
     * maximum gives NaN and "".
     */
    public static String formatMaxDividedUnit(double a, double b, double c, double d, int unit) {
        double max = maxOfFour(a, b, c, d);
        return getUnitSuffix(max / unit);
    }

    /**
     * Divides by a factor chosen from type and cuts to a whole number. E divides by a billion, P
     * by a million, and T and G both by 1000; any other type, including M and K, is not scaled.
     */
    public static String formatScaledBySuffix(double val, String type) {
        if (TextUtils.isEmpty(type)) {
            // With no type, values below 6 keep one cut place and larger ones none. new
            // BigDecimal(double) keeps the exact binary value, so 0.3, which is stored just below
            // 0.3, gives "0.2", while 2.5 gives "2.5".
            if (val < 6) {
                return new BigDecimal(val / 1).setScale(1, BigDecimal.ROUND_DOWN).toString();
            }
            return new BigDecimal(val).setScale(0, BigDecimal.ROUND_DOWN).toString();
        }
        switch (type) {
            case "E":
                // The int product 1000 * 1000 * 1000 is 1,000,000,000 and fits in an int, so it
                // does not overflow before the double division.
                return new BigDecimal(val / (1000 * 1000 * 1000)).setScale(0, BigDecimal.ROUND_DOWN).toString();
            case "P":
                return new BigDecimal(val / (1000 * 1000)).setScale(0, BigDecimal.ROUND_DOWN).toString();
            case "T":
            case "G":
                return new BigDecimal(val / 1000).setScale(0, BigDecimal.ROUND_DOWN).toString();
            default:
                return new BigDecimal(val).setScale(0, BigDecimal.ROUND_DOWN).toString();
        }
    }

    /**
     * Picks the largest power of 1000 that the value reaches, with inclusive thresholds, and cuts
     * the quotient to five places for M and above or to one place for K. For example 1,234,567
     * gives "1.23456 M", 1500 gives "1.5 K", and 1,000,000 gives "1 M" once the trailing zeros are
     * dropped.
     */
    public static String formatWithUnitSuffix(double val) {
        String value = "";
        if (val >= 1000000000000000000.00) {
            value = BigDecimal.valueOf(val / 1000000000000000000.00).setScale(5, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " E";
        } else if (val >= 1000000000000000.00) {
            value = BigDecimal.valueOf(val / 1000000000000000.00).setScale(5, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " P";
        } else if (val >= 1000000000000.00) {
            value = BigDecimal.valueOf(val / 1000000000000.00).setScale(5, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " T";
        } else if (val >= 1000000000.00) {
            value = BigDecimal.valueOf(val / 1000000000.00).setScale(5, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " G";
        } else if (val >= 1000000.00) {
            value = BigDecimal.valueOf(val / 1000000.00).setScale(5, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " M";
        } else if (val >= 1000) {
            value = BigDecimal.valueOf(val / 1000.00).setScale(1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " K";
        } else {
            // Below 1000, negatives included, the fraction is dropped and no suffix or space is
            // added, so 999.9 gives "999" and -2.5 gives "-2".
            value = new BigDecimal(val).setScale(0, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
        }

        return value;
    }

    /**
     * Scales decimal text by powers of 1000 and keeps at most two cut places through
     * formatBigDecimalTwo. isTruncate only controls the spacing: "1234567" gives "1.23M" when it
     * is true and "1.23 M" when it is false. Empty or null input counts as "0", and any other
     * non-numeric text makes the BigDecimal constructor throw NumberFormatException.
     */
    public static String formatNumberWithUnit(String num, boolean isTruncate) {
        if (TextUtils.isEmpty(num)) {
            num = "0";
        }
        BigDecimal bigDecimal = new BigDecimal(num);
        // Only the band test and the division use double. Each quotient becomes a BigDecimal with
        // its full binary expansion, and the later two-place cut trims that away.
        double val = bigDecimal.doubleValue();
        String value = "";
        String suffix = "";
        if (val >= 1000000000000000000.00) {
            value = new BigDecimal(val / 1000000000000000000.00).toPlainString();
            suffix = "E";
        } else if (val >= 1000000000000000.00) {
            value = new BigDecimal(val / 1000000000000000.00).toPlainString();
            suffix = "P";
        } else if (val >= 1000000000000.00) {
            value = new BigDecimal(val / 1000000000000.00).toPlainString();
            suffix = "T";
        } else if (val >= 1000000000.00) {
            value = new BigDecimal(val / 1000000000.00).toPlainString();
            suffix = "G";
        } else if (val >= 1000000.00) {
            value = new BigDecimal(val / 1000000.00).toPlainString();
            suffix = "M";
        } else if (val >= 1000) {
            value = new BigDecimal(val / 1000.00).toPlainString();
            suffix = "K";
        } else {
            // Below 1000 the original text is used, so its digits never pass through double. When
            // isTruncate is false this band still appends a space, so "12.5" gives "12.5 ".
            value = new BigDecimal(num).toPlainString();
            suffix = "";
        }
        if (isTruncate) {
            return formatBigDecimalTwo(new BigDecimal(value), true) + suffix;
        } else {
            return formatBigDecimalTwo(new BigDecimal(value), true) + " " + suffix;
        }
    }

    /**
     * Works like formatNumberWithUnit, but each quotient goes through formatDecimalAdaptive, whose
     * precision depends on the quotient. "1234567" gives about 1.234567, which lies between 1 and
     * 10 and keeps one place, so the result is "1.2M"; "12345" gives 12.345, above 10, so "12K".
     * No space is added, and with no empty-input guard "" throws NumberFormatException.
     */
    public static String formatNumberCompact(String num) {
        BigDecimal bigDecimal = new BigDecimal(num);
        double val = bigDecimal.doubleValue();
        String value = "";
        String suffix = "";
        if (val >= 1000000000000000000.00) {
            value = formatDecimalAdaptive(new BigDecimal(val / 1000000000000000000.00), true);
            suffix = "E";
        } else if (val >= 1000000000000000.00) {
            value = formatDecimalAdaptive(new BigDecimal(val / 1000000000000000.00), true);
            suffix = "P";
        } else if (val >= 1000000000000.00) {
            value = formatDecimalAdaptive(new BigDecimal(val / 1000000000000.00), true);
            suffix = "T";
        } else if (val >= 1000000000.00) {
            value = formatDecimalAdaptive(new BigDecimal(val / 1000000000.00), true);
            suffix = "G";
        } else if (val >= 1000000.00) {
            value = formatDecimalAdaptive(new BigDecimal(val / 1000000.00), true);
            suffix = "M";
        } else if (val >= 1000) {
            value = formatDecimalAdaptive(new BigDecimal(val / 1000.00), true);
            suffix = "K";
        } else {
            value = formatDecimalAdaptive(new BigDecimal(num), true);
            suffix = "";
        }
        return value + suffix;
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal text, so 0.1 enters as 0.1 rather than
     * as its binary expansion.
     */
    public static String formatDecimalAdaptive(double val, boolean isCompact) {
        return formatDecimalAdaptive(BigDecimal.valueOf(val), isCompact);
    }

    /**
     * First cuts or rounds to five places, then cuts again to a precision chosen from the value:
     * none above 10, one from 1 to 10, three from 0.01 up to 1, and four below 0.01, which covers
     * zero and negatives. With isCompact false, 0.0123456789 is rounded half-up to 0.01235 and
     * then cut to three places, "0.012".
     */
    public static String formatDecimalAdaptive(BigDecimal val, boolean isCompact) {
        // The band comes from the value before rounding, so 9.999996 with isCompact false rounds
        // to "10" but is still treated as the one-place band and stays "10".
        double doubleValue = val.doubleValue();
        String fmtVal = "";
        if (isCompact) {
            fmtVal = val.setScale(5, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
        } else {
            fmtVal = val.setScale(5, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        }
        if (doubleValue > 10) {
            fmtVal = formatPlainDecimals(fmtVal, 0);
        } else if (doubleValue < 1) {
            if (doubleValue < 0.01) {
                fmtVal = formatPlainDecimals(fmtVal, 4);
            } else {
                fmtVal = formatPlainDecimals(fmtVal, 3);
            }
        } else {
            fmtVal = formatPlainDecimals(fmtVal, 1);
        }
        return fmtVal;
    }

    /**
     * Keeps at most two places: isCompact cuts with ROUND_DOWN, otherwise the value is rounded
     * half-up. formatPlainDecimals then drops trailing zeros and adds a leading zero to bare
     * fractions, so 0.999 gives "0.99" when compact and "1" otherwise.
     */
    public static String formatBigDecimalTwo(BigDecimal val, boolean isCompact) {
        double doubleValue = val.doubleValue();
        String fmtVal = "";
        if (isCompact) {
            fmtVal = val.setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
        } else {
            fmtVal = val.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        }
        fmtVal = formatPlainDecimals(fmtVal, 2);
        return fmtVal;
    }

    /**
     * Band thresholds here are exclusive, so exactly 1000 stays unscaled as "1000 " plus the
     * suffix, while 1500 gives "1.5 K" plus the suffix. Every band cuts to two places, and the
     * suffix follows the unit letter, so 2,500,000 with "x" gives "2.5 Mx".
     */
    public static String formatWithUnitAndSuffix(double num, String suffix) {
        String value;
        if (num > 1000000000000000000.00) {
            value = BigDecimal.valueOf(num / 1000000000000000000.00)
                    .setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " E" + suffix;
        } else if (num > 1000000000000000.00) {
            value = BigDecimal.valueOf(num / 1000000000000000.00)
                    .setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " P" + suffix;
        } else if (num > 1000000000000.00) {
            value = BigDecimal.valueOf(num / 1000000000000.00)
                    .setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " T" + suffix;
        } else if (num > 1000000000.00) {
            value = BigDecimal.valueOf(num / 1000000000.00)
                    .setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " G" + suffix;
        } else if (num > 1000000.00) {
            value = BigDecimal.valueOf(num / 1000000.00)
                    .setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " M" + suffix;
        } else if (num > 1000) {
            value = BigDecimal.valueOf(num / 1000.00)
                    .setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " K" + suffix;
        } else {
            value = new BigDecimal(num)
                    .setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " " + suffix;
        }
        return value;
    }

    /**
     * Divides by the power of 1000 named by type and cuts to exactly two places, so 1234567 with
     * "M" gives "1.23"; an empty or unknown type divides by one. BigDecimal.equals also compares
     * scale, so only a zero with scale 0 returns "0" and 0.00 gives "0.00". Any exception,
     * including the NullPointerException from a null bd, is swallowed and the empty string is
     * returned.
     */
    public static String truncateByUnit(final BigDecimal bd, String type) {
        String val = "";
        try {
            if (BigDecimal.ZERO.equals(bd)) {
                return "0";
            }
            if (TextUtils.isEmpty(type)) {
                val = bd.divide(new BigDecimal(1), 2, RoundingMode.DOWN).toPlainString();
                return val;
            }
            switch (type) {
                case "E":
                    // Each power of ten used here is exactly representable as a double, so new
                    // BigDecimal gives a divisor with no binary error.
                    val = bd.divide(new BigDecimal(1000000000000000000.00), 2, RoundingMode.DOWN).toPlainString();
                    break;
                case "P":
                    val = bd.divide(new BigDecimal(1000000000000000.00), 2, RoundingMode.DOWN).toPlainString();
                    break;
                case "T":
                    val = bd.divide(new BigDecimal(1000000000000.00), 2, RoundingMode.DOWN).toPlainString();
                    break;
                case "G":
                    val = bd.divide(new BigDecimal(1000000000.00), 2, RoundingMode.DOWN).toPlainString();
                    break;
                case "M":
                    val = bd.divide(new BigDecimal(1000000.00), 2, RoundingMode.DOWN).toPlainString();
                    break;
                case "K":
                    val = bd.divide(new BigDecimal(1000.00), 2, RoundingMode.DOWN).toPlainString();
                    break;
                default:
                    val = bd.divide(new BigDecimal(1.00), 2, RoundingMode.DOWN).toPlainString();
                    break;
            }

        } catch (Exception e) {
        }
        return val;
    }

    /**
     * Divides in double by the power of 1000 named by type, or by one when type is empty or
     * unknown. The result is cut to two places and both are always shown, so 1500 with "K" gives
     * "1.50".
     */
    public static String scaleToUnit(double o, String type) {
        double val = 0;
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "E":
                    val = o / 1000000000000000000.00;
                    break;
                case "P":
                    val = o / 1000000000000000.00;
                    break;
                case "T":
                    val = o / 1000000000000.00;
                    break;
                case "G":
                    val = o / 1000000000.00;
                    break;
                case "M":
                    val = o / 1000000.00;
                    break;
                case "K":
                    val = o / 1000.00;
                    break;
                default:
                    val = o / 1.00;
                    break;
            }
        } else {
            val = o / 1.00;
        }
        // val + "" goes through Double.toString, which can produce exponent form such as "1.0E-5",
        // and the BigDecimal string constructor accepts that form. NaN or infinity gives text it
        // rejects, so it throws NumberFormatException.
        return new BigDecimal(val + "").setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
    }

    /**
     * Relies on scaleToUnit always returning exactly two places, so dropping the last three
     * characters removes ".xx" and leaves the cut whole part: 1500 with "K" gives "1.50" and then
     * "1".
     */
    public static String scaleToUnitTrimmed(double o, String type) {
        String val = scaleToUnit(o, type);
        return val.substring(0, val.length() - 3);
    }

    /**
     * Adds the default zone's raw and daylight offsets to the instant. After a parse done in the
     * default zone, this gives the true instant of a UTC wall-clock time: in a UTC+8 zone "12:00"
     * parses as 04:00 UTC, the eight hours added make it 12:00 UTC, and that formats as 20:00
     * local. An instant that was already correct is instead shifted by the offset.
     */
    public static Date convertUtcToLocal(Date date) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTime(date);
        // Changing the zone keeps the instant, so ZONE_OFFSET and DST_OFFSET then report the
        // default zone's values for that moment.
        cal.setTimeZone(TimeZone.getDefault());
        int offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
        cal.add(Calendar.MILLISECOND, offset);
        return cal.getTime();
    }

    /**
     * Returns epoch milliseconds for a UTC timestamp with a trailing literal Z, first trying the
     * form with milliseconds and then the form without. If neither parses, empty text included,
     * the current time is returned, so callers treat unreadable timestamps as now. A null string
     * makes parse throw NullPointerException, which is not caught.
     */
    public static long parseIsoToMillis(String str) {
        // Z is only a literal in the pattern, so parsing happens in the default zone and
        // convertUtcToLocal corrects the result.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        long millis = 0L;
        try {
            Date d = fmt.parse(str);
            d = convertUtcToLocal(d);
            millis = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            try {
                SimpleDateFormat fmtFallback = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                Date d = fmtFallback.parse(str);
                d = convertUtcToLocal(d);
                millis = d.getTime();
            } catch (ParseException ex) {
                ex.printStackTrace();
                millis = System.currentTimeMillis();
            }
        }
        return millis;
    }

    /**
     * Only the form with milliseconds is accepted. A timestamp without milliseconds, or any other
     * unparseable text, is returned unchanged, while empty or null input gives an empty string.
     */
    public static String formatIsoWithPattern(String str, String pattern) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Date d = fmt.parse(str);
            d = convertUtcToLocal(d);
            return sdf.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * A date with no time is parsed at local midnight. With toLocal the zone offset is then added,
     * so in a UTC-5 zone midnight becomes 19:00 of the previous day and a pattern that shows the
     * date prints the earlier day.
     */
    public static String formatDateWithPattern(String str, String pattern, boolean toLocal) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Date d = fmt.parse(str);
            if (toLocal) {
                d = convertUtcToLocal(d);
            }
            return sdf.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Builds relative text from whole days, then hours, then minutes, each found by integer
     * division, so 90 minutes ago gives the hour text with "1". A future timestamp makes every
     * quotient zero or negative and gives the just-now text, and so does unparseable input, since
     * parseIsoToMillis then returns the current time.
     */
    public static String formatRelativeTime(String str, boolean isHome, String pattern) {
        long now = System.currentTimeMillis();
        long millis = parseIsoToMillis(str);
        long diff = now - millis;
        long day = diff / (24 * 60 * 60 * 1000);
        if (day > 0) {
            // With isHome, anything eight or more whole days old is shown as an absolute date in
            // pattern, while exactly seven days still shows the count. Without isHome the day
            // count is used however large it is.
            if (isHome) {
                if (day > 7) {
                    return formatIsoWithPattern(str, pattern);
                } else {
                    // The {0} in the language-model template is replaced by the count.
                    return BaseApplication.getInstance().getLanguageModel().getTime_daybefore().replace("{0}", "" + day);
                }
            } else {
                return BaseApplication.getInstance().getLanguageModel().getTime_daybefore().replace("{0}", "" + day);
            }
        }
        long hour = diff / (60 * 60 * 1000);
        if (hour > 0) {
            return BaseApplication.getInstance().getLanguageModel().getTime_beforehour().replace("{0}", "" + hour);
        }
        long min = diff / (60 * 1000);
        if (min > 0) {
            return BaseApplication.getInstance().getLanguageModel().getTime_beforeminute().replace("{0}", "" + min);
        }
        long sec = diff / 1000;
        return BaseApplication.getInstance().getLanguageModel().getTime_justnow();
    }

    /**
     * Minutes are cut, so anything up to 10 minutes 59.999 seconds old counts as within ten
     * minutes. Future timestamps give a negative count and also return true, as does unparseable
     * text, which parseIsoToMillis maps to the current time.
     */
    public static boolean isWithinTenMinutes(String str) {
        long now = System.currentTimeMillis();
        long millis = parseIsoToMillis(str);
        long diff = now - millis;
        long min = diff / (60 * 1000);
        return min <= 10;
    }

    /**
     * Uses US symbols with no grouping, cuts extra digits and shows only the fraction digits that
     * are needed, so 3.14159 at scale 2 gives "3.14" and 2.0 gives "2".
     */
    public static String formatRoundDown(double num, int scale) {
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setMaximumFractionDigits(scale);
        nf.setRoundingMode(RoundingMode.DOWN);
        nf.setGroupingUsed(false);
        String val = nf.format(num);
        val = val.replace(",", ".");
        return val;
    }

    /**
     * type chooses the helper: 1 is grouped with places padded, 2 is plain with trailing zeros
     * trimmed, 3 is plain and padded, and 4 is grouped and trimmed; any other type returns the
     * plain decimal text as it is. With limit2, values of 100 or more drop to one place, so
     * 1234.5678 at scale 2 with type 1 gives "1,234.5".
     */
    public static String formatDoubleWithMode(double value, int scale, int type, boolean limit2) {
        // Only positive infinity is screened out; NaN and negative infinity reach
        // BigDecimal.valueOf, which throws NumberFormatException.
        if (value == Double.POSITIVE_INFINITY) {
            return "";
        }
        String result = "";
        if (limit2 && value >= 100) {
            scale = 1;
        }
        result = BigDecimal.valueOf(value).toPlainString();
        if (type == 1) {
            result = formatGroupedDecimals(result, scale);
        } else if (type == 2) {
            result = formatPlainDecimals(result, scale);
        } else if (type == 3) {
            result = formatPlainDecimalsPadded(result, scale);
        } else if (type == 4) {
            result = formatGroupedTrimmed(result, scale);
        }
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        // The helpers for types 1, 2 and 4 leave a negative fraction as "-.5" because they only
        // fix a leading dot, so the zero is inserted here.
        if (result.startsWith("-.")) {
            result = result.replace("-", "-0");
        }
        if (("0.00000").equals(result)) {
            return "0";
        }
        return result;
    }

    /**
     * Every band is grouped and always shows its places: five below 100, none above 10000 and one
     * otherwise. So 12.3 gives "12.30000", 100 gives "100.0" and 12345.6 gives "12,345", while
     * zero gives "0" because the helper turns "0.00000" into "0".
     */
    public static String formatGroupedAdaptive(double val) {
        String result = "";
        result = BigDecimal.valueOf(val).toPlainString();
        if (val < 100) {
            return formatGroupedDecimals(result, 5);
        }
        if (val > 10000) {
            return formatGroupedDecimals(result, 0);
        }
        return formatGroupedDecimals(result, 1);
    }

    /**
     * No grouping separators are produced. isForAll only chooses padded over trimmed places, five
     * below 100 and one otherwise, so 1.5 gives "1.50000" with isForAll and "1.5" without.
     */
    public static String formatWithOptionalGroup(double val, boolean isForAll) {
        String result = "";
        result = BigDecimal.valueOf(val).toPlainString();
        if (val < 100) {
            if (isForAll) {
                return formatPlainDecimalsPadded(result, 5);
            }
            return formatPlainDecimals(result, 5);
        }
        if (isForAll) {
            return formatPlainDecimalsPadded(result, 1);
        }
        return formatPlainDecimals(result, 1);
    }

    /**
     * Output is plain, not grouped: below 10000 two places are always shown and above that none,
     * so 3.1 gives "3.10" and 12345.67 gives "12345".
     */
    public static String formatGroupedTwo(double val) {
        String result = "";
        result = BigDecimal.valueOf(val).toPlainString();
        if (val < 10000) {
            result = formatPlainDecimalsPadded(result, 2);
        } else {
            result = formatPlainDecimalsPadded(result, 0);
        }
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        if (result.startsWith("-.")) {
            result = result.replace("-", "-0");
        }
        return result;
    }

    /**
     * Non-finite input shows as "0". Values strictly between 0 and 1 keep five places, and values
     * above 10000 drop every place without padding. Everything else, meaning zero, negatives and 1
     * to 10000, keeps two places. padded chooses zero-filled places for the first and last bands,
     * so 0.5 gives "0.50000" when padded and "0.5" otherwise.
     */
    public static String formatSafeDecimal(double num, boolean padded) {
        if (Double.isInfinite(num) || Double.isNaN(num)) {
            return "0";
        }
        String result = "";
        result = BigDecimal.valueOf(num).toPlainString();
        if (num < 1 && num > 0) {
            if (padded) {
                result = formatPlainDecimalsPadded(result, 5);
            } else {
                result = formatPlainDecimals(result, 5);
            }
        } else if (num > 10000) {
            result = formatPlainDecimals(result, 0);
        } else if (padded) {
            result = formatPlainDecimalsPadded(result, 2);
        } else {
            result = formatPlainDecimals(result, 2);
        }
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        if (result.startsWith("-.")) {
            result = result.replace("-", "-0");
        }
        return result;
    }

    /**
     * isCompact chooses the zero-padded helper, and its absence the trimmed one. With isForAll the
     * split is at 100, with five places below and one above; without it the split is at 1000, with
     * five below and two above. So 1234.5 gives "1234.5", or "1234.50" when compact.
     */
    public static String formatDecimalFlags(double num, boolean isCompact, boolean isForAll) {
        String result = "";
        result = BigDecimal.valueOf(num).toPlainString();
        if (isForAll) {
            if (num < 100) {
                if (isCompact) {
                    result = formatPlainDecimalsPadded(result, 5);
                } else {
                    result = formatPlainDecimals(result, 5);
                }
            } else {
                if (isCompact) {
                    result = formatPlainDecimalsPadded(result, 1);
                } else {
                    result = formatPlainDecimals(result, 1);
                }
            }
        } else {
            if (num < 1000) {
                if (isCompact) {
                    result = formatPlainDecimalsPadded(result, 5);
                } else {
                    result = formatPlainDecimals(result, 5);
                }
            } else {
                if (isCompact) {
                    result = formatPlainDecimalsPadded(result, 2);
                } else {
                    result = formatPlainDecimals(result, 2);
                }
            }
        }
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        if (result.startsWith("-.")) {
            result = result.replace("-", "-0");
        }
        return result;
    }

    /**
     * Grouped, with places always shown: two below 1000 and one from 1000 up, so 5 gives "5.00"
     * and 1234.56 gives "1,234.5".
     */
    public static String formatTwoOrOneDecimals(double val) {
        String result = BigDecimal.valueOf(val).toPlainString();
        if (val < 1000) {
            return formatGroupedDecimals(result, 2);
        } else {
            return formatGroupedDecimals(result, 1);
        }
    }

    /**
     * Any value of 1 or more is forced to two places whatever scale says, and below 1 the caller's
     * scale applies. type chooses the helper as in formatDoubleWithMode, and any other type
     * returns the plain decimal text, so 0.5 with type 5 gives "0.5".
     */
    public static String formatFixedMode(double val, int scale, int type) {
        String result = "";
        if (val >= 1) {
            scale = 2;
        }
        result = BigDecimal.valueOf(val).toPlainString();
        if (type == 1) {
            result = formatGroupedDecimals(result, scale);
        } else if (type == 2) {
            result = formatPlainDecimals(result, scale);
        } else if (type == 3) {
            result = formatPlainDecimalsPadded(result, scale);
        } else if (type == 4) {
            result = formatGroupedTrimmed(result, scale);
        }
        if (("0.00000").equals(result)) {
            return "0";
        }
        return result;
    }

    /**
     * Matches when the text holds at least one ASCII digit. Since . does not match line breaks,
     * text where a line break comes before the digit returns false, and null throws
     * NullPointerException.
     */
    public static boolean containsDigit(String s) {
        return Pattern.compile(".*\\d+.*").matcher(s).matches();
    }

    // Helper to format with grouping separators and precision
    public static String formatGroupedDecimals(String value, int precision) {
        // Text with no digit, such as "-" or ".", returns "0" before reaching the BigDecimal
        // constructor; digits mixed with other characters still throw there.
        if (TextUtils.isEmpty(value) || !containsDigit(value)) {
            return "0";
        }

        DecimalFormat df;
        // Zero-filled patterns always print exactly precision places. A precision outside 0 to 5
        // uses the two-place pattern while truncateDecimals still cuts at the requested precision,
        // so DecimalFormat's half-even rounding then decides the last shown digit.
        switch (precision) {
            case 0:
                df = new DecimalFormat("###,###");
                break;
            case 1:
                df = new DecimalFormat("###,###.0");
                break;
            case 2:
                df = new DecimalFormat("###,###.00");
                break;
            case 3:
                df = new DecimalFormat("###,###.000");
                break;
            case 4:
                df = new DecimalFormat("###,###.0000");
                break;
            case 5:
                df = new DecimalFormat("###,###.00000");
                break;
            default:
                df = new DecimalFormat("###,###.00");
                break;
        }

        // Fixing the separators makes the output use '.' and ',' whatever the device locale; the
        // other symbols still come from that locale.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(',');
        df.setDecimalFormatSymbols(symbols);

        // Commas are removed first, so grouped text, such as an earlier result of this method, is
        // accepted.
        String cleanValue = value.replace(",", "");
        // Cutting the text first means DecimalFormat never gets more digits than it shows, so its
        // default half-even rounding never applies; 1.999 at two places stays "1.99".
        String truncated = truncateDecimals(cleanValue, precision);
        BigDecimal bigDecimal = new BigDecimal(truncated);
        String formatted = df.format(bigDecimal);

        // These patterns require no integer digit, so 0.5 formats as ".5" until the zero is added.
        if (formatted.startsWith(".")) {
            formatted = "0" + formatted;
        }
        if (formatted.equals("0.00000")) {
            return "0";
        }
        return formatted;
    }

    // Helper to format with grouping and trimmed zeros
    public static String formatGroupedTrimmed(String value, int precision) {
        if (TextUtils.isEmpty(value) || !containsDigit(value)) {
            return "0";
        }

        DecimalFormat df;
        // The '#' fraction digits drop trailing zeros, so 2.50 at precision 2 gives "2.5" and 2.0
        // gives "2".
        switch (precision) {
            case 0:
                df = new DecimalFormat("###,###");
                break;
            case 1:
                df = new DecimalFormat("###,###.#");
                break;
            case 2:
                df = new DecimalFormat("###,###.##");
                break;
            case 3:
                df = new DecimalFormat("###,###.###");
                break;
            case 4:
                df = new DecimalFormat("###,###.####");
                break;
            case 5:
                df = new DecimalFormat("###,###.#####");
                break;
            default:
                df = new DecimalFormat("###,###.##");
                break;
        }

        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(',');
        df.setDecimalFormatSymbols(symbols);

        // Commas are not removed here, so grouped input reaches new BigDecimal and throws
        // NumberFormatException.
        String truncated = truncateDecimals(value, precision);
        BigDecimal bigDecimal = new BigDecimal(truncated);
        String formatted = df.format(bigDecimal);

        if (formatted.startsWith(".")) {
            formatted = "0" + formatted;
        }
        if (formatted.equals("0.00000")) {
            return "0";
        }
        return formatted;
    }

    // Helper to format plain decimals (no grouping)
    public static String formatPlainDecimals(String value, int precision) {
        // Only emptiness is checked; text that holds no usable number throws NumberFormatException
        // from new BigDecimal.
        if (TextUtils.isEmpty(value)) {
            return "0";
        }

        DecimalFormat df;
        // The patterns have no grouping character and do not limit integer digits, so 1234567.891
        // at precision 2 gives "1234567.89".
        switch (precision) {
            case 0:
                df = new DecimalFormat("######");
                break;
            case 1:
                df = new DecimalFormat("######.#");
                break;
            case 2:
                df = new DecimalFormat("######.##");
                break;
            case 3:
                df = new DecimalFormat("######.###");
                break;
            case 4:
                df = new DecimalFormat("######.####");
                break;
            case 5:
                df = new DecimalFormat("######.#####");
                break;
            default:
                df = new DecimalFormat("######.##");
                break;
        }

        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);

        String truncated = truncateDecimals(value, precision);
        BigDecimal bigDecimal = new BigDecimal(truncated);
        String formatted = df.format(bigDecimal);

        if (formatted.startsWith(".")) {
            formatted = "0" + formatted;
        }
        if (formatted.equals("0.00000")) {
            return "0";
        }
        return formatted;
    }

    // Helper to format plain decimals with padding
    public static String formatPlainDecimalsPadded(String value, int precision) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }

        DecimalFormat df;
        // Zero-filled fraction patterns always print precision places, so 3.1 at precision 2 gives
        // "3.10"; a precision outside 0 to 5 falls back to two places.
        switch (precision) {
            case 0:
                df = new DecimalFormat("######");
                break;
            case 1:
                df = new DecimalFormat("######.0");
                break;
            case 2:
                df = new DecimalFormat("######.00");
                break;
            case 3:
                df = new DecimalFormat("######.000");
                break;
            case 4:
                df = new DecimalFormat("######.0000");
                break;
            case 5:
                df = new DecimalFormat("######.00000");
                break;
            default:
                df = new DecimalFormat("######.00");
                break;
        }

        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);

        String truncated = truncateDecimals(value, precision);
        BigDecimal bigDecimal = new BigDecimal(truncated);
        String formatted = df.format(bigDecimal);

        if (formatted.startsWith(".")) {
            formatted = "0" + formatted;
        }
        // A negative fraction comes out of these patterns as "-.50", and inserting the zero gives
        // "-0.50".
        if (formatted.startsWith("-.")) {
            formatted = formatted.replace("-", "-0");
        }
        // Zero at precision 5 prints as "0.00000" once the leading zero is added and is reduced to
        // "0"; other precisions keep their zeros, as in "0.00".
        if (formatted.equals("0.00000")) {
            return "0";
        }
        return formatted;
    }

    /**
     * Removes every character that is not an ASCII digit, signs and decimal points included, so
     * "-1.5" gives "15"; null throws from the matcher.
     */
    public static String stripNonDigits(String value) {
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(value);
        return matcher.replaceAll("").trim();
    }

    /**
     * Cuts text after the given number of decimal places without rounding, so "3.14159" at
     * precision 2 gives "3.14". Text with fewer places, or with no point, is returned unchanged.
     */
    public static String truncateDecimals(String value, int precision) {
        String truncated = "";
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        if (value.contains(".")) {
            String suffix = value.substring(value.indexOf("."));
            if (suffix.length() >= precision + 1) {
                // At precision 0 the point itself is kept, so "12.7" becomes "12.", which new
                // BigDecimal reads as 12.
                truncated = value.substring(0, value.indexOf(".") + precision + 1);
            } else {
                truncated = value;
            }
        } else {
            truncated = value;
        }
        return truncated;
    }

    /**
     * Formats the current moment as year-month-day in the device's default zone.
     */
    public static String getTodayDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Scales by powers of 1000 up to G and always shows one cut place, so 1500 gives "1.5 K", 2000
     * gives "2.0 K" and the int maximum gives "2.1 G". Values below 1000, negatives included,
     * print as the plain integer.
     */
    public static String formatIntWithUnit(int num) {
        double val = new BigDecimal(num).doubleValue();
        String value = "";
        if (val >= 1000000000.00) {
            value = BigDecimal.valueOf(val / 1000000000.00).setScale(1, BigDecimal.ROUND_DOWN).toPlainString() + " G";
        } else if (val >= 1000000.00) {
            value = BigDecimal.valueOf(val / 1000000.00).setScale(1, BigDecimal.ROUND_DOWN).toPlainString() + " M";
        } else if (val >= 1000) {
            value = BigDecimal.valueOf(val / 1000.00).setScale(1, BigDecimal.ROUND_DOWN).toPlainString() + " K";
        } else {
            value = "" + num;
        }
        return value;
    }

    /**
     * Thresholds are inclusive, so exactly 1000 gives "K". Values below 1000, negatives and NaN
     * give an empty string.
     */
    public static String getUnitSuffix(double val) {
        String suffix = "";
        if (val >= 1000000000000000000.00) {
            suffix = "E";
        } else if (val >= 1000000000000000.00) {
            suffix = "P";
        } else if (val >= 1000000000000.00) {
            suffix = "T";
        } else if (val >= 1000000000.00) {
            suffix = "G";
        } else if (val >= 1000000.00) {
            suffix = "M";
        } else if (val >= 1000) {
            suffix = "K";
        }

        return suffix;
    }
}
