/*
 * Sample methods with no shared state: five greeters, one clock check, four throwing methods, six
 * empty ten-step loops and four Date factories. Each method stands alone, and only the Date
 * methods return a value.
 */
package app.util;

import java.util.Date;

public class DemoMixedHelper {

    /**
     * The parameter is ignored; the output is Hello on standard output.
     */
    public static void greetOne(String[] a) {
        System.out.println("Hello");
    }

    /**
     * Each check reads the clock again. With nowMs = 10, reads of 10 and 10 print Time stood
     * still!, while a read of 11 at either later test gives the forward message.
     */
    public void checkClock() {
        long nowMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws a RuntimeException with the checked Exception as its cause on every call.
     */
    public void failWithWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts from 0 to 9 and does nothing in the body.
     */
    public void spinTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void greetTwo(String[] a) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date for the moment of the call.
     */
    public Date today() {
        return new Date();
    }

    public void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date timestamp() {
        return new Date();
    }

    public static void greetThree(String[] a) {
        System.out.println("Hello");
    }

    public void countTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void failWithNest() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void greetFour(String[] a) {
        System.out.println("Hello");
    }

    public Date now() {
        return new Date();
    }

    public void failWithRelay() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void greetFive(String[] a) {
        System.out.println("Hello");
    }

    public void waitTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void tickTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date updatedDate() {
        return new Date();
    }
}
