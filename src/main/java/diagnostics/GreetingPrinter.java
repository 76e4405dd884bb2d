/*
 * Holds independent routines with no fields: static greetings, Date factories, clock-ordering
 * checks, always-throwing methods and empty counting loops. Each method's result depends only on
 * the system clock or on nothing at all, so calls can be made in any order.
 */
package diagnostics;

import java.util.Date;

public class GreetingPrinter {
    /**
     * Writes Hello to standard output; the body never reads the args parameter.
     */
    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloNine(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTen(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEleven(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwelve(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a fresh Date for the current time; it behaves like the other Date methods in this
     * class despite its name.
     */
    public Date bootDate() {
        Date date = new Date();
        return date;
    }

    /**
     * Reads the clock up to three times: once into earlier and once per comparison. Example: reads
     * of 500, 500 and 500 print Time stood still!
     */
    public void checkClockE() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public Date sessionDate() {
        Date date = new Date();
        return date;
    }

    /**
     * Wraps a freshly thrown checked Exception in a RuntimeException, so each call throws
     * unchecked with the cause message Failed.
     */
    public void failNinth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockF() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failTenth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date shutdownDate() {
        Date date = new Date();
        return date;
    }

    public void checkClockG() {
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
     * Runs ten empty iterations; removing the loop changes no output or state.
     */
    public void countThird() {


        for (int i = 0; i < 10; i++) {
        }
    }

    public void countFourth() {
        for (int i = 0; i < 10; i++) {
        }


    }
    public void countFifth() {

        for (int i = 0; i < 10; i++) {
        }

    }

    public void countSixth() {
        for (int i = 0; i < 10; i++) {
        }

    }

    public void countSeventh() {
        for (int i = 0; i < 10; i++) {
        }


    }
}
