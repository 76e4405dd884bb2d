/*
 * Formats millisecond times as date texts with SimpleDateFormat. It also turns millisecond
 * durations into unit texts, largest unit first, using the parallel UNIT_MILLIS and UNIT_NAMES
 * arrays. Many public methods only forward to formatDate, formatRemainTime, formatDuration or
 * formatActiveTime under other names, so changing one of those changes all its aliases. Dates,
 * calendar fields and "today" follow the device's default time zone and locale.
 */
package app.util2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration texts. Times and durations are in milliseconds.
 */
public class DateUtils2 {

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * UNIT_MILLIS and UNIT_NAMES are indexed together, so each entry must keep the same position
     * in both arrays.
     */
    private static final long[] UNIT_MILLIS = {DAY, HOUR, MINUTE, SECOND};
    private static final String[] UNIT_NAMES = {"天", "小时", "分钟", "秒"};

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String CLOCK = "HH:mm:ss";

    /**
     * defaultPattern gives the date-only pattern, while getDefaultPattern gives date and time.
     */
    public static String defaultPattern() {
        return DATE;
    }

    public static String getDefaultPattern() {
        return DATE_TIME;
    }

    public static String getDefaultFormat() {
        return DATE_TIME;
    }

    public static String getDateFormat() {
        return DATE;
    }

    public static String getDatePattern() {
        return DATE;
    }

    public static String getCountdownPattern() {
        return CLOCK;
    }

    public static String getDurationPattern() {
        return CLOCK;
    }

    public static String format(long time) {
        return formatDate(time, DATE);
    }

    public static String formatDate(long time) {
        return formatDate(time, DATE);
    }

    public static String formatDate(long time, String pattern) {
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between calls. An invalid pattern makes the constructor throw IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatDateTime(long time) {
        return formatDate(time, DATE_TIME);
    }

    public static String formatDateTime(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    public static String formatTime(long time, String pattern) {
        return formatDate(time, pattern);
    }

    public static String formatTime(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    /**
     * A remaining time in its largest unit, e.g. "7天", "5小时", "3分钟".
     */
    public static String formatTime(long duration) {
        return formatRemainTime(duration);
    }

    public static String formatRemainTime(long duration) {
        // The loop stops before the last unit, so days, hours and minutes are tried in turn and
        // seconds are the fallback. For example, 5,400,000 ms is at least an hour, giving 5400000
        // / 3600000 = 1 followed by the hour name; the remainder is dropped.
        for (int i = 0; i < UNIT_MILLIS.length - 1; i++) {
            if (duration >= UNIT_MILLIS[i]) {
                return (duration / UNIT_MILLIS[i]) + UNIT_NAMES[i];
            }
        }
        // Under a minute the value is given in seconds, so 45,000 ms gives 45. A negative duration
        // is clamped to 0 seconds.
        return Math.max(0, duration / SECOND) + UNIT_NAMES[UNIT_MILLIS.length - 1];
    }

    public static String formatExpireTime(long duration) {
        return formatRemainTime(duration);
    }

    public static String formatExpireDate(long duration) {
        return formatRemainTime(duration);
    }

    public static String formatExpiration(long duration) {
        return formatRemainTime(duration);
    }

    /**
     * Every non-zero unit from days down to seconds, e.g. "1天2小时".
     */
    public static String formatDuration(long duration) {
        return formatDuration(duration, 0, UNIT_MILLIS.length);
    }

    /**
     * At most maxUnits non-zero units, largest first.
     */
    public static String formatDuration(long duration, int maxUnits) {
        return formatDuration(duration, 0, maxUnits);
    }

    /**
     * At most maxUnits non-zero units, starting at unit firstUnit (0 days, 1 hours, 2 minutes, 3
     * seconds); the larger units are folded into the first one.
     */
    public static String formatDuration(long duration, int firstUnit, int maxUnits) {
        StringBuilder builder = new StringBuilder();
        long rest = Math.max(0, duration);
        int count = 0;
        // Each pass takes the whole count of the unit and keeps the remainder for the next pass.
        // Once a unit has been written, later zero units still use up the maxUnits budget. For
        // example, one day plus five minutes with maxUnits 2 writes the day, counts the zero hours
        // as the second unit and stops, so only the day is shown.
        for (int i = firstUnit; i < UNIT_MILLIS.length && count < maxUnits; i++) {
            long value = rest / UNIT_MILLIS[i];
            rest = rest % UNIT_MILLIS[i];
            if (value > 0) {
                builder.append(value).append(UNIT_NAMES[i]);
                count++;
            } else if (count > 0) {
                count++;
            }
        }
        if (builder.length() == 0) {
            // When nothing was written, a zero is shown in the last unit the call could reach,
            // capped at seconds. For example, formatDuration(500) has firstUnit 0 and maxUnits 4,
            // so the index is min(3, 0 + 4 - 1) = 3 and the text is 0 seconds.
            builder.append(0).append(UNIT_NAMES[Math.min(UNIT_MILLIS.length - 1, Math.max(firstUnit, 0) + Math.max(maxUnits, 1) - 1)]);
        }
        return builder.toString();
    }

    /**
     * A duration in a clock pattern of dd, HH, mm and ss; HH counts all hours when there is no dd.
     */
    public static String formatDuration(long duration, String pattern) {
        long rest = Math.max(0, duration);
        boolean hasDays = pattern.contains("dd");
        long days = rest / DAY;
        // Without a dd field the days are folded into HH: 26 hours 5 minutes with "HH:mm:ss" gives
        // "26:05:00". With dd in the pattern, the same duration shows 01 days and 02 hours.
        long hours = hasDays ? (rest % DAY) / HOUR : rest / HOUR;
        long minutes = (rest % HOUR) / MINUTE;
        long seconds = (rest % MINUTE) / SECOND;
        return pattern.replace("dd", two(days)).replace("HH", two(hours))
                .replace("mm", two(minutes)).replace("ss", two(seconds));
    }

    private static String two(long value) {
        // Only single digits are padded, so 100 or more hours appear with three digits.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static String formatRemaining(long endTime, long now, int maxUnits) {
        // A past endTime gives a negative duration, which formatDuration shows as zero.
        return formatDuration(endTime - now, maxUnits);
    }

    public static String formatVoiceTime(long duration) {
        // At most two units are shown, so 1 hour 30 minutes 10 seconds gives hours and minutes
        // only.
        return formatDuration(duration, 2);
    }

    /**
     * Whole days in the duration.
     */
    public static String formatDays(long duration) {
        return String.valueOf(Math.max(0, duration) / DAY);
    }

    /**
     * Whole days since the given time.
     */
    public static long getDuration(long since) {
        // Integer division drops the partial day, and a since value in the future counts as 0
        // days.
        return Math.max(0, System.currentTimeMillis() - since) / DAY;
    }

    /**
     * How many limit-long periods lie between the two times.
     */
    public static long getTimeDiff(long current, long history, long limit) {
        // limit must not be zero, or the division throws ArithmeticException. The result truncates
        // toward zero and is negative when history is later than current.
        return (current - history) / limit;
    }

    /**
     * "刚刚", "5分钟前", "3小时前", "2天前", or the date after 30 days.
     */
    public static String formatActiveTime(long time) {
        // A time in the future gives a negative elapsed value and falls into the first branch.
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed < MINUTE) {
            return "刚刚";
        } else if (elapsed < HOUR) {
            return (elapsed / MINUTE) + "分钟前";
        } else if (elapsed < DAY) {
            return (elapsed / HOUR) + "小时前";
        } else if (elapsed < 30 * DAY) {
            return (elapsed / DAY) + "天前";
        }
        return formatDate(time);
    }

    public static String formatLastActive(long time) {
        return formatActiveTime(time);
    }

    public static String formatLastActiveTime(long time) {
        return formatActiveTime(time);
    }

    /**
     * "HH:mm" today, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm".
     */
    public static String formatChatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (isToday(time)) {
            return formatDate(time, "HH:mm");
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return formatDate(time, "MM-dd HH:mm");
        }
        return formatDate(time, "yyyy-MM-dd HH:mm");
    }

    public static boolean isToday(long time) {
        // Comparing yyyyMMdd strings matches the calendar day, not a 24-hour window.
        return formatDate(time, "yyyyMMdd").equals(today());
    }

    /**
     * Today as yyyyMMdd, for per-day keys.
     */
    public static String today() {
        return formatDate(System.currentTimeMillis(), "yyyyMMdd");
    }

    public static String getToday() {
        return today();
    }

    public static String getCurrentDate() {
        return formatDate(System.currentTimeMillis(), DATE);
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Full years from the birthday until today.
     */
    public static int getAge(long birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year is taken off while this year's birthday is still ahead. The result never goes
        // below 0, which also covers a birthday in the future.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * Entry m is the day in month m on which the next name starts. CONSTELLATIONS has 13 names so
     * that month + 1 stays in range for the last month, and its last entry repeats the first.
     */
    private static final int[] CONSTELLATION_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    public static String getConstellation(long birthday) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        int month = birth.get(Calendar.MONTH);
        int day = birth.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, matching the array index. For example, month 0 day 10 is
        // before 20 and gives CONSTELLATIONS[0], while day 25 gives CONSTELLATIONS[1].
        return day < CONSTELLATION_START_DAYS[month] ? CONSTELLATIONS[month] : CONSTELLATIONS[month + 1];
    }
}
