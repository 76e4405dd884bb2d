/*
 * Groups unrelated methods that share no state and need no call order: static greeters that print
 * "Hello", methods that always throw a RuntimeException wrapping a checked Exception, methods
 * returning a fresh Date for the current time, clock checks that compare successive
 * System.currentTimeMillis readings and print the outcome, and loops that count to ten without
 * observable effect.
 */
package app.probe2;

import java.util.Date;

public class DateProbe {

    /**
     * Prints one line to standard output; the argument is ignored, so even null is accepted.
     */
    public static void sayHelloOne(String[] arguments) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] arguments) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date per call, set to the time of the call.
     */
    public Date currentDateOne() {
        return new Date();
    }

    /**
     * Throws a RuntimeException whose cause is the checked Exception "Failed", so the method
     * completes only by throwing.
     */
    public void throwWrappedOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each comparison takes its own clock reading. Example: t1 = 5000, second read 5001 (not
     * less), third read 5001 (not 5000), so the forward message prints; if all three reads return
     * 5000, "Time stood still!" prints. A clock set back between reads gives the first message.
     */
    public void checkClockOne() {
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

    /**
     * Same logic as checkClockOne.
     */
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

    public void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateThree() {
        return new Date();
    }

    /**
     * Increments a local counter from 0 until it reaches 10, ten iterations, and returns nothing,
     * so callers observe no result.
     */
    public void countToTen() {
        int counter = 0;
        while (counter < 10) {
            counter++;
        }
    }

    public void countToTenTwo() {
        int counter = 0;
        while (counter < 10) {
            counter++;
        }
    }

    public void throwWrappedFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockFour() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-rethrow as throwWrappedOne.
     */
    public void throwWrappedSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateFour() {
        return new Date();
    }

    public Date currentDateFive() {
        return new Date();
    }

    /**
     * Same loop as countToTen; it ends with counter at 10 and nothing returned.
     */
    public void countToTenThree() {
        int counter = 0;
        while (counter < 10) {
            counter++;
        }
    }

}
