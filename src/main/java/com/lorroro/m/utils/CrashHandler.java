/*
 * Logs uncaught exceptions. Once start installs it as the default handler, it writes the stack
 * trace to a timestamped file under the debug trace directory, then hands the exception to the
 * handler that was the default when the singleton was built.
 */
package com.lorroro.m.utils;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler  {
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler myCrashHandler;
    private static String APP_TRACE_DIRECTORY;

    public final static String ERROR_LOG = "/Trace";

    private CrashHandler() {
        APP_TRACE_DIRECTORY = Constant.DEBUG_EXTERNAL_PATH + ERROR_LOG;
        // Saves the earlier default so that uncaughtException can still pass the crash on after
        // writing the file.
        myCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    public void start() {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void stop() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void uncaughtException(Thread thread, Throwable ex) {
        String result = DeviceUtils.getDeviceInfo();
        String error = getErrorInfo(ex);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日_HH-mm-ss");
        String fileName = "Crash_" + sdf1.format(new Date()) + ".txt";
        if (DeviceUtils.isSDCardExists()) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String date = formatter.format(new Date());
            String path = APP_TRACE_DIRECTORY;
            String exceptionPath = APP_TRACE_DIRECTORY + "/" + fileName;
            File file = new File(path);
            // If the trace directory already exists, the trace is appended without device info.
            // Only the call that creates the directory prepends the device info and overwrites. If
            // mkdirs fails or no SD card is reported, nothing is written.
            if (file.exists()) {
                error += "\nException occurs again, date  :" + date;
                FileUtils.writeFile(exceptionPath, error, true);
            } else if (file.mkdirs()) {
                error += "\nException occurs first time, date is :" + date;
                error = result + error;
                FileUtils.writeFile(exceptionPath, error, false);
            }
        }
        // Forwarding comes last, so the file is written before the earlier handler runs.
        if (myCrashHandler != null) {
            myCrashHandler.uncaughtException(thread, ex);
        }
    }

    private String getErrorInfo(Throwable e) {
        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        // Prints the full trace, including causes, into the string buffer.
        e.printStackTrace(pw);
        pw.close();
        String error = writer.toString();

        return error;
    }

}
