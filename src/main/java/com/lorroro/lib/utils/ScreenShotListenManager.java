package com.lorroro.lib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the external image store while listening: a new image whose path looks like a screenshot
 * (and that was added within the last 10 seconds) is handed to the listener on the main thread.
 */
public class ScreenShotListenManager {

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private static final long MAX_TIME_DIFF = 10;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnScreenShotListener listener;
    private ContentObserver observer;
    private String lastPath;

    private ScreenShotListenManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        if (observer != null) return;
        observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                handleChange();
            }
        };
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer == null) return;
        context.getContentResolver().unregisterContentObserver(observer);
        observer = null;
    }

    private void handleChange() {
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) return;
            String path = cursor.getString(0);
            long dateAdded = cursor.getLong(1);
            String lower = path == null ? "" : path.toLowerCase();
            boolean screenshot = lower.contains("screenshot") || lower.contains("截屏") || lower.contains("截图");
            // The same file can be reported more than once while it is being written.
            if (screenshot && Math.abs(System.currentTimeMillis() / 1000 - dateAdded) <= MAX_TIME_DIFF
                    && !path.equals(lastPath)) {
                lastPath = path;
                if (listener != null) listener.onShot(path);
            }
        } catch (Exception e) {
            // no read permission or a failed query: nothing is reported
        }
    }
}
