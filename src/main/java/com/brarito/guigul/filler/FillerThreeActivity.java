/*
 * Activity whose only lifecycle work is inflating a fixed layout in onCreate; the rest are
 * independent helpers that print fixed lines, report the current time, throw, or loop without
 * effect. There are no fields, so calls share no state and may come in any order, with their
 * output interleaving on standard output.
 */
package com.brarito.guigul.filler;

import android.app.Activity;
import android.os.Bundle;

import com.brarito.guigul.R;

import java.util.Date;

public class FillerThreeActivity extends Activity {
    /**
     * Prints Hello once whatever args holds, including null; printHelloQ is identical.
     */
    public static void printHelloB(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloQ(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The three clock reads happen at different instants, and System.currentTimeMillis follows the
     * wall clock, which can be set back: with startTime 5000 and a second read of 4999, the first
     * branch prints Time travelling.
     */
    public void checkTimeDirectionA() {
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
     * Each call allocates a new Date set to the current time in milliseconds, so two results are
     * equal only if taken in the same millisecond; currentDateI and S match.
     */
    public Date currentDateD() {
        return new Date();
    }

    /**
     * The checked Exception is caught at once and rethrown wrapped, so the method always fails
     * with a RuntimeException; callers can reach the Failed message through getCause.
     * throwFailureG, H, M, N and T are identical.
     */
    public void throwFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateI() {
        return new Date();
    }

    public void checkTimeDirectionK() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirectionL() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureM() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureN() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first; Android throws when an Activity's onCreate does not call
        // through to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guiguimj_com_brarito_guigul_vfxknbb27_activity_dvijsc2);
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

    public Date currentDateS() {
        return new Date();
    }

    public void throwFailureT() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten empty iterations and produces no result or side effect; idleLoopF, J and O do the
     * same.
     */
    public void idleLoopC() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleLoopF() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleLoopJ() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleLoopO() {
        for (int i = 0; i < 10; i++) { }
    }
}
