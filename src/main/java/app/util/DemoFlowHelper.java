/*
 * Sample methods without state: six static greeters, Date factories for the current instant, empty
 * ten-step loops, clock comparisons that print a message, and two fail methods that throw wrapped
 * exceptions. The methods share nothing, and only the Date methods return a value.
 */
package app.util;

import java.util.Date;

public class DemoFlowHelper {

    /**
     * Ignores its argument and writes Hello plus a newline to System.out; the other five greeters
     * do the same.
     */
    public static void greetOne(String[] a) {
        System.out.println("Hello");
    }

    public static void greetTwo(String[] a) {
        System.out.println("Hello");
    }

    public static void greetThree(String[] a) {
        System.out.println("Hello");
    }

    public static void greetFour(String[] a) {
        System.out.println("Hello");
    }

    public static void greetFive(String[] a) {
        System.out.println("Hello");
    }

    public static void greetSix(String[] a) {
        System.out.println("Hello");
    }

    /**
     * Returns a fresh Date set to the current time; the later Date methods build theirs the same
     * way.
     */
    public Date today() {
        return new Date();
    }

    public Date timestamp() {
        return new Date();
    }

    /**
     * The loop variable runs from 0 through 9, and the body is empty.
     */
    public void spinTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Three separate clock reads decide the branch. With nowMs = 500, a second read of 500 skips
     * the first case, and a third read of 500 or 501 chooses between the stood-still and forward
     * messages. The backward message needs the system clock to be moved back.
     */
    public void checkClock() {
        long nowMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClock() {
        long nowMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Every call throws a RuntimeException wrapping an Exception with message Failed; getCause()
     * returns that inner exception.
     */
    public void failWithWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date now() {
        return new Date();
    }

    public void pauseTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void verifyClock() {
        long nowMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date updatedDate() {
        return new Date();
    }

    /**
     * The Date carries no zone; UTC or local time appears only when it is formatted.
     */
    public Date nowUtc() {
        return new Date();
    }
}
