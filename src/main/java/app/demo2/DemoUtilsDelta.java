/*
 * Gathers more independent demo members. Three static greeters print "Hello". Instance methods
 * print a message chosen by clock comparisons, throw a RuntimeException that wraps a checked one,
 * hand out new Date objects, or count to ten in while and do-while loops. No field exists, so
 * calls can come in any order.
 */
package app.demo2;

import java.util.Date;

public class DemoUtilsDelta {

    /**
     * argv is unused, and each call writes "Hello" plus a line break to standard output.
     */
    public static void greetFirst(String[] argv) {
        System.out.println("Hello");
    }

    public static void greetSecond(String[] argv) {
        System.out.println("Hello");
    }

    public static void greetThird(String[] argv) {
        System.out.println("Hello");
    }

    /**
     * Converts the checked exception into an unchecked one carrying it as its cause; the method
     * can never return normally.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDate() {
        return new Date();
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The second and third clock reads are separate calls. With t1 = 2000, a second read of 2001
     * prints the forward message without the equality test ever being reached.
     */
    public void checkClock() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateAlt() {
        return new Date();
    }

    public void throwLast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockAgain() {
        long t2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t2) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t2) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date newDateFresh() {
        return new Date();
    }

    public void throwOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateCopy() {
        return new Date();
    }

    /**
     * Runs the body before checking, so count is 1 after the first pass and 10 when the loop
     * exits.
     */
    public void spinYetAgain() {
        int count = 0;
        do {
            count++;
        } while (count < 10);
    }

    public Date newDateLast() {
        return new Date();
    }

    public Date newDateFinal() {
        return new Date();
    }

    /**
     * loopVar rises from 0 to 10 in ten steps; the result is not stored or returned.
     */
    public void spinTenTimes() {
        int loopVar = 0;
        while (loopVar < 10) {
            loopVar++;
        }
    }

    public void spinAgain() {
        int whileNum = 0;
        while (whileNum < 10) {
            whileNum++;
        }
    }
}
