/*
 * Groups static greeting printers with instance methods that return the current time, throw a
 * wrapped exception, run a ten-step loop, or compare clock reads. It holds no fields, so each call
 * stands alone.
 */
package filler;

import java.util.Date;

public class FillerOne {

    /**
     * Prints the same line each time, regardless of args.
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

    public static void greetFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date for the moment of the call; successive calls may share a millisecond
     * value but never the same object.
     */
    public Date currentDateOne() {
        return new Date();
    }

    /**
     * Always ends in a RuntimeException; wrapping the checked Exception lets the method declare no
     * throws clause.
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

    public void raiseErrorTwo() {
        Exception ex;
        try {
            ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Increments i from 0 until it reaches 10, ten passes in all, with no result.
     */
    public void spinOne() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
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

    public void spinTwo() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }

    public Date currentDateTwo() {
        return new Date();
    }

    public void spinThree() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }

    /**
     * Compares then with two further clock reads, one per test, and prints one of three lines.
     */
    public void checkClockOne() {
        long then = System.currentTimeMillis();
        // True only when System.currentTimeMillis goes backwards, as it can after a wall-clock
        // change.
        if (System.currentTimeMillis() < then) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == then) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinFour() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }

    public void spinFive() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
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

    public void spinSix() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }

    public Date currentDateThree() {
        return new Date();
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
}
