/*
 * Gathers stand-alone methods that keep no fields, so each call is independent of every other.
 * Static greeters print "Hello" and ignore their argument, checkClock methods read
 * System.currentTimeMillis several times and print whether it went back, held still or advanced,
 * countToTen methods run a loop whose result is discarded, throwWrapped methods always throw a
 * RuntimeException around a checked Exception, and currentDate methods return a new Date.
 */
package app.probe2;

import java.util.Date;

public class SampleProbe {

    /**
     * Writes "Hello" followed by a line separator to standard output; args plays no part, so null
     * or empty input behaves the same.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Three clock reads: t1, one compared with < and a third compared with ==. Example: t1 = 700,
     * second read 700 (not less), third read 701 (not equal), so the forward message prints even
     * though the second read matched t1.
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
     * Each call returns a distinct Date set to the moment of the call.
     */
    public Date currentDateOne() {
        return new Date();
    }

    /**
     * Same three-read logic as checkClockOne.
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
     * Identical to checkClockOne; the first branch is reachable only if the wall clock moves
     * backward between reads, since currentTimeMillis is not monotonic.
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

    /**
     * Counts a local variable from 0 to 10 in ten iterations and discards it, so the method has no
     * result.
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

    /**
     * The checked Exception is caught at once and rethrown wrapped, so the method never returns
     * normally and its caller sees a RuntimeException whose getCause() has the message "Failed".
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

    public Date currentDateTwo() {
        return new Date();
    }

    /**
     * Returns a new Date for the time of the call, like currentDateOne.
     */
    public Date currentDateThree() {
        return new Date();
    }

}
