/*
 * Mixes eight static greeting printers, clock-ordering checks, current-time Date factories,
 * exception-wrapping throwers and empty fixed-count loops. Each method is self-contained and reads
 * no field, so any instance works the same as any other.
 */
package app.demo;

import java.util.Date;

public class LoopUtils {

    /**
     * Prints one fixed line whatever args holds; the other seven static printers behave the same
     * way.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printAloha(String[] args) {
        System.out.println("Hello");
    }

    public static void printHola(String[] args) {
        System.out.println("Hello");
    }

    public static void printCiao(String[] args) {
        System.out.println("Hello");
    }

    public static void printBonjour(String[] args) {
        System.out.println("Hello");
    }

    public static void printNamaste(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalam(String[] args) {
        System.out.println("Hello");
    }

    /**
     * With before set to T, a next reading below T prints the first line. Otherwise a fresh
     * reading equal to T prints the second, and any other fresh reading prints the third.
     */
    public void checkClockGap() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if  (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockLag() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if  (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createdDate() {
        Date today = new Date();
        return today;
    }

    /**
     * Control can never return normally: the thrown Exception is always caught and rethrown inside
     * a RuntimeException, where it stays reachable through getCause().
     */
    public void wrapAndThrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date issuedDate() {
        Date current = new Date();
        return current;
    }

    public void rethrowChecked() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a new Date holding the time of this call, to the millisecond.
     */
    public Date expiryDate() {
        Date now = new Date();
        return now;
    }

    public void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void spinCycle() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    public void pauseLoop() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    public void delayLoop() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    /**
     * Runs ten empty iterations; the method returns no value and has no side effects.
     */
    public void stallLoop() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }
}
