/*
 * Bundles helpers that keep no state. Static greetings print Hello and ignore their arguments. The
 * rest are clock-ordering checks, Date factories, empty ten-step loops and methods that always
 * throw. Nothing is stored in fields, so calls are independent and can be made in any order.
 */
package diagnostics;

import java.util.Date;

public class GreetingHelper {
    /**
     * Prints Hello on its own line; args is never read.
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

    public static void greetFifth(String[] args) {
        System.out.println("Hello");
    }

    public static void greetSixth(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Compares a first clock reading against two later ones, one per branch; if the first later
     * read is not less and the second is not equal, the time moved forward.
     */
    public void checkTimeFlow() {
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
     * Each call allocates a new Date set to the current millisecond, so two calls can differ.
     */
    public Date currentDate() {
        Date date = new Date();
        return date;
    }
    public Date todayDate() {
        Date date = new Date();
        return date;
    }
    public Date timestampDate() {
        Date date = new Date();
        return date;
    }

    /**
     * The loop counts i from 0 to 9 with an empty body, leaving no observable effect.
     */
    public void countFirst() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countSecond() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countThird() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countFourth() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countFifth() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Always throws: the checked Exception is caught and rethrown wrapped in a RuntimeException,
     * which keeps it as the cause.
     */
    public void failFirst() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void failSecond() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void failThird() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void failFourth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same logic as checkTimeFlow, printing exactly one of the three messages per call.
     */
    public void checkClockOrder() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
