/*
 * Groups static greeting printers with instance methods that spin a loop to ten, return the
 * current time or throw a wrapped exception. With no fields, each method acts alone and the order
 * of calls does not matter.
 */
package filler;

import java.util.Date;

public class FillerThree {

    /**
     * Prints one fixed line whatever args holds, including null.
     */
    public static void greetOne(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void greetThree(String[] args) {
        System.out.println("Hello");
    }

    public static void greetFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * i runs from 0 to 10 over ten passes and is then dropped, so the call only takes time.
     */
    public void spinOne() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }

    /**
     * Each call builds a separate Date set to the current instant.
     */
    public Date currentDateOne() {
        return new Date();
    }

    /**
     * Always throws: the checked Exception is caught in place and wrapped in a RuntimeException,
     * which carries it as the cause.
     */
    public void raiseErrorOne() {
        Exception ex;
        try {
            ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateTwo() {
        return new Date();
    }

    /**
     * Behaves like raiseErrorOne; the outer message is the cause's toString, java.lang.Exception:
     * Failed.
     */
    public void raiseErrorTwo() {
        Exception ex;
        try {
            ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseErrorThree() {
        Exception ex;
        try {
            ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseErrorFour() {
        Exception ex;
        try {
            ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same ten-step loop as spinOne.
     */
    public void spinTwo() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }

    public void spinThree() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }

    public void raiseErrorFive() {
        Exception ex;
        try {
            ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinFour() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }

    public void spinFive() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }

    public void spinSix() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }

    public void spinSeven() {
        int i = 0;
        while (i < 10) {
            i = i + 1;
        }
    }

    public void raiseErrorSix() {
        Exception ex;
        try {
            ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Last of seven identical throwing methods; each can be called repeatedly, as nothing is kept
     * between calls.
     */
    public void raiseErrorSeven() {
        Exception ex;
        try {
            ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
