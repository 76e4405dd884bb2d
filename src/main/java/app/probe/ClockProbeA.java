/*
 * Holds independent demonstration methods that share no state, so they can be called in any order.
 * There are five clock comparisons that each print one of three messages, a method returning the
 * current Date, three empty ten-step loops, four static methods that print Hello, and seven
 * methods that always throw.
 */
package app.probe;

import java.util.Date;

public class ClockProbeA {
    /**
     * The first condition compares a new clock reading with the saved one, and the else-if takes
     * yet another reading. For example, with someTime 500 and both later readings at 501, neither
     * condition holds, so the forward message prints. Only System.out output results.
     */
    public void reportClockDriftOne() {
        long someTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < someTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == someTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * This repeats reportClockDriftOne with the saved value named theTime. Because
     * System.currentTimeMillis follows the wall clock, a backward clock adjustment between
     * readings is what would select the first branch.
     */
    public void reportClockDriftTwo() {
        long theTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < theTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == theTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call builds a new Date holding the time of construction, so callers never share an
     * instance.
     */
    public Date currentDate() {
        return new Date();
    }

    public void reportClockDriftThree() {
        long theTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < theTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == theTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockDriftFour() {
        long theTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < theTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == theTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockDriftFive() {
        long theTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < theTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == theTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs ten empty iterations, i going from 0 to 9 and stopping at 10, with no visible effect
     * and no value returned.
     */
    public void spinLoopOne() {
        for(int i = 0; i < 10; i++) {}
    }

    public void spinLoopTwo() {
        for(int i = 0; i < 10; i++) {}
    }

    public void spinLoopThree() {
        for(int i = 0; i < 10; i++) {}
    }

    /**
     * The args parameter is never read; the method prints Hello followed by the line separator.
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

    /**
     * Always ends by throwing a RuntimeException whose cause is a checked Exception with the
     * message Failed. Because the wrapper is unchecked, callers need no throws clause and can
     * reach the original message through getCause.
     */
    public void throwWrappedOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This behaves the same as throwWrappedOne; no path returns normally.
     */
    public void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
