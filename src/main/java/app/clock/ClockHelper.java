/*
 * Holds independent helpers with no shared state: methods that return a new Date, throw a
 * RuntimeException wrapping a checked one, print a fixed greeting, compare successive wall-clock
 * readings and print the outcome, or run an empty ten-step loop. None of them depends on call
 * order or on another method here.
 */
package app.clock;

import java.util.Date;

public class ClockHelper {

    /**
     * Returns a newly allocated Date set to the moment of the call; two calls within the same
     * millisecond give equal but distinct objects.
     */
    public Date newDateB() {
        return new Date();
    }

    public Date newDateT() {
        return new Date();
    }

    /**
     * Never returns normally. The inner Exception becomes the cause of a RuntimeException, so
     * callers neither declare nor catch a checked exception.
     */
    public void throwWrappedS() {
                try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public void throwWrappedK() {
                try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Static, and never reads its args array, so it can be called with null or an empty array and
     * prints the same line.
     */
    public static void printHelloC(String[] args) {
                System.out.println("Hello");
    }

    public static void printHelloG(String[] args) {
                System.out.println("Hello");
    }

    public void checkClockE() {
                // Stores a single millisecond reading; each later comparison takes its own new
                // reading rather than comparing against one shared second value.
                long nineties = System.currentTimeMillis();
        if (System.currentTimeMillis() < nineties) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nineties) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHelloR(String[] args) {
                System.out.println("Hello");
    }

    public void loopJ() {
        // Counts i through 0..9 with an empty body; nothing is computed or returned.
        for (int i = 0; i < 10; i++) {   }
    }

    public void loopL() {
        for (int i = 0; i < 10; i++) {   }
    }

    public static void printHelloA(String[] args) {
                System.out.println("Hello");
    }

    public void loopP() {
        for (int i = 0; i < 10; i++) {   }
    }

    public void loopN() {
        for (int i = 0; i < 10; i++) {   }
    }

    public void checkClockI() {
                long fermis = System.currentTimeMillis();
        if (System.currentTimeMillis() < fermis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == fermis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date newDateD() {
        return new Date();
    }

    public void checkClockM() {
        long sixties = System.currentTimeMillis();
        if (System.currentTimeMillis() < sixties) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sixties) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockH() {
        long nintyNine = System.currentTimeMillis();
        if (System.currentTimeMillis() < nintyNine) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nintyNine) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockO() {
        long journMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < journMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == journMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void loopF() {
        for (int i = 0; i < 10; i++) {   }
    }

    public void checkClockQ() {
        // As in the other checks, the backwards branch is taken only if the wall clock is adjusted
        // between the readings, because System.currentTimeMillis is not monotonic.
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

}
