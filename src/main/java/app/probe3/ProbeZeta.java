/*
 * Holds standalone methods and no fields, so calls do not interact and may come in any order.
 * Static methods print a fixed line whatever they are passed. Instance methods return a fresh
 * Date, throw an unchecked RuntimeException wrapping a checked Exception, compare successive
 * readings of the wall clock and print which case held, or run an empty loop ten times.
 */
package app.probe3;

import java.util.Date;

public class ProbeZeta {
    /**
     * Never reads args, so the output does not depend on its length or on whether it is null.
     */
    public static void printLinkOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printLinkTwo(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date built at call time; each result is its own mutable object.
     */
    public Date currentDateM() {
        Date now = new Date();
        return now;
    }

    /**
     * Takes one reading into before, then a fresh reading for each comparison. With before 9000, a
     * second read of 9001 and a third of 9002, neither of the first two tests holds and the
     * forward message prints.
     */
    public void checkClockSpanA() {
        long before = System.currentTimeMillis();
        // System.currentTimeMillis tracks wall time, so this holds only if the clock was set back
        // between the first two reads.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            // Printed when the third read matches before, meaning no millisecond passed since the
            // first read.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSpanB() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSpanC() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws: the checked Exception is caught and rethrown unchecked, so this needs no
     * throws clause, and getCause() returns the original with message Failed.
     */
    public void throwWrappedSpan() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateN() {
        Date now = new Date();
        return now;
    }

    public void checkClockSpanD() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs ten iterations, i from 0 to 9, with an empty body and no visible effect.
     */
    public void spinTenTimesQ() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwWrappedSpanB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateO() {
        Date now = new Date();
        return now;
    }

    public void checkClockSpanE() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinTenTimesR() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwWrappedSpanC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSpanF() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateP() {
        Date now = new Date();
        return now;
    }

    public void spinTenTimesN() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTenTimesO() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTenTimesP() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
