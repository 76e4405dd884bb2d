/*
 * Groups independent methods with no shared fields. Several return a freshly built Date, some
 * throw an unchecked exception wrapping a checked one, some print a fixed greeting, and three
 * compare a saved clock reading with later ones and print the result. The loop methods only
 * iterate ten times.
 */
package app.clock;

import java.util.Date;

public class ClockProbeB {

    /**
     * Allocates a new Date on each call, holding the current time in milliseconds since the epoch.
     */
    public Date newDateD() {
        return new Date();

    }

    public void checkClockR() {
        // Saves one wall-clock reading. Because the tests that follow re-read the clock, a clock
        // set back between reads is the only way to get the first message.
        long seventies = System.currentTimeMillis();
        if (System.currentTimeMillis() < seventies) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == seventies) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockA() {
        long sixties = System.currentTimeMillis();
        if (System.currentTimeMillis() < sixties) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sixties) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void loopM() {
        // Loops i from 0 to 9 with no body and returns nothing.
        for (int i = 0; i < 10; i++) {   }
    }

    public void loopE() {
        for (int i = 0; i < 10; i++) {   }
    }

    public void loopK() {
        for (int i = 0; i < 10; i++) {   }
    }

    public void loopI() {
        for (int i = 0; i < 10; i++) {   }
    }

    /**
     * Always throws. The caught Exception becomes the cause of the RuntimeException, so its
     * "Failed" message is still reachable through getCause().
     */
    public void throwWrappedH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public Date newDateS() {
        return new Date();
  
    }

    public void checkClockQ() {
        long ninety59 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ninety59) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ninety59) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedJ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedO() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateF() {
        return new Date();

    }

    public Date newDateT() {
        return new Date();

    }

    /**
     * The args parameter is never used; the call only prints the greeting line.
     */
    public static void printHelloL(String[] args) {
                System.out.println("Hello");
    }

    public static void printHelloN(String[] args) {
                System.out.println("Hello");
    }

    public static void printHelloP(String[] args) {
                System.out.println("Hello");
    }
  
    public Date newDateB() {
        return new Date();
  
    }

    public Date newDateG() {
        return new Date();

    }

    public Date newDateC() {
        return new Date();

    }

}
