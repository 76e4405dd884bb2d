/*
 * Groups static greeting printers with instance helpers that sample the wall clock, build Date
 * values, throw wrapped exceptions or run empty counting loops. No method reads or writes a field,
 * so the class holds no state and calls may come in any order. The clock checks print one of three
 * fixed lines to standard output, the Date helpers return a fresh instance per call, and the
 * failure helpers never return normally.
 */
package app.demo;

import java.util.Date;

public class ClockChecks {

    /**
     * Ignores args, which may be null or empty, and prints the same fixed line as every other
     * print method here.
     */
    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printIntro(String[] args) {
        System.out.println("Hello");
    }

    public static void printSplash(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each comparison takes its own clock reading, so the two tests see different samples. With
     * before at 1000, a first read of 1000 fails the less-than test, and a second read of 1001
     * then fails the equality test too, so the last branch runs. The first branch runs only when
     * the system wall clock is set backwards between reads.
     */
    public void checkClockSkew() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if  (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDrift() {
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
     * Each call builds a new Date holding the current time to the millisecond, so a caller can
     * change the result without affecting anyone else.
     */
    public Date currentDate() {
        Date today = new Date();
        return today;
    }

    /**
     * Always ends by throwing an unchecked RuntimeException whose cause is the checked Exception,
     * so callers need no throws clause. Its message becomes the cause's toString,
     * "java.lang.Exception: Failed".
     */
    public void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Runs ten empty iterations, tick 0 through 9, and leaves no result or state behind.
     */
    public void spinWait() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    public void checkClockStall() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if  (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date todayStamp() {
        Date current = new Date();
        return current;
    }

    public void throwChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date nowDate() {
        Date now = new Date();
        return now;
    }

    public void idleSpin() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    public void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date timestampNow() {
        Date ts = new Date();
        return ts;
    }

    public void checkClockJitter() {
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
     * Same shape as wrapFailure: the catch block converts the checked exception, so this method
     * can never finish normally.
     */
    public void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
