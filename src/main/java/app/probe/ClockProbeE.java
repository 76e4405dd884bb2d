/*
 * Holds independent demonstration methods with no shared state. There are six clock comparisons
 * that print one of three messages, two empty ten-step loops, three methods that always throw,
 * three methods that each return a new Date and six static Hello printers. Each clock comparison
 * prints exactly one line per call, and no method relies on another having run first.
 */
package app.probe;

import java.util.Date;

public class ClockProbeE {
    /**
     * The saved time is compared with two separate later readings, so the branches are not tested
     * against one instant. Saved 900 with readings 899 and then 900 prints the time-travel
     * message, since the first test already succeeds and the second reading is never taken.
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
     * Same logic as reportClockDriftOne with the saved value named theTime. The first branch can
     * only be taken if the wall clock is set backwards between the readings.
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
     * The structure here is identical, so only one of the three messages prints per call.
     */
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

    public void reportClockDriftSix() {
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
     * Counts i from 0 to 9 with an empty body and produces nothing visible.
     */
    public void spinLoopOne() {
        for(int i = 0; i < 10; i++) {}
    }

    public void spinLoopTwo() {
        for(int i = 0; i < 10; i++) {}
    }

    /**
     * Always throws. The checked Exception with the message Failed becomes the cause of an
     * unchecked RuntimeException, so callers need no throws clause.
     */
    public void throwWrappedOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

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

    /**
     * Returns a new Date at each call, set to the time of construction.
     */
    public Date currentDateOne() {
        return new Date();
    }

    public Date currentDateTwo() {
        return new Date();
    }

    public Date currentDateThree() {
        return new Date();
    }

    /**
     * The args array is never read, and the method prints Hello followed by a line separator.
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

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }
}
