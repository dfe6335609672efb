package com.lorroro.base.app;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

/**
 * One init method covers the main process and the other covers every other process.
 */
public abstract class BaseApp extends Application {
    /**
     * 初始化主进程
     * @param context application
     */
    public abstract void initMainProcess(@NotNull Application context);
    /**
     * 初始化其他进程
     * @param context application
     */
    public abstract void initOtherProcess(@NotNull Application context);
}
