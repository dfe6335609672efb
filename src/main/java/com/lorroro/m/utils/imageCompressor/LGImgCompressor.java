/*
 * getInstance and with each build a new compressor that holds the application context. The
 * listener is set by withListener or setCompressListener, both of which chain. compress, and its
 * aliases startCompress and starCompress, runs compressNow on a fresh thread and posts the result
 * back. compressImage runs the same compressNow on the calling thread and reports to no listener.
 * compressNow reads the bounds, decodes at a power-of-two sample size, scales to fit, rotates,
 * then steps the JPEG quality down. Each successful call writes a new file to the cache dir, and
 * nothing here deletes those files.
 */
package com.lorroro.m.utils.imageCompressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩: scales a picture down to fit maxWidth x maxHeight, then lowers the JPEG quality until it
 * is at most maxSizeKb, and writes it to the app's cache. The work runs off the main thread; the
 * listener hears the start and, on the main thread, the result (null when the picture can't be read
 * or written).
 */
public class LGImgCompressor {

    public interface CompressListener {
        void onCompressStart();

        void onCompressEnd(CompressResult result);
    }

    public static class CompressResult {
        private final String srcPath;
        private final String outPath;

        CompressResult(String srcPath, String outPath) {
            this.srcPath = srcPath;
            this.outPath = outPath;
        }

        public String getSrcPath() {
            return srcPath;
        }

        public String getOutPath() {
            return outPath;
        }
    }

    private final Context context;
    private CompressListener listener;

    /**
     * Keeps the application context, so a compressor still busy on its worker thread doesn't hold
     * on to the screen that started it.
     */
    private LGImgCompressor(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Each call returns a new instance, so listeners are never shared between compressions started
     * from different instances.
     */
    public static LGImgCompressor getInstance(Context context) {
        return new LGImgCompressor(context);
    }

    public static LGImgCompressor with(Context context) {
        return new LGImgCompressor(context);
    }

    public LGImgCompressor withListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public LGImgCompressor setCompressListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void startCompress(String source, int maxWidth, int maxHeight, int maxSizeKb, int rotation) {
        compress(source, maxWidth, maxHeight, maxSizeKb, rotation);
    }

    public void starCompress(String source, int maxWidth, int maxHeight, int maxSizeKb, int rotation) {
        compress(source, maxWidth, maxHeight, maxSizeKb, rotation);
    }

    /** source is a file path or a file:// uri; rotation is in degrees (0 keeps the picture as it is). */
    public void compress(final String source, final int maxWidth, final int maxHeight, final int maxSizeKb, final int rotation) {
        // onCompressStart runs synchronously on the calling thread, before the worker thread
        // exists.
        if (listener != null) {
            listener.onCompressStart();
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Starts one new thread per call, with no pool, so several compressions run side by side.
        new Thread(() -> {
            final CompressResult result = compressNow(source, maxWidth, maxHeight, maxSizeKb, rotation);
            mainHandler.post(() -> {
                // The listener is read when the result is delivered, so replacing it or setting it
                // to null before then redirects or drops that result.
                if (listener != null) {
                    listener.onCompressEnd(result);
                }
            });
        }, "LGImgCompressor").start();
    }

    /**
     * Compresses on the calling thread and returns the compressed file's path, or null when the
     * source can't be read or written.
     */
    public String compressImage(String source, int maxWidth, int maxHeight, int maxSizeKb, int rotation) {
        // Blocks the caller for the whole decode, scale and encode; neither listener callback is
        // called here.
        CompressResult result = compressNow(source, maxWidth, maxHeight, maxSizeKb, rotation);
        return result == null ? null : result.getOutPath();
    }

    private CompressResult compressNow(String source, int maxWidth, int maxHeight, int maxSizeKb, int rotation) {
        if (source == null) {
            return null;
        }
        String path = source.startsWith("file://") ? Uri.parse(source).getPath() : source;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // A bounds-only decode allocates no pixels. An unreadable file leaves the sizes
        // non-positive, and the method returns null.
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The sample size doubles while half the current size still reaches the box. For example,
        // 4000x3000 into 1280x1280: at sample 1, 4000/2=2000≥1280, so it becomes 2; at sample 2,
        // 1000 and 750 are both under 1280, so it stops and decodes at about 2000x1500. A
        // non-positive maxWidth or maxHeight skips both sampling and scaling.
        while (maxWidth > 0 && maxHeight > 0
                && (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth || bounds.outHeight / (options.inSampleSize * 2) >= maxHeight)) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The exact fit is done here. In the example, scale = min(1280/2000, 1280/1500) = 0.64,
        // giving 1280x960.
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
            float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
            // Math.max(1, …) keeps a side of a very thin picture from rounding down to 0.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        // The box check above runs before rotation, so at 90 or 270 degrees the output's width and
        // height are swapped relative to that check. For example, 1280x960 becomes 960x1280.
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Size is measured in whole KB by integer division, and quality drops by 10 per pass but
        // never below 10. For example, 1,000,000 bytes is 976 KB, which is over a 500 KB limit, so
        // the picture is re-encoded at 90, 80 and so on. At quality 10 the loop stops, even if the
        // output is still too big.
        while (maxSizeKb > 0 && out.size() / 1024 > maxSizeKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The file name comes from the current time in milliseconds.
        File outFile = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(outFile)) {
            out.writeTo(fos);
        } catch (IOException e) {
            // A write failure gives null, just like an unreadable source.
            return null;
        }
        return new CompressResult(path, outFile.getAbsolutePath());
    }
}
