/*
 * Unrelated probe methods with no shared state: three static "Hello" printers, Date factories,
 * five identical clock checks over successive System.currentTimeMillis readings, five identical
 * methods that always throw a RuntimeException wrapping a checked Exception, and three empty
 * ten-step loops. No method reads another's result, so call order never matters.
 */
package app.probe4;

import java.util.Date;

public class MixedProbe {
    /**
     * The arg array is ignored, and the output is always the single line "Hello".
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

    public Date currentDateOne() {
        return new Date();
    }

    public void checkClockOne() {
        // There are up to three separate reads: t1, one in the first test and a third in the
        // else-if. So the branches do not judge one shared instant.
        long t1 = System.currentTimeMillis();
        // True only if the wall clock moved backward between the first two reads, for example
        // after a system time change.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Every call ends here with an unchecked exception. Its getCause returns the caught
            // Exception, whose message is "Failed".
            throw new RuntimeException(ex);
        }
    }

    public Date currentDateTwo() {
        return new Date();
    }

    public void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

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

    public Date currentDateThree() {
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

    public void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockFive() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a new Date of the current time on every call, so a caller can change it without
     * affecting other results.
     */
    public Date currentDateFour() {
        return new Date();
    }

    public void spinOne() {
        // Ten iterations with an empty body; nothing is computed or stored.
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }

    public void spinThree() {
        for (int i = 0; i < 10; i++) {
            // spin!
        }
    }
}
