/*
 * Holds independent demonstration methods that share no fields, with the groups interleaved in
 * source order. There are five clock comparisons that print one of three messages, three methods
 * that each return a new Date, two methods that always throw, six empty ten-step loops and four
 * static Hello printers. Each clock comparison uses a local someTime, so no reading carries over
 * between calls.
 */
package app.probe;

import java.util.Date;

public class ClockProbeG {
    /**
     * The saved value is compared with a reading for less-than and then with a new reading for
     * equality. Saved 10 with readings 11 and 10 prints Time stood still, because the equality
     * test uses the second reading.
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
     * A new Date is returned per call, set to the time of construction.
     */
    public Date currentDateOne() {
        return new Date();
    }

    /**
     * This repeats reportClockDriftOne exactly; the local someTime is separate from the one in
     * every other method.
     */
    public void reportClockDriftTwo() {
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
     * Always throws a RuntimeException wrapping a checked Exception with the message Failed, so no
     * call returns normally.
     */
    public void throwWrappedOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateTwo() {
        return new Date();
    }

    /**
     * The same comparison again, printing exactly one of the three messages per call.
     */
    public void reportClockDriftThree() {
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

    public void reportClockDriftFour() {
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

    public void reportClockDriftFive() {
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

    public void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateThree() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body and has no effect outside the method.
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

    public void spinLoopFour() {
        for(int i = 0; i < 10; i++) {}
    }

    public void spinLoopFive() {
        for(int i = 0; i < 10; i++) {}
    }

    public void spinLoopSix() {
        for(int i = 0; i < 10; i++) {}
    }


    /**
     * Prints Hello regardless of args, which is never read.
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
}
