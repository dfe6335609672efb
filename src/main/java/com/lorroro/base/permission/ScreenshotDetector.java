/*
 * Emits the file path of each newly added image that looks like a screenshot. detect first
 * requests read-storage permission through RxPermissions and errors with SecurityException if it
 * is refused. Otherwise it registers a ContentObserver on the external images collection. On each
 * change the newest row is queried, and its path is emitted only if the path carries a screenshot
 * marker and DATE_ADDED is within MAX_TIME_DIFF seconds of now. Disposing the stream unregisters
 * the observer.
 */
package com.lorroro.base.permission;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

public final class ScreenshotDetector {
    private static final String TAG = "RxScreenshotDetector";
    private static final String EXTERNAL_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
    private static final String[] PROJECTION = {
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED
    };
    private static final String SORT_ORDER = MediaStore.Images.Media.DATE_ADDED + " DESC";
    /**
     * Measured in seconds, to match DATE_ADDED. With now at 1000, an image added at 995 passes (a
     * gap of 5), and one added at 985 fails (a gap of 15).
     */
    private static final long MAX_TIME_DIFF = 10L;

    private final FragmentActivity activity;
    private final RxPermissions rxPermissions;

    private ScreenshotDetector(AppCompatActivity activity) {
        this.activity = activity;
        this.rxPermissions = new RxPermissions(activity);
    }

    public static Observable<String> detect(AppCompatActivity activity) {
        return new ScreenshotDetector(activity).requestPermission();
    }

    private Observable<String> requestPermission() {
        return rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .flatMap(this::onPermissionResult);
    }

    /**
     * Turns the permission result into either the live screenshot stream or an immediate error.
     */
    private ObservableSource onPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            return createScreenshotStream(activity);
        } else {
            return Observable.error(new SecurityException("Permission not granted"));
        }
    }

    private Observable<String> createScreenshotStream(Context context) {
        ContentResolver resolver = context.getContentResolver();
        return Observable.create(emitter -> registerObserver(resolver, emitter));
    }

    private void registerObserver(ContentResolver resolver, ObservableEmitter<String> emitter) throws Exception {
        ContentObserver observer = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                // Only URIs under the external images collection are queried. Other changes skip
                // straight to super.
                if (uri.toString().startsWith(EXTERNAL_URI)) {
                    Cursor cursor = null;
                    try {
                        // Sorting by DATE_ADDED descending makes moveToFirst land on the newest
                        // matching row.
                        cursor = resolver.query(uri, PROJECTION, null, null, SORT_ORDER);
                        if (cursor != null && cursor.moveToFirst()) {
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                            // DATE_ADDED is in seconds, so the millisecond clock is divided by
                            // 1000 before the two are compared.
                            long currentTime = System.currentTimeMillis() / 1000;

                            if (isScreenshotPath(path) && isRecent(currentTime, dateAdded)) {
                                emitter.onNext(path);
                            }
                        }
                    } catch (Exception e) {
                        // a failed query is ignored
                    } finally {
                        if (cursor != null) {
                            // Runs on the success path and after a swallowed exception, so the
                            // cursor is released in both cases.
                            cursor.close();
                        }
                    }
                }
                super.onChange(selfChange, uri);
            }
        };

        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        // Runs when the subscriber disposes, so the observer stays registered only while the
        // stream is subscribed.
        emitter.setCancellable(() -> unregisterObserver(resolver, observer));
    }

    private static boolean isScreenshotPath(String path) {
        String lowerPath = path.toLowerCase();
        // Lowercasing makes "screenshot" match in any letter case. The other two markers are
        // compared as written.
        return lowerPath.contains("screenshot") || lowerPath.contains("截屏") || lowerPath.contains("截图");
    }

    private static boolean isRecent(long currentTime, long dateAdded) {
        return Math.abs(currentTime - dateAdded) <= MAX_TIME_DIFF;
    }

    private static void unregisterObserver(ContentResolver resolver, ContentObserver observer) throws Exception {
        resolver.unregisterContentObserver(observer);
    }
}
