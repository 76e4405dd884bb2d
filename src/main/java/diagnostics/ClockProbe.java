/*
 * Collects diagnostic routines of five kinds. Clock checks compare readings of the system
 * millisecond clock and print one of three messages. Other methods always throw an unchecked
 * exception, return a fresh Date, or run counting loops with empty bodies, and one static method
 * prints a greeting. No member reads or writes a field, so the methods share no state and can be
 * called in any order on any instance. All output goes to standard output.
 */
package diagnostics;

import java.util.Date;

public class ClockProbe {
    /**
     * Prints a fixed greeting; the args array is never read, so null or empty input makes no
     * difference.
     */
    public static void sayHelloThirteen(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throws a checked Exception and catches it at once, so every call ends in a RuntimeException
     * whose cause has the message Failed, and callers need no throws clause.
     */
    public void failEleventh() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public void failTwelfth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }



    /**
     * Takes one clock reading, then reads the clock again for each comparison, so the equality
     * test uses a third reading. Example: earlier is 1000 and the second read is 1000, which is
     * not less. The third read is 1001, which is not equal, so the method prints the
     * moving-forward line even though the first two readings matched.
     */
    public void checkClockH() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way check as checkClockH; a backwards reading can occur if the system clock is
     * set back between reads, since currentTimeMillis follows wall-clock time.
     */
    public void checkClockI() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void failThirteenth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void failFourteenth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockJ() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Returns a new Date holding the current time at the moment of the call; each call yields a
     * separate object.
     */
    public Date dateLater() {
        Date date = new Date();
        return date;
    }

    public void checkClockK() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs ten empty iterations, i from 0 to 9, producing no result or side effect.
     */
    public void countTwelfth() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public Date dateEarlier() {
        Date date = new Date();
        return date;
    }

    public Date dateLatest() {
        Date date = new Date();
        return date;
    }


    public void checkClockL() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void countThirteenth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void failFifteenth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void countEighth() {


        for (int i = 0; i < 10; i++) {
        }
    }

    public void countNinth() {
        for (int i = 0; i < 10; i++) {
        }


    }
    public void countTenth() {

        for (int i = 0; i < 10; i++) {
        }

    }

    public void countEleventh() {
        for (int i = 0; i < 10; i++) {
        }

    }
}
