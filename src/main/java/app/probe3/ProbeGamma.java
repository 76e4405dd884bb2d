/*
 * Provides independent methods without fields, so no state passes between calls and order does not
 * matter. Static methods write a fixed greeting line. Instance methods return a new Date, throw a
 * RuntimeException wrapping a checked Exception, compare clock readings taken a moment apart and
 * print the case, or perform ten empty loop steps.
 */
package app.probe3;

import java.util.Date;

public class ProbeGamma {
    /**
     * The args parameter plays no part; output is always the same single line.
     */
    public static void printEchoOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printEchoTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printEchoThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The value in before is compared with two further readings, one per test. For example, before
     * 300, second read 300, third read 300: the less-than test fails, the equality holds and the
     * stood-still message prints.
     */
    public void checkClockOrderC() {
        long before = System.currentTimeMillis();
        // Wall-clock time can move backwards after a manual or synchronised clock change, which is
        // the only way this test holds.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            // Needs the third reading to equal before, so all three reads must land in the same
            // millisecond.
            System.out.println("Time stood still!");
        } else {
            // The usual case whenever at least one millisecond has passed by the third reading.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrderD() {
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
     * Creates a distinct Date per call, set to the time of construction, so the caller owns the
     * returned object.
     */
    public Date currentDateC() {
        Date now = new Date();
        return now;
    }

    public void checkClockOrderE() {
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
     * The try block always throws, so this always throws the RuntimeException with the checked
     * Exception as its cause, and callers need not declare it.
     */
    public void throwWrappedEcho() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrderF() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedRelay() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrderG() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date dateSnapshotE() {
        Date now = new Date();
        return now;
    }

    public void throwWrappedBounce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date dateSnapshotF() {
        Date now = new Date();
        return now;
    }

    public void checkClockOrderH() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrderI() {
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
     * Loops ten times, i running from 0 to 9, with nothing in the body.
     */
    public void spinTenTimesC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTenTimesD() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTenTimesE() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTenTimesF() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
