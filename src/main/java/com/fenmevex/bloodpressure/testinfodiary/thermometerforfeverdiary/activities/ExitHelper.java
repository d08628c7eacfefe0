package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities;

/**
 * Called when a fever-diary screen is left by Back; the screen finishes itself afterwards.
 */
public class ExitHelper {
    public static void finishSession() {
    }
}
