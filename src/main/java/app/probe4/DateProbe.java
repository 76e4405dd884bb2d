/*
 * Standalone probe methods that share no fields and can run in any order: static "Hello" printers
 * that ignore their argument, Date factories, a clock check that classifies successive
 * System.currentTimeMillis readings, empty ten-step loops, and throwers that wrap a checked
 * Exception in a RuntimeException. Methods with the same prefix have identical bodies.
 */
package app.probe4;

import java.util.Date;

public class DateProbe {
    public static void printHelloOne(String[] arg) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] arg) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] arg) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] arg) {
        System.out.println("Hello");
    }

    /**
     * Each call makes a fresh Date, holding the time at construction to the millisecond.
     */
    public Date currentDateOne() {
        return new Date();
    }

    public void checkClockOne() {
        long t1 = System.currentTimeMillis();
        // The condition takes a second reading and compares it with t1. It is true only if the
        // wall clock was set back between the two reads.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinOne() {
        // Runs i from 0 to 9 with no work and no result, leaving no observable effect.
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public void checkClockTwo() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateTwo() {
        return new Date();
    }

    public Date currentDateThree() {
        return new Date();
    }

    public void throwWrappedOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // This line is always reached, since the try block only throws, and the original
            // Exception is kept as the cause.
            throw new RuntimeException(ex);
        }
    }

    public Date currentDateFour() {
        return new Date();
    }

    public void spinThree() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public void spinFour() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public void spinFive() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public void spinSix() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public Date currentDateFive() {
        return new Date();
    }

    public void spinSeven() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public void checkClockThree() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

}
