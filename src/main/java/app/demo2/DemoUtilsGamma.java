/*
 * Supplies another set of self-contained demo methods with no fields. There are static greeters
 * that print "Hello", five clock-comparison printers, and methods that always throw a wrapped
 * exception. The rest return the current Date or run empty loops to ten. Nothing links the
 * methods, so each can be called alone.
 */
package app.demo2;

import java.util.Date;

public class DemoUtilsGamma {

    /**
     * Writes "Hello" once and leaves argv unread, so any array or null is accepted.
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

    public static void greetFourth(String[] argv) {
        System.out.println("Hello");
    }

    /**
     * Each branch test re-reads currentTimeMillis. With t1 = 300, second read 300 and third read
     * 301, neither of the first two tests holds and the forward message prints.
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

    /**
     * Returns a new Date for the current instant; repeated calls give separate objects.
     */
    public Date newDate() {
        return new Date();
    }

    /**
     * The catch turns the checked Exception into a RuntimeException with the original as its
     * cause, so every call fails the same way.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Increments loop from 0 until it equals 10, ten passes in all, with no lasting effect.
     */
    public void spinTenTimes() {
        int loop = 0;
        while (loop < 10) {
            loop++;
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

    public Date newDateAlt() {
        return new Date();
    }

    public void spinAgain() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void checkClockLater() {
        long t3 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t3) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t3) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockNow() {
        long t4 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t4) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t4) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinYetAgain() {
        int k = 0;
        while (k < 10) {
            k++;
        }
    }

    public void checkClockLast() {
        long t5 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t5) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t5) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateFresh() {
        return new Date();
    }

    /**
     * Has an empty loop body; n goes 0 to 10 and is scoped to the loop.
     */
    public void spinOnce() {
        for (int n = 0; n < 10; n++) {
        }
    }

    public void spinLast() {
        int t = 0;
        while (t < 10) {
            t++;
        }
    }
}
