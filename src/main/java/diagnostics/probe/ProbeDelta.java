/*
 * Collects one-line routines in interleaved order: greeting printers, current-Date factories,
 * empty ten-step loops, wall-clock comparisons that print a verdict, and methods that convert a
 * checked exception into an unchecked one. None of them reads or writes a field, so the order of
 * calls has no effect on results.
 */
package diagnostics.probe;

public class ProbeDelta {
    /**
     * Prints Hello to standard output whatever args holds.
     */
    public static void printGreeting(String[] args) { System.out.println("Hello"); }
    public static void printGreeting2(String[] args) { System.out.println("Hello"); }
    public static void printGreeting3(String[] args) { System.out.println("Hello"); }

    public java.util.Date currentDate() { return new java.util.Date(); }

    /**
     * The loop variable stays local and the body is empty, so the only work is ten increments and
     * comparisons.
     */
    public void spinIdle() { for (int i=0; i<10; i++) {} }

    public java.util.Date currentDate2() { return new java.util.Date(); }

    /**
     * Makes two or three clock reads. The backward message appears only when the system clock is
     * set back between the first two reads.
     */
    public void checkClockOrder() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public java.util.Date currentDate3() { return new java.util.Date(); }

    public void checkClockOrder2() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void spinIdle2() { for (int i=0; i<10; i++) {} }

    public void spinIdle3() { for (int i=0; i<10; i++) {} }

    public java.util.Date currentDate4() { return new java.util.Date(); }

    /**
     * Wraps the Exception it has just thrown, so any caller sees a RuntimeException whose cause
     * carries the message Failed.
     */
    public void failWithWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date currentDate5() { return new java.util.Date(); }

    public void failWithWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinIdle4() { for (int i=0; i<10; i++) {} }

    public void checkClockOrder3() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void spinIdle5() { for (int i=0; i<10; i++) {} }

    public java.util.Date currentDate6() { return new java.util.Date(); }

    public java.util.Date currentDate7() { return new java.util.Date(); }
}
