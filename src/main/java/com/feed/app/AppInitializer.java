/*
 * Process-wide holder for the application context and a Mode, set up in two steps: setup creates
 * the instance, then init fills it. getInstance returns null until setup has run.
 */
package com.feed.app;

import android.content.Context;

/** Keeps the application context that AppSettings reads its preferences through. */
public class AppInitializer {
    public enum Mode { APP }

    private static AppInitializer instance;

    public Context context;
    public Mode mode;

    public static void setup() {
        instance = new AppInitializer();
    }

    public static AppInitializer getInstance() {
        return instance;
    }

    public void init(Context context, Mode mode) {
        // Keeps the application context, not the one passed in, so a passed Activity is not held.
        this.context = context.getApplicationContext();
        this.mode = mode;
    }
}
