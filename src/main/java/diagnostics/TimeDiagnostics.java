/*
 * Gathers diagnostic methods that have no fields. Static greetings print Hello. Three-way checks
 * report whether the system millisecond clock moved backwards, stood still or advanced. The rest
 * are Date factories, empty loops and methods that always throw. Because no state is shared, each
 * method stands alone and calling order does not matter.
 */
package diagnostics;

import java.util.Date;

public class TimeDiagnostics {
    /**
     * Prints Hello; args may be null or empty, since the body never touches it.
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

    /**
     * Every call throws: the inner throw is caught at once and rethrown as a RuntimeException with
     * the original as its cause.
     */
    public void failFifth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Takes a first reading, then rereads the clock in each condition. Example: readings of 2000
     * and then 1999 print Time travelling, because the second read is less than earlier.
     */
    public void checkClockA() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date captured at call time; callers get their own object on each call.
     */
    public Date currentDate2() {
        Date date = new Date();
        return date;
    }

    public void failSixth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public Date todayDate2() {
        Date date = new Date();
        return date;
    }

    public void checkClockB() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Loops i from 0 to 9 with no body, so nothing is computed.
     */
    public void countFirst() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countSecond() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same check as checkClockA; exactly one of the three messages prints per call.
     */
    public void checkClockC() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date timestampDate2() {
        Date date = new Date();
        return date;
    }

    public void failSeventh() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Creates a new Date for the current instant, the same as the other Date methods in this
     * class.
     */
    public Date nowDate() {
        Date date = new Date();
        return date;
    }
    public Date dateAtStart() {
        Date date = new Date();
        return date;
    }

    public void checkClockD() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failEighth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

}
