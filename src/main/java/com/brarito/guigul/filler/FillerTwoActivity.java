/*
 * Activity that sets one fixed layout on creation and carries self-contained helpers: four Hello
 * printers, throwing methods, current-time getters, clock-comparison printers and empty loops. The
 * helpers neither call each other nor touch fields, so the order of calls does not matter.
 */
package com.brarito.guigul.filler;

import android.app.Activity;
import android.os.Bundle;

import com.brarito.guigul.R;

import java.util.Date;

public class FillerTwoActivity extends Activity {
    /**
     * Writes Hello to standard output whatever args holds; printHelloK, P and T are identical.
     */
    public static void printHelloJ(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloK(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloP(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloT(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Wraps a freshly thrown checked Exception in a RuntimeException, so every call fails with
     * cause message Failed; throwFailureB, E, F, L and O are the same.
     */
    public void throwFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateD() {
        return new Date();
    }

    public void throwFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateH() {
        return new Date();
    }

    public Date currentDateI() {
        return new Date();
    }

    public void throwFailureL() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirectionN() {
        long startTime = System.currentTimeMillis();
        // Reads the clock again for each test rather than reusing one value: with startTime 2000,
        // a second read of 2001 fails the first test and a third read of 2002 fails equality, so
        // forward movement is printed. checkTimeDirectionR matches.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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
        // Calling through to the superclass is mandatory for Activity.onCreate, and here it
        // precedes setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guiguimj_com_brarito_guigul_vfxknbb27_activity_dmfuwa0);
    }

    public void checkTimeDirectionR() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Empty ten-step loop with no effect or result; idleLoopG, M, Q and S match.
     */
    public void idleLoopC() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleLoopG() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleLoopM() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleLoopQ() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleLoopS() {
        for (int i = 0; i < 10; i++) { }
    }
}
