/*
 * Millisecond counts for common time units as int constants, each built from the one before: 1000
 * ms, 60 seconds, 60 minutes, 24 hours.
 */
package app.util2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description 时间常数
 */
public final class TimeConstants {

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeUnitMarker {
    }

    /**
     * 毫秒
     */
    public static final int MSEC = 1;

    public static final int SECOND = 1000;

    public static final int MINUTE = 60000;

    public static final int HOUR = 3600000;

    public static final int DAY = 86400000;


}
