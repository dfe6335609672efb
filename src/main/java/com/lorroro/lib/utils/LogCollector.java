package com.lorroro.lib.utils;

/**
 * Collects the network log lines of debug builds until the debug log screen flushes them.
 */
public final class LogCollector {

    private static final LogCollector INSTANCE = new LogCollector();

    private final StringBuilder buffer = new StringBuilder();

    private LogCollector() {
    }

    public static LogCollector getInstance() {
        return INSTANCE;
    }

    public synchronized void post(String message) {
        buffer.append(message).append('\n');
    }

    /**
     * Returns what was collected and starts over.
     */
    public synchronized String flush() {
        String text = buffer.toString();
        buffer.setLength(0);
        return text;
    }
}
