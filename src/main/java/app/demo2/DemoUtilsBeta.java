/*
 * Repeats the same kind of demo routines with no shared state. There are static "Hello" greeters,
 * clock-comparison printers, methods that return new Date objects, methods that always throw, and
 * loops that count to ten. No method depends on another or on call order.
 */
package app.demo2;

import java.util.Date;

public class DemoUtilsBeta {

    /**
     * Prints one line per call; the args array is never touched, so null is accepted.
     */
    public static void greetFirst(String[] args) {
        System.out.println("Hello");
    }

    public static void greetSecond(String[] args) {
        System.out.println("Hello");
    }

    public static void greetThird(String[] args) {
        System.out.println("Hello");
    }

    public static void greetFourth(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each comparison re-reads the clock instead of reusing one value. For example, t1 = 500, then
     * 500 on the second read and 500 on the third, prints "Time stood still!", but 500, 500, 501
     * prints the forward message.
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
     * Each call returns a distinct Date, so callers can change it without affecting later results.
     */
    public Date newDate() {
        return new Date();
    }

    public Date newDateAlt() {
        return new Date();
    }

    public void checkClockLater() {
        long t2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t2) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t2) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockNow() {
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

    public Date newDateCopy() {
        return new Date();
    }

    /**
     * The checked exception is caught at once and rethrown unchecked with it as the cause, so
     * callers always receive a RuntimeException whose getCause message is "Failed".
     */
    public void throwFailure() {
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

    public void checkClockLast() {
        long t2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t2) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t2) {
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

    public void spinLast() {
        int num = 0;
        while (num < 10) {
            num++;
        }
    }

    public void spinTenTimes() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    public void spinAgain() {
        int x = 0;
        while (x < 10) {
            x++;
        }
    }

    /**
     * The do-while body runs before the first test. n would reach 1 even with a bound of 0, but
     * here it still ends at exactly 10.
     */
    public void spinYetAgain() {
        int n = 0;
        do {
            n++;
        } while (n < 10);
    }

    public void spinOnce() {
        int t = 0;
        // t is declared before the loop, so the for header leaves its init part empty; the counter
        // ends at 10 and is then dropped.
        for (; t < 10; t++) {
            // 空操作，仅用于遍历
        }
    }
}
