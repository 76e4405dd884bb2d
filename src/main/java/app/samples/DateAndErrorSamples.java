/*
 * Stand-alone sample methods with no state. Static methods print "Hello", and some methods always
 * end by throwing a RuntimeException that wraps a checked Exception. Others return a fresh Date or
 * compare successive System.currentTimeMillis readings. None calls another, so the order of calls
 * does not matter.
 */
package app.samples;

import java.util.Date;

public class DateAndErrorSamples {

    /**
     * Each call writes one "Hello" line to System.out.
     */
    public static void greetOne(String[] words) {
        System.out.println("Hello");
    }

    public static void greetTwo(String[] words) {
        System.out.println("Hello");
    }

    public static void greetThree(String[] words) {
        System.out.println("Hello");
    }

    public static void greetFour(String[] words) {
        System.out.println("Hello");
    }

    public static void greetFive(String[] words) {
        System.out.println("Hello");
    }

    public static void greetSix(String[] words) {
        System.out.println("Hello");
    }

    public static void greetSeven(String[] words) {
        System.out.println("Hello");
    }

    public void raiseFailureOne() {
        try {
            // Catching the Exception in the same method turns it into an unchecked one. Callers
            // must catch RuntimeException, whose getMessage() gives "java.lang.Exception: Failed",
            // and read getCause() to reach the original.
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    public Date currentDateOne() {
        // The Date holds the milliseconds since the epoch at the moment of the call.
        Date date = new Date();
        return date;
    }

    public void checkClockOne() {
        // Worked case: with time1 = 5000, a later reading of 5003 passes neither of the first two
        // tests and prints the forward-moving line.
        long time1 = System.currentTimeMillis();
        // This test is true only if the wall clock is set back between the readings.
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    public void raiseFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    /**
     * Two calls in the same millisecond return distinct Date objects that are equal under
     * equals().
     */
    public Date currentDateTwo() {
        Date date = new Date();
        return date;
    }

    public Date currentDateThree() {
        Date date = new Date();
        return date;
    }

    public void checkClockTwo() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockThree() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockFour() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailureFour() {
        // The exception is always thrown and the catch always rethrows, so control never reaches
        // the end of the method.
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    public Date currentDateFour() {
        Date date = new Date();
        return date;
    }

    public void raiseFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }
}
