/*
 * Combines five static greeting printers, four instance methods that each return a newly created
 * Date for the moment of the call, six clock checks that print one of three fixed lines, two
 * methods that always throw a wrapped exception, and three empty ten-step loops. None of them
 * shares state through fields, and each call stands alone.
 */
package app.demo;

import java.util.Date;

public class RangeChecks {

    /**
     * args is accepted but never used, so callers may pass null.
     */
    public static void printMorning(String[] args) {
        System.out.println("Hello");
    }

    public static void printEvening(String[] args) {
        System.out.println("Hello");
    }

    public static void printNoon(String[] args) {
        System.out.println("Hello");
    }

    public static void printMidnight(String[] args) {
        System.out.println("Hello");
    }

    public static void printDusk(String[] args) {
        System.out.println("Hello");
    }

    /**
     * startDate and endDate both return the current time. Called back to back, they usually hold
     * equal or nearly equal milliseconds, and endDate is not guaranteed to be later, because the
     * wall clock can be adjusted.
     */
    public Date startDate() {
        Date today = new Date();
        return today;
    }

    public Date endDate() {
        Date current = new Date();
        return current;
    }

    /**
     * Each branch test reads System.currentTimeMillis() again instead of reusing one sample, so
     * the equal case needs two more reads that both match before. For example, with before at
     * 2000, reads of 2000 and 2000 print the second line.
     */
    public void checkClockRatio() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if  (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOffset() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if  (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws inside the try block and catches its own exception at once. The RuntimeException that
     * escapes carries it as the cause, with the message "java.lang.Exception: Failed".
     */
    public void throwFromCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date lastDate() {
        Date now = new Date();
        return now;
    }

    public Date firstDate() {
        Date ts = new Date();
        return ts;
    }

    public void throwNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockBias() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if  (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDelta() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if  (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Makes the same three-way choice as the other clock checks: backward, unchanged or forward,
     * judged against the reading stored in before.
     */
    public void checkClockSpan() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if  (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockWindow() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if  (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The loop bound of 10 is fixed; tick is local and is discarded when the method returns.
     */
    public void iterateTen() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    public void repeatTen() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    /**
     * Like iterateTen and repeatTen, completes ten empty passes and returns.
     */
    public void cycleTen() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }
}
