/*
 * Groups independent demonstration methods that keep no state. There are three clock comparisons
 * that print one of three messages, five methods that each return a new Date, five empty ten-step
 * loops, five static Hello printers and two methods that always throw. No method depends on
 * another or on call order.
 */
package app.probe;

import java.util.Date;

public class ClockProbeC {
    /**
     * Three clock readings are involved: the saved one, one for the less-than test and a new one
     * for the equality test. If the second reading is 700 and the third is 700 while someTime is
     * 700, the equality branch prints.
     */
    public void reportClockDriftOne() {
        long someTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < someTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == someTime) {
            System.out.println("Time stood still!");
        }   else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * This matches reportClockDriftOne, with the saved value named theTime and the same separate
     * readings in each condition.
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

    /**
     * Each call returns a distinct Date set to the moment of construction.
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

    public Date currentDateFour() {
        return new Date();
    }

    public Date currentDateFive() {
        return new Date();
    }

    /**
     * Ten empty iterations run with i from 0 to 9, leaving no state behind.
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

    /**
     * The args array is not read; only the Hello line is printed.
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
     * Always throws a RuntimeException that wraps an Exception with the message Failed; the
     * wrapped exception is available from getCause.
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
}
