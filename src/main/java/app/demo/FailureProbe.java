/*
 * Collects helpers that throw a wrapped failure, print clock-ordering messages, return the current
 * time as a Date, or run ten-step empty loops. None of them touches a field, so an instance
 * carries no state, and the methods behave the same whatever order they are called in. The single
 * static printer needs no instance at all.
 */
package app.demo;

import java.util.Date;

public class FailureProbe {

    /**
     * The args parameter is never read, so any array, including null, prints the same line.
     */
    public static void printFarewell(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The try block throws unconditionally, and the catch block rewraps the checked Exception as
     * the cause of a RuntimeException. The method therefore always exits by throwing, and a caller
     * can reach the original message through getCause().
     */
    public void wrapStatus() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void rethrowStatus() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwStatus() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The clock is read up to three times: once into before and once in each comparison that gets
     * evaluated. Trace with before at 500: if the next read gives 499, the first message prints.
     * If it gives 500, the equality test reads again; a value of 500 there prints the second
     * message, while 501 falls through to the last.
     */
    public void checkClockFreeze() {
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
     * Returns a new Date set at construction to the current wall-clock time in milliseconds since
     * the epoch; two quick calls can return equal values.
     */
    public Date openDate() {
        Date today = new Date();
        return today;
    }

    public void checkClockLeap() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if  (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockRewind() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if  (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date closeDate() {
        Date current = new Date();
        return current;
    }

    public void raiseStatus() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void chainStatus() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date sealDate() {
        Date now = new Date();
        return now;
    }

    public void escalateStatus() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockHold() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if  (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTilt() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if  (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockAnchor() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if  (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date stampDate() {
        Date ts = new Date();
        return ts;
    }

    /**
     * The loop counter goes from 0 to 9 and is the only variable; no value leaves the method.
     */
    public void tallyLoop() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    public void waitLoop() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    /**
     * Works like the other loops here: ten passes with an empty body, returning nothing.
     */
    public void pollLoop() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }
}
