/*
 * Groups stateless methods with no fields, so the order of calls does not matter. Static methods
 * print a constant line. Instance methods return a new Date, wrap a checked exception in a
 * RuntimeException and throw it, print how two clock readings compare, or run an empty ten-step
 * loop.
 */
package app.probe3;

import java.util.Date;

public class ProbeBeta {
    /**
     * The args parameter is ignored, so any array, including null, gives the same output.
     */
    public static void printNoteOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printNoteTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printNoteThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printNoteFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printNoteFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The try block always throws, so the catch always runs; the RuntimeException carries the
     * Exception as its cause, with message Failed.
     */
    public void throwWrappedCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedTrace() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a separate Date object on every call, holding the time at which it was built.
     */
    public Date currentDateB() {
        Date now = new Date();
        return now;
    }

    public void spinTenTimesB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwWrappedDetail() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date dateSnapshotB() {
        Date now = new Date();
        return now;
    }

    public Date timestampNowB() {
        Date now = new Date();
        return now;
    }

    /**
     * The equality test takes its own reading rather than reusing the second. For example, with
     * before 500, second read 500 and third read 501, neither of the first two tests holds and the
     * forward message prints.
     */
    public void checkClockTickB() {
        long before = System.currentTimeMillis();
        // True only if the wall clock moved backwards after before was stored.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date dateSnapshotC() {
        Date now = new Date();
        return now;
    }

    public void throwWrappedReason() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDriftB() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSkewB() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date dateSnapshotD() {
        Date now = new Date();
        return now;
    }

    public void idleTenTimesB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwWrappedNote() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
