/*
 * Collects independent methods with no fields and no shared state, so any of them can be called in
 * any order on any instance. Static greeters print "Hello" and ignore their argument, the
 * throwWrapped methods always throw an unchecked exception wrapping a checked one, the currentDate
 * methods return the current time as a new Date, the checkClock methods print which way
 * System.currentTimeMillis appears to have moved, and countToTen runs a loop with no effect
 * outside itself.
 */
package app.probe2;

import java.util.Date;

public class ClockFaultProbe {

    /**
     * The arguments array is never read, so null, empty or any other input gives the same output.
     */
    public static void sayHelloFirst(String[] arguments) {
        System.out.println("Hello");
    }

    public static void sayHelloSecond(String[] arguments) {
        System.out.println("Hello");
    }

    public static void sayHelloThird(String[] arguments) {
        System.out.println("Hello");
    }

    /**
     * The checked Exception is caught at once and rethrown as a RuntimeException with it as cause,
     * so callers need no throws clause; the wrapper's message becomes "java.lang.Exception:
     * Failed" and the original is reachable through getCause().
     */
    public void throwWrappedOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date holding the time of that call, so two results are always
     * distinct objects.
     */
    public Date currentDate() {
        return new Date();
    }

    public Date currentDateTwo() {
        return new Date();
    }

    /**
     * Reads the clock three times: t1, once for the < test and again for the == test. Example: t1
     * = 1000, second read 1000 (not less), third read 1001 (not equal), so it prints the forward
     * message. The first branch runs only if the wall clock is set back between reads, since
     * currentTimeMillis is not monotonic.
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

    public Date currentDateThree() {
        return new Date();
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

    public void throwWrappedFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * counter is local and nothing is returned; the loop runs ten times, for counter 0 through 9,
     * and exits with counter at 10.
     */
    public void countToTen() {
        int counter = 0;
        while (counter < 10) {
            counter++;
        }
    }

    /**
     * Same three-read comparison as checkClockOne, so which line prints depends only on those
     * readings.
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

    /**
     * Wraps and rethrows exactly like throwWrappedOne.
     */
    public void throwWrappedSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateFive() {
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

    /**
     * Same as checkClockOne; when all three readings fall in one millisecond it prints "Time stood
     * still!".
     */
    public void checkClockSix() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

}
