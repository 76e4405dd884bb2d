/*
 * Offers self-contained methods with no fields, so nothing is shared between calls and any order
 * is fine. Static methods print one constant line. Instance methods create a current Date, throw a
 * RuntimeException built around a checked Exception, print how clock readings compare, or run an
 * empty loop of ten counts.
 */
package app.probe3;

import java.util.Date;

public class ProbeEta {
    /**
     * Prints the same text for any args, since the array is never used; null causes no error here.
     */
    public static void printPulseOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printPulseTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printPulseThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printPulseFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printPulseFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Ends only by throwing: the caught Exception becomes the cause of the RuntimeException, so
     * callers can recover the message Failed through getCause().
     */
    public void throwWrappedPulse() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Allocates a new Date on each call, so changing one returned value never affects another.
     */
    public Date currentDateQ() {
        Date now = new Date();
        return now;
    }

    /**
     * Each comparison reads the clock again instead of comparing against a single second reading.
     * With before 40, a read of 41, then 41, the backwards and equal tests both fail and the
     * forward message prints.
     */
    public void checkClockPulseA() {
        long before = System.currentTimeMillis();
        // Holds only when the second reading is earlier than before, which can happen if the
        // system wall clock is stepped back.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedPulseB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts from 0 to 9 and exits, with an empty body and no effect.
     */
    public void spinTenTimesS() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkClockPulseB() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateR() {
        Date now = new Date();
        return now;
    }

    public Date currentDateS() {
        Date now = new Date();
        return now;
    }

    public void spinTenTimesT() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwWrappedPulseC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedPulseD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockPulseC() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockPulseD() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateT() {
        Date now = new Date();
        return now;
    }

    public Date currentDateU() {
        Date now = new Date();
        return now;
    }
}
