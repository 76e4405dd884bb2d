/*
 * Self-contained probe methods with no fields: static "Hello" printers, new-Date factories, one
 * clock check over repeated System.currentTimeMillis reads, throwers that always wrap a checked
 * Exception in a RuntimeException, and ten-pass empty loops. None depends on another or on call
 * order.
 */
package app.probe4;

import java.util.Date;

public class TimerProbe {
    /**
     * arg is unused, so the output does not depend on it.
     */
    public static void printHelloOne(String[] arg) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] arg) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] arg) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] arg) {
        System.out.println("Hello");
    }

    public void throwWrappedOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // The try block always throws, so this line always runs and the method never completes
            // normally.
            throw new RuntimeException(ex);
        }
    }

    public void checkClockOne() {
        // Each later branch reads the clock again. So "stood still" needs the third read, not the
        // second, to equal t1.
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
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Each result is a distinct Date captured at call time.
     */
    public Date currentDateOne() {
        return new Date();
    }

    public void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void spinOne() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public Date currentDateTwo() {
        return new Date();
    }

    public Date currentDateThree() {
        return new Date();
    }

    public void spinThree() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public void spinFour() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public void spinFive() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public Date currentDateFour() {
        return new Date();
    }

    public Date currentDateFive() {
        return new Date();
    }

    public Date currentDateSix() {
        return new Date();
    }

    public void spinSix() {
        // The loop body is empty: it counts to ten and has no effect.
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

}
