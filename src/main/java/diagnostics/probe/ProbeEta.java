/*
 * Gathers routines that keep no state: seven greeting printers, methods that surface a checked
 * exception as an unchecked one, empty loops, wall-clock comparisons and Date factories. Data
 * flows only from the system clock to standard output or to a returned Date. The methods impose no
 * call order.
 */
package diagnostics.probe;

public class ProbeEta {
    /**
     * Prints Hello followed by a line separator; the args parameter is unused.
     */
    public static void printGreeting(String[] args) { System.out.println("Hello"); }
    public static void printGreeting2(String[] args) { System.out.println("Hello"); }
    public static void printGreeting3(String[] args) { System.out.println("Hello"); }
    public static void printGreeting4(String[] args) { System.out.println("Hello"); }
    public static void printGreeting5(String[] args) { System.out.println("Hello"); }
    public static void printGreeting6(String[] args) { System.out.println("Hello"); }
    public static void printGreeting7(String[] args) { System.out.println("Hello"); }

    /**
     * The catch turns the checked Exception into a RuntimeException with that exception as its
     * cause, so the method compiles without a throws clause.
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
     * Ten empty iterations with no side effect.
     */
    public void spinIdle() { for (int i=0; i<10; i++) {} }

    public java.util.Date currentDate() { return new java.util.Date(); }

    public java.util.Date currentDate2() { return new java.util.Date(); }

    public void spinIdle2() { for (int i=0; i<10; i++) {} }

    public void failWithWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares fresh clock readings against t in turn. A reading below t prints the time-travel
     * text, an equal one prints the stood-still text, and anything else prints the forward text.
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

    public void spinIdle3() { for (int i=0; i<10; i++) {} }

    public java.util.Date currentDate3() { return new java.util.Date(); }

    public java.util.Date currentDate4() { return new java.util.Date(); }

    public void failWithWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
