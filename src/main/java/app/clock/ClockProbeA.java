/*
 * Collects standalone instance and static methods that create Date objects, throw wrapped
 * exceptions, print greetings, print how clock readings compare, or loop ten times doing nothing.
 * There are no fields, so each method acts only on its locals and on standard output.
 */
package app.clock;

import java.util.Date;

public class ClockProbeA {
    /**
     * Static method that never reads args and writes the same greeting line on every call.
     */
    public static void printHelloJ(String[] args) {
                System.out.println("Hello");
    }

    public static void printHelloR(String[] args) {
                System.out.println("Hello");
    }

    /**
     * Converts the checked Exception into an unchecked RuntimeException with the original as its
     * cause, so the method always ends abruptly.
     */
    public void throwWrappedA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedC() {
                try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockD() {
                // Keeps one reading, and each later test reads the clock again. The equality
                // branch therefore compares against a third reading, not the one used in the first
                // test.
                long sixties = System.currentTimeMillis();
        if (System.currentTimeMillis() < sixties) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sixties) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockB() {
                long nineties = System.currentTimeMillis();
        if (System.currentTimeMillis() < nineties) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nineties) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockP() {
                long sixties = System.currentTimeMillis();
        if (System.currentTimeMillis() < sixties) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sixties) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date for the current instant. Nothing is cached, so each caller gets its own
     * mutable instance.
     */
    public Date newDateH() {
        return new Date();
    }

    public Date newDateI() {
        return new Date();
    }

    public Date newDateL() {
        return new Date();
    }

    public void throwWrappedM() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateN() {
        return new Date();
    }

    public Date newDateO() {
        return new Date();
    }

    public Date newDateQ() {
        return new Date();
    }

    public Date newDateS() {
        return new Date();
    }

    public Date newDateT() {
        return new Date();
    }

    public void loopE() {
        // The body is empty: the loop runs ten iterations, 0 through 9, and has no effect.
        for (int i = 0; i < 10; i++) {   }
    }

    public void loopG() {
        for (int i = 0; i < 10; i++) {   }
    }

    public void loopK() {
        for (int i = 0; i < 10; i++) {   }
    }
}
