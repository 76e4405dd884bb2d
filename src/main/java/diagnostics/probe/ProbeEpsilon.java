/*
 * Bundles routines with no shared state: greeting printers, empty loops, methods that rethrow a
 * checked exception as an unchecked one, wall-clock ordering checks that print one of three
 * messages, and current-Date factories. Each method works only with locals and the system clock or
 * standard output. Running them in any order gives the same per-call behavior.
 */
package diagnostics.probe;

public class ProbeEpsilon {
    /**
     * Writes Hello and a line separator to standard output; args is not touched, so null is
     * accepted.
     */
    public static void printGreeting(String[] args) { System.out.println("Hello"); }
    public static void printGreeting2(String[] args) { System.out.println("Hello"); }
    public static void printGreeting3(String[] args) { System.out.println("Hello"); }
    public static void printGreeting4(String[] args) { System.out.println("Hello"); }

    /**
     * Runs ten empty iterations and returns, leaving no state behind.
     */
    public void spinIdle() { for (int i=0; i<10; i++) {} }

    /**
     * Always ends by throwing a RuntimeException. Its cause is the Exception created inside the
     * try, so the message Failed survives only through getCause().
     */
    public void failWithWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Exactly one of the three messages prints. The backward branch needs the system clock to move
     * back between readings, the equality branch needs the later readings to land in the same
     * millisecond as t, and otherwise time has advanced.
     */
    public void checkClockOrder() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void spinIdle2() { for (int i=0; i<10; i++) {} }

    /**
     * Allocates a new Date set to the moment of the call, so successive calls may return equal or
     * increasing times.
     */
    public java.util.Date currentDate() { return new java.util.Date(); }

    public java.util.Date currentDate2() { return new java.util.Date(); }

    public void checkClockOrder2() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void spinIdle3() { for (int i=0; i<10; i++) {} }

    public void failWithWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    public void spinIdle4() { for (int i=0; i<10; i++) {} }

    public void spinIdle5() { for (int i=0; i<10; i++) {} }

    public java.util.Date currentDate3() { return new java.util.Date(); }

    public void checkClockOrder5() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void failWithWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
