/*
 * Bundles demo routines that keep no state. There are five static "Hello" greeters and several
 * clock checks that print one message each. Other methods always throw a wrapped RuntimeException,
 * return new Date objects, or count to ten. Each method stands alone, so the order of calls does
 * not matter.
 */
package app.demo2;

import java.util.Date;

public class DemoUtilsEpsilon {

    /**
     * Ignores argv entirely and prints one "Hello" line on every call.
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

    public static void greetFifth(String[] argv) {
        System.out.println("Hello");
    }

    /**
     * Throws and catches a checked Exception in one step, then rethrows it wrapped. The caller
     * sees a RuntimeException with the original as its cause.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Three clock reads feed two comparisons. For example, t1 = 10, a second read of 10 and a
     * third of 10 print "Time stood still!". A second read of 9 is possible only if the system
     * time was set back.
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

    public Date newDate() {
        return new Date();
    }

    /**
     * Has the same logic as checkClock, with its own local t2; no value carries over between the
     * two methods.
     */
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
        int loop = 0;
        while (loop < 10) {
            loop++;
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

    public void throwNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * idx counts from 0 and the loop exits when it equals 10; nothing is returned.
     */
    public void spinYetAgain() {
        int idx = 0;
        while (idx < 10) {
            idx++;
        }
    }

    public void throwLast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLast() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * The for-loop variable i exists only inside the loop and ends at 10 with an empty body.
     */
    public void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
