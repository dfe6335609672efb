package com.lorroro.multimedia2.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The picker's background pool: album queries run on it one after another.
 */
public final class PictureThreadUtils {

    private static ThreadPoolExecutor pool;

    private PictureThreadUtils() {
    }

    public static synchronized ExecutorService getPool() {
        if (pool == null || pool.isShutdown()) {
            pool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        }
        return pool;
    }

    /**
     * Drops the tasks still waiting in the queue; the running one finishes.
     */
    public static void cancelTasks(ExecutorService executor) {
        if (executor instanceof ThreadPoolExecutor) {
            ((ThreadPoolExecutor) executor).getQueue().clear();
        }
    }
}
