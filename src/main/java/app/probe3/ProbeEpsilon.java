/*
 * Defines methods that each stand alone, with no fields and no shared state, so calls need no
 * particular order. Static methods print a fixed line. Instance methods hand out a freshly built
 * Date, throw a RuntimeException that wraps a checked Exception, print a comparison of clock
 * readings, or spin through an empty loop of ten steps.
 */
package app.probe3;

import java.util.Date;

public class ProbeEpsilon {
    /**
     * The args array is never touched, so null, empty and full arrays all print the same line.
     */
    public static void printEchoAlpha(String[] args) {
        System.out.println("Hello");
    }

    public static void printEchoBeta(String[] args) {
        System.out.println("Hello");
    }

    public static void printEchoGamma(String[] args) {
        System.out.println("Hello");
    }

    public static void printEchoDelta(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throws a new checked Exception and catches it at once, so the method always exits by
     * throwing the unchecked wrapper; getCause() returns the Exception with message Failed.
     */
    public void throwWrappedLink() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Every call allocates its own Date holding the moment of creation in milliseconds.
     */
    public Date currentDateI() {
        Date now = new Date();
        return now;
    }

    public void throwWrappedLinkB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Three clock reads take part: before, one for the less-than test and one for the equality
     * test. With before 7000 and reads 6999 then 7000, the first test holds and the backwards
     * message prints.
     */
    public void checkClockLinkA() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            // Printed only if wall time went back between readings, for example after a system
            // clock change.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateJ() {
        Date now = new Date();
        return now;
    }

    /**
     * Iterates ten times, i from 0 to 9, doing nothing in the body.
     */
    public void spinTenTimesK() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwWrappedLinkC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinTenTimesL() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkClockLinkB() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockLinkC() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedLinkD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockLinkD() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateK() {
        Date now = new Date();
        return now;
    }

    public void spinTenTimesM() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDateL() {
        Date now = new Date();
        return now;
    }

    public void spinTenTimesJ() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
