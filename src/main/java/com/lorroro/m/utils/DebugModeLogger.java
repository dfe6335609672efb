/*
 * Collects debug log lines in memory. log pushes each line through a PublishSubject whose one
 * subscriber, added in the constructor, appends it after a newline. showLog returns the text,
 * empties the buffer and turns custom debug mode off.
 */
package com.lorroro.m.utils;

import com.lorroro.m.cache.DebugCache;

import rx.subjects.PublishSubject;

public class DebugModeLogger {


    private static DebugModeLogger debugModeLogger;

    private StringBuilder stringBuilder = new StringBuilder();
    private PublishSubject<String> pageLoadObs = PublishSubject.create();

    public static DebugModeLogger getInstance() {
        if (debugModeLogger == null) {
            debugModeLogger = new DebugModeLogger();
        }
        return debugModeLogger;
    }

    private DebugModeLogger() {
        pageLoadObs.subscribe(log -> stringBuilder.append("\n").append(log));
    }


    public void log(String log) {
        pageLoadObs.onNext(log);
    }

    public void clearLog() {
        stringBuilder.delete(0, stringBuilder.length());
    }

    public String showLog() {
        // Every entry starts with "\n", so the returned text begins with a newline.
        String log = stringBuilder.toString();
        clearLog();
        DebugCache.getInstance().setCustomDebugMode(false);
        return log;
    }

}
