/*
 * Application that publishes itself through a static field and owns one ProgramRegistry, so every
 * screen reads the same schedule lists, keyed by a channel's URL id.
 */
package com.raldeto.tnt.morocco.app;

import android.app.Application;

import tv.model.ProgramInfo;
import tv.programs.ProgramRegistry;

import java.util.List;

public class TntMoroccoApp extends Application {
    private static TntMoroccoApp instance;
    private final ProgramRegistry programRegistry = new ProgramRegistry();

    public static TntMoroccoApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs.
        instance = this;
    }

    public List<ProgramInfo> getPrograms(Integer channelUrlId) {
        return programRegistry.getPrograms(channelUrlId);
    }
}
