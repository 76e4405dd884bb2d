/*
 * Holds five static printers that each print the same greeting, two Date factories, two
 * clock-ordering checks, one method that always throws and ten methods that each run an empty
 * ten-step loop. There are no fields, so nothing is shared between calls.
 */
package app.demo;

import java.util.Date;

public class GreetingPrinter {

    /**
     * The output does not depend on args or on which colour-named method is called.
     */
    public static void printRed(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreen(String[] args) {
        System.out.println("Hello");
    }

    public static void printBlue(String[] args) {
        System.out.println("Hello");
    }

    public static void printYellow(String[] args) {
        System.out.println("Hello");
    }

    public static void printWhite(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A new Date is built on each call, so the returned object is not shared with any other
     * caller.
     */
    public Date birthDate() {
        Date today = new Date();
        return today;
    }

    public Date deathDate() {
        Date current = new Date();
        return current;
    }

    /**
     * Prints exactly one of three lines. Because the equality test takes its own reading, a clock
     * that ticks between the two comparisons sends control to the last message.
     */
    public void checkClockSync() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if  (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockNudge() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if  (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws a RuntimeException with the checked Exception as its cause.
     */
    public void throwOuter() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void spinOne() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    public void spinTwo() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    public void spinThree() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    public void spinFour() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    public void spinFive() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    public void spinSix() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    public void spinSeven() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    public void spinEight() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    public void spinNine() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    /**
     * Runs ten iterations, with tick going from 0 to 9 and an empty body, and returns without
     * effect.
     */
    public void spinTen() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }
}
