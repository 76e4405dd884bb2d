/*
 * Holds independent methods without fields, so instances carry no state and calls can come in any
 * order. Loops count a local variable to ten and discard it, static methods print "Hello"
 * regardless of their argument, throwWrapped methods turn a checked Exception into a thrown
 * RuntimeException, checkClock methods compare several System.currentTimeMillis readings, and
 * currentDate methods return a new Date for the current time.
 */
package app.probe2;

import java.util.Date;

public class LoopProbe {

    /**
     * The loop body runs ten times, counter 0 through 9; the local is discarded on return, so the
     * only effect is the time spent.
     */
    public void countToTenOne() {
        int counter = 0;
        while (counter < 10) {
            counter++;
        }
    }

    /**
     * Always throws: the checked Exception "Failed" becomes the cause of a RuntimeException, so
     * callers need not declare it.
     */
    public void throwWrappedOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * args is never read, so null or empty input prints the same line.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes three separate readings; example: t1 = 200, then 199 (the wall clock was set back)
     * prints "Time travelling, woo hoo!", while 200 then 200 prints "Time stood still!".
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

    /**
     * A new Date object on every call, holding that call's time.
     */
    public Date currentDateOne() {
        return new Date();
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public void countToTenTwo() {
        int counter = 0;
        while (counter < 10) {
            counter++;
        }
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison as checkClockOne.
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

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public void countToTenThree() {
        int counter = 0;
        while (counter < 10) {
            counter++;
        }
    }

    public Date currentDateTwo() {
        return new Date();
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

    public void countToTenFour() {
        int counter = 0;
        while (counter < 10) {
            counter++;
        }
    }

    public void countToTenFive() {
        int counter = 0;
        while (counter < 10) {
            counter++;
        }
    }

    /**
     * Same ten-step loop as countToTenOne, with no result and no side effect.
     */
    public void countToTenSix() {
        int counter = 0;
        while (counter < 10) {
            counter++;
        }
    }

    public void countToTenSeven() {
        int counter = 0;
        while (counter < 10) {
            counter++;
        }
    }

    /**
     * Returns a new Date for the current time, like currentDateOne.
     */
    public Date currentDateThree() {
        return new Date();
    }

}
