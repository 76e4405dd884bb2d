/*
 * Contains routines that share no fields: two greeting printers, empty loops, current-Date
 * factories, methods that always throw an unchecked exception wrapping a checked one, and eight
 * clock-order checks. The clock-order checks read System.currentTimeMillis several times and print
 * whether time appears to have gone back, stood still or moved on. Every method is self-contained,
 * and its result does not depend on earlier calls.
 */
package diagnostics.probe;

public class ProbeZeta {
    /**
     * Writes Hello to standard output. The parameter list matches main's, but the name differs, so
     * the method is only reached by direct calls.
     */
    public static void printGreeting(String[] args) { System.out.println("Hello"); }
    public static void printGreeting2(String[] args) { System.out.println("Hello"); }
    /**
     * Increments a local counter from 0 to 10 with an empty body and has no lasting effect.
     */
    public void spinIdle() { for (int i=0; i<10; i++) {} }
    /**
     * Creates a new Date for the current instant, so the caller may change it without affecting
     * anyone else.
     */
    public java.util.Date currentDate() { return new java.util.Date(); }
    public void spinIdle2() { for (int i=0; i<10; i++) {} }
    /**
     * The wrapping RuntimeException keeps the original Exception as its cause. Handlers can
     * therefore inspect getCause() to find the message Failed.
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
    public void failWithWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * t holds the first reading. The first test compares a second reading with it; if that test
     * fails, the else-if reads the clock a third time. Example: with t at 2000, a second read of
     * 2000 and a third of 2001, the forward message prints even though the second read matched t.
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
    public void checkClockOrder5() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }
    public void checkClockOrder6() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }
    /**
     * Returns a separate Date for each call, set to the time of the call.
     */
    public java.util.Date currentDate2() { return new java.util.Date(); }
    public java.util.Date currentDate3() { return new java.util.Date(); }
    /**
     * Never returns normally; every call throws a RuntimeException whose cause has the message
     * Failed.
     */
    public void failWithWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void checkClockOrder7() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }
    public java.util.Date currentDate4() { return new java.util.Date(); }
    /**
     * Prints one of the three clock messages according to readings taken after t, by the same
     * comparisons as the other checks in this class.
     */
    public void checkClockOrder8() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }
}
