/*
 * Holds one static greeting printer and instance methods that throw a wrapped exception, compare
 * successive clock reads, return the current Date or spin a counter to ten. It has no fields, so
 * calls are independent and can come in any order. Apart from the Date methods, results appear
 * only on standard output or as a thrown RuntimeException.
 */
package filler;

import java.util.Date;

public class FillerTwo {

    /**
     * Prints the same line on every call; args is not consulted.
     */
    public static void greetOne(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throws on every call: the checked Exception named Failed is caught at once and rethrown
     * wrapped in a RuntimeException, so no throws clause is needed.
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
     * Takes the time as then, reads the clock again for each test and prints one of three lines.
     */
    public void checkClockOne() {
        long then = System.currentTimeMillis();
        // Only a backward jump of the wall clock, such as a manual time change, makes this read
        // smaller than then.
        if (System.currentTimeMillis() < then) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == then) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way check as checkClockOne, with the same three possible lines.
     */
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

    public void checkClockFive() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == then) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Creates a new Date at the current millisecond; each caller gets its own mutable object.
     */
    public Date currentDateOne() {
        return new Date();
    }

    /**
     * Same as raiseErrorOne; catching the RuntimeException and calling getCause() gives back the
     * Failed exception.
     */
    public void raiseErrorTwo() {
        Exception ex;
        try {
            ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSix() {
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

    public void checkClockSeven() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == then) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockEight() {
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

    /**
     * Loops ten times, raising i from 0 to 10, and returns nothing.
     */
    public void spinOne() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }

    /**
     * Each spin method repeats this loop with its own local i, so concurrent calls do not
     * interfere.
     */
    public void spinTwo() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }

    public void spinThree() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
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

    public void spinSix() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }
}
