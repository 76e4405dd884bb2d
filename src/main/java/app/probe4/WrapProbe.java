/*
 * Probe methods with no shared state or call order: two static "Hello" printers, Date factories,
 * nine empty ten-step loops, five throwers that always end in a RuntimeException wrapping a
 * checked Exception, and one clock check over successive System.currentTimeMillis readings.
 */
package app.probe4;

import java.util.Date;

public class WrapProbe {
    /**
     * Ignores arg, so the printed line is the same for any input, null included.
     */
    public static void printHelloOne(String[] arg) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] arg) {
        System.out.println("Hello");
    }

    public Date currentDateOne() {
        return new Date();
    }

    public void spinOne() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public void throwWrappedOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Reached on every call because the try only throws. The RuntimeException carries the
            // original Exception, with message "Failed", as its cause.
            throw new RuntimeException(ex);
        }
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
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

    public void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void spinFive() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a new Date with the current time on each call.
     */
    public Date currentDateTwo() {
        return new Date();
    }

    public void spinSix() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public Date currentDateThree() {
        return new Date();
    }

    public void throwWrappedFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void spinSeven() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public void spinEight() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public void spinNine() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public void checkClockOne() {
        // t1 is compared with a second reading in the first test and with a third in the second
        // test, so the result reflects two different instants.
        long t1 = System.currentTimeMillis();
        // Fires only if the wall clock was set back between the reads.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

}
