/*
 * Collects static methods that print a greeting and instance methods that throw a wrapped
 * exception, spin a counter to ten, compare clock reads or return the current Date. The class has
 * no fields, so no call affects another. Every raiseError method ends by throwing, and only the
 * Date methods return a value.
 */
package filler;

import java.util.Date;

public class FillerSix {

    /**
     * Writes one fixed line to standard output; args does not affect it.
     */
    public static void greetOne(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void greetThree(String[] args) {
        System.out.println("Hello");
    }

    public static void greetFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The checked Exception is thrown and caught in the same block, then rethrown as the cause of
     * a RuntimeException, so callers need no catch or throws.
     */
    public void raiseErrorOne() {
        Exception ex;
        try {
            ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten increments take i from 0 to 10; the loop has no other effect.
     */
    public void spinOne() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }

    public void spinTwo() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }

    public void raiseErrorTwo() {
        Exception ex;
        try {
            ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseErrorThree() {
        Exception ex;
        try {
            ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints which way the clock moved between then and later reads, choosing exactly one of three
     * messages.
     */
    public void checkClockOne() {
        long then = System.currentTimeMillis();
        // System.currentTimeMillis can step back when the system time is adjusted; only then does
        // this branch run.
        if (System.currentTimeMillis() < then) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == then) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseErrorFour() {
        Exception ex;
        try {
            ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTwo() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == then) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseErrorFive() {
        Exception ex;
        try {
            ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date holding the time of the call to the millisecond.
     */
    public Date currentDateOne() {
        return new Date();
    }

    /**
     * Same wrapping as raiseErrorOne, with the Failed exception as getCause().
     */
    public void raiseErrorSix() {
        Exception ex;
        try {
            ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockThree() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == then) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateTwo() {
        return new Date();
    }

    public void checkClockFour() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == then) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateThree() {
        return new Date();
    }

    public void raiseErrorSeven() {
        Exception ex;
        try {
            ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
