/*
 * Activity that inflates one fixed layout when created and otherwise holds standalone helpers that
 * print to standard output, return the current time, throw, or run an empty loop. No method reads
 * or writes a field or calls another, so the helpers can be invoked in any order.
 */
package com.brarito.guigul.filler;

import android.app.Activity;
import android.os.Bundle;

import com.brarito.guigul.R;

import java.util.Date;

public class FillerOneActivity extends Activity {
    /**
     * Prints Hello regardless of args, including a null or empty array.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always ends by throwing an unchecked RuntimeException whose cause is the checked Exception
     * with message Failed, so callers need no throws clause; throwFailureD, K, N, O and Q behave
     * identically.
     */
    public void throwFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date holding the clock time at the call; the other currentDate methods do
     * the same.
     */
    public Date currentDateE() {
        return new Date();
    }

    public Date currentDateF() {
        return new Date();
    }

    public Date currentDateG() {
        return new Date();
    }

    public Date currentDateH() {
        return new Date();
    }

    public Date currentDateI() {
        return new Date();
    }

    public void checkTimeDirectionJ() {
        long startTime = System.currentTimeMillis();
        // Each condition reads the clock anew, so later readings are compared with startTime: if
        // startTime is 1000 and both later reads return 1000, the first test fails and the second
        // prints Time stood still.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureK() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateM() {
        return new Date();
    }

    public void throwFailureN() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureO() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android throws if an Activity's onCreate does not call through to the superclass, so
        // this call runs before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guiguimj_com_brarito_guigul_vfxknbb27_activity_aoegfb1);
    }

    public void checkTimeDirectionP() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureQ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateS() {
        return new Date();
    }

    /**
     * Counts from 0 to 9 with an empty body and returns nothing; idleLoopC, L and R are the same.
     */
    public void idleLoopB() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleLoopC() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleLoopL() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleLoopR() {
        for (int i = 0; i < 10; i++) { }
    }
}
