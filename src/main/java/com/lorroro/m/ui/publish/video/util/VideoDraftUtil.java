package com.lorroro.m.ui.publish.video.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Folders of the video drafts (trimmed videos, strip thumbnails) under the app's files, and the
 * file helpers the trim and publish screens use on them.
 */
public class VideoDraftUtil {

    private static final String TRIMMED_VIDEO_DIR = "small_video/trimmedVideo";
    private static final String THUMBNAIL_DIR = "small_video/thumbnail";

    /**
     * The folder sub under the app's external files (internal files when there is no external
     * storage), made when missing; "" when it can't be made.
     */
    public static String getDraftDir(Context context, String sub) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, sub);
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        return dir.getAbsolutePath();
    }

    public static String getTrimVideoDir(Context context) {
        return getDraftDir(context, TRIMMED_VIDEO_DIR);
    }

    public static String getSaveEditThumbnailDir(Context context) {
        return getDraftDir(context, THUMBNAIL_DIR);
    }

    /**
     * Writes the bitmap as a JPEG named fileName into dir; returns its path, "" when writing fails.
     */
    public static String saveBitmap(Bitmap bitmap, String dir, String fileName) {
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
