/*
 * Collects standalone methods that share no fields or state, so any call order works. Static
 * methods each print one fixed line. Instance methods produce a new Date, throw a RuntimeException
 * whose cause is a checked Exception, compare millisecond clock readings and print which case
 * holds, or loop ten times with no body.
 */
package app.probe3;

import java.util.Date;

public class ProbeDelta {
    /**
     * Ignores its argument array and writes the same line to standard output with a line
     * separator.
     */
    public static void printRelayOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printRelayTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printRelayThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printRelayFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Stores one clock reading, then reads the clock again for each test below. With before 2000
     * and later reads 2001 and 2001, the first test fails, the equality fails against 2001, and
     * the forward message prints.
     */
    public void checkClockTickC() {
        long before = System.currentTimeMillis();
        // Can hold when the system clock is adjusted backwards, because currentTimeMillis reports
        // wall time and not a steady counter.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            // Reached only when the third reading equals before, which means both later readings
            // fell within the same millisecond as before.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTickD() {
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
     * Runs ten empty passes, i from 0 to 9, with no side effect.
     */
    public void spinTenTimesG() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkClockTickE() {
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
     * Builds a new Date on each call, so two results never share an object even when their times
     * are equal.
     */
    public Date currentDateD() {
        Date now = new Date();
        return now;
    }

    /**
     * Always throws; wrapping in RuntimeException turns the checked Exception into an unchecked
     * one, kept as the cause.
     */
    public void throwWrappedSignal() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTickF() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateE() {
        Date now = new Date();
        return now;
    }

    public void checkClockTickG() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinTenTimesH() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDateF() {
        Date now = new Date();
        return now;
    }

    public void spinTenTimesI() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDateG() {
        Date now = new Date();
        return now;
    }

    public Date currentDateH() {
        Date now = new Date();
        return now;
    }

    public void throwWrappedSignalB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedSignalC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
