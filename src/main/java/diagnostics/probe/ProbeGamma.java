/*
 * Holds stateless routines: greeting printers, wrapped-exception throwers, wall-clock ordering
 * checks, a Date factory and eight empty loops. Each works only on locals, the system clock and
 * standard output, so instances carry nothing between calls and any call order is acceptable.
 */
package diagnostics.probe;

public class ProbeGamma {
    /**
     * Ignores args and prints Hello on its own line to standard output.
     */
    public static void printGreeting(String[] args) { System.out.println("Hello"); }
    public static void printGreeting2(String[] args) { System.out.println("Hello"); }
    public static void printGreeting3(String[] args) { System.out.println("Hello"); }
    public static void printGreeting4(String[] args) { System.out.println("Hello"); }

    /**
     * Throws an Exception with message Failed, catches it straight away and rethrows it wrapped in
     * a RuntimeException, so no call ever completes normally.
     */
    public void failWithWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Example: if t is 5000 and the next read is 4999 after the system clock was set back, the
     * first branch prints. Reads of 5000 and then 5001 would print the forward message, because
     * the else-if takes its own reading.
     */
    public void checkClockOrder() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void checkClockOrder2() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void checkClockOrder3() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void checkClockOrder4() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * Returns a new Date stamped with the current time to the millisecond.
     */
    public java.util.Date currentDate() { return new java.util.Date(); }

    public void failWithWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each spinIdle variant loops ten times doing nothing and returns nothing.
     */
    public void spinIdle() { for (int i=0; i<10; i++) {} }
    public void spinIdle2() { for (int i=0; i<10; i++) {} }
    public void spinIdle3() { for (int i=0; i<10; i++) {} }
    public void spinIdle4() { for (int i=0; i<10; i++) {} }
    public void spinIdle5() { for (int i=0; i<10; i++) {} }
    public void spinIdle6() { for (int i=0; i<10; i++) {} }
    public void spinIdle7() { for (int i=0; i<10; i++) {} }
    public void spinIdle8() { for (int i=0; i<10; i++) {} }
}
