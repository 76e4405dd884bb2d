/*
 * Groups small standalone methods that each do one fixed thing: read the wall clock several times
 * and print which way it moved, throw a wrapped exception, return a new Date, print a greeting, or
 * count through an empty loop. The class has no fields and no method calls another, so they can be
 * invoked in any order and on any instance.
 */
package app.clock;

import java.util.Date;

public class ClockDemo {
    /**
     * Always ends by throwing. The checked Exception thrown inside the try is caught at once and
     * rethrown as a RuntimeException that carries it as its cause. The method therefore needs no
     * throws clause, and callers can still reach the "Failed" message through getCause().
     */
    public void throwWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockI() {
        // Takes one reading of System.currentTimeMillis, which is wall-clock time and can step
        // backwards if the system clock is reset. Each test below reads the clock again rather
        // than sharing one second reading.
        long seventies = System.currentTimeMillis();
        // The first message appears only if the clock moved backwards since the first reading. The
        // else-if takes a fresh reading: for example, a first read of 1000 and a second read of
        // 1000 skip this branch, and a third read of 1001 then falls through to the last message.
        if (System.currentTimeMillis() < seventies) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == seventies) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockC() {
        long fermis = System.currentTimeMillis();
        // Same three-way comparison as the other clock checks: only a clock set back between
        // readings reaches the first message.
        if (System.currentTimeMillis() < fermis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == fermis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedR() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a fresh mutable Date holding the current time to the millisecond, so a
     * caller can change it without affecting any other result.
     */
    public Date newDateN() {
        return new Date();
  
    }

    public Date newDateE() {
        return new Date();
  
    }

    public void checkClockF() {
        long journMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < journMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == journMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockJ() {
        long nintyNine = System.currentTimeMillis();
        if (System.currentTimeMillis() < nintyNine) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nintyNine) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ignores args entirely, so null or an empty array behave the same; prints the fixed greeting
     * followed by the line separator.
     */
    public static void printHelloK(String[] args) {
                System.out.println("Hello");
    }

    public void checkClockL() {
        long ninety59 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ninety59) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ninety59) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void loopH() {
        // The loop body is empty, so the method just runs i from 0 to 9 and returns with no result
        // or side effect.
        for (int i = 0; i < 10; i++) {   }
    }

    public void loopP() {
        for (int i = 0; i < 10; i++) {   }
    }

    public void checkClockQ() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockS() {
        long ninety59 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ninety59) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ninety59) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date newDateG() {
        return new Date();
    }

    public void loopM() {
        for (int i = 0; i < 10; i++) {   }
    }

    public void loopA() {
        for (int i = 0; i < 10; i++) {   }
    }

    public void loopD() {
        for (int i = 0; i < 10; i++) {   }
    }

    public void loopO() {
        for (int i = 0; i < 10; i++) {   }
    }

    public void loopT() {
        for (int i = 0; i < 10; i++) {   }
    }
}
