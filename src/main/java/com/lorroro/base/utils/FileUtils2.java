/*
 * Static image and file helpers for an Android UI. The bitmap helpers decode files in three ways:
 * fully, with a sample size chosen from screen width, or against a fixed 216 by 384 target.
 * scaleBitmap draws a source into a rectangle from getFitRect that keeps its aspect ratio. Three
 * state helpers build StateListDrawables for an ImageView from resources, GIF-or-image files, or
 * plain image files, and the last one also resizes the view. saveBitmap writes PNGs and
 * writeResponseToFile streams an OkHttp body to disk.
 */
package com.lorroro.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Environment;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.lorroro.lib.utils.DisplayUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import pl.droidsonroids.gif.GifDrawable;

public final class FileUtils2 {
    /**
     * Fits width by height inside newW by newH while keeping the aspect ratio: a source wider than
     * the target fills newW, otherwise it fills newH. Example: 400x200 into 100x100 gives ratio 2
     * > 1, so the rect is 100 by 50; 200x400 gives 0.5, so the rect is 50 by 100.
     */
    public static Rect getFitRect(int width, int height, int newW, int newH) {
        float aspectRatio = (float) width / height;
        float targetRatio = (float) newW / newH;
        if (aspectRatio > targetRatio) {
            return new Rect(0, 0, newW, (int) (newW / aspectRatio));
        }
        return new Rect(0, 0, (int) (newH * aspectRatio), newH);
    }

    /**
     * Picks a sample size from the bounds in options. The local width holds outHeight and is
     * compared with reqHeight, and the local height holds outWidth and is compared with reqWidth.
     * The smaller rounded ratio wins, or 1 when neither side exceeds its request. Example:
     * outWidth 500 and outHeight 1000 against 216 by 384 give round(2.6)=3 and round(2.31)=2, so
     * the result is 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int heightRatio;
        int width = options.outHeight;
        int height = options.outWidth;
        if (width > reqHeight || height > reqWidth) {
            int widthRatio = Math.round((float) width / reqHeight);
            heightRatio = Math.round((float) height / reqWidth);
            if (widthRatio < heightRatio) {
                heightRatio = widthRatio;
            }
        } else {
            heightRatio = 1;
        }
        return heightRatio;
    }

    /**
     * Returns the whole source as a rect at the origin; newW and newH are not used.
     */
    public static Rect getRect(int width, int height, int newW, int newH) {
        return new Rect(0, 0, width, height);
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals("mounted");
    }

    /**
     * Allocates a new ARGB_8888 bitmap of the fitted size and draws the whole source into it with
     * bitmap filtering, so the result can be smaller than newW by newH on one side.
     */
    public static Bitmap scaleBitmap(Bitmap srcImg, int newW, int newH) {
        Rect srcRect = getRect(srcImg.getWidth(), srcImg.getHeight(), newW, newH);
        Rect dstRect = getFitRect(srcImg.getWidth(), srcImg.getHeight(), newW, newH);
        Bitmap dstb = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstb);
        canvas.drawBitmap(srcImg, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        return dstb;
    }

    public static Bitmap decodeBitmap(String filepath) {
        if (!new File(filepath).exists()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filepath);
        if (bitmap == null) {
            return null;
        }
        return bitmap;
    }

    /**
     * Reads bounds first, then derives the sample size from image width over screen width: a ratio
     * of 2 or more is rounded, a ratio above 1 becomes 2, and anything else gives 1. Example: 3000
     * px on a 1080 px screen gives 2.78, so 3; 1500 px gives 1.39, so 2.
     */
    public static Bitmap decodeSampledBitmap(String filepath) {
        if (!new File(filepath).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);
        float simpledR = (float) options.outWidth / DisplayUtils.getScreenWidth();
        int inSampleSize = simpledR >= 2.0f ? Math.round(simpledR) : simpledR > 1.0f ? 2 : 1;
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        // An OutOfMemoryError while decoding is logged and turned into a null result.
        try {
            return BitmapFactory.decodeFile(filepath, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads only the header; BitmapFactory reports -1 for both sides when the file cannot be
     * decoded.
     */
    public static Pair<Integer, Integer> getImageSize(String filepath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);
        return new Pair<>(Integer.valueOf(options.outWidth), Integer.valueOf(options.outHeight));
    }

    /**
     * Decodes in two passes. The first reads bounds to compute the sample size for a 216 by 384
     * target via calculateInSampleSize. The second decodes pixels from a FileInputStream, which
     * the finally block closes whatever the decode does.
     */
    public static Bitmap decodeScaledBitmap(String filepath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);
        options.inSampleSize = calculateInSampleSize(options, 216, 384);
        options.inJustDecodeBounds = false;
        FileInputStream fileInputStream = null;
        try {
            FileInputStream fileInputStream2 = new FileInputStream(filepath);
            fileInputStream = fileInputStream2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            return BitmapFactory.decodeStream(fileInputStream, null, options);
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes bitmap as a lossless PNG named filename inside folder, creating folder first; nothing
     * is written unless external storage reports mounted. The returned path is folder and filename
     * joined with no separator added, and it is returned even when nothing was saved.
     */
    public static String saveBitmap(Bitmap bitmap, String folder, String filename) {
        if (isSdCardMounted()) {
            File dir = new File(folder);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(folder, filename);
            FileOutputStream fos = null;
            try {
                try {
                    FileOutputStream fos2 = new FileOutputStream(file);
                    fos = fos2;
                    // A null bitmap still leaves the newly created, empty file in place.
                    if (bitmap != null) {
                        if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                            fos.flush();
                            fos.close();
                        }
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (FileNotFoundException e) {
                    // On an open or write failure, the partial file is deleted before the stream
                    // is closed.
                    file.delete();
                    e.printStackTrace();
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                } catch (IOException e3) {
                    file.delete();
                    e3.printStackTrace();
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                }
            } catch (Throwable th) {
                // Any other throwable propagates after the stream is closed.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
                throw th;
            }
        }
        return folder + filename;
    }

    /**
     * The first added state set that matches wins. enable_bitmap_drawable therefore shows for
     * every unpressed state except not selected and not focused, which shows
     * disenable_bitmap_drawable. No set lists state_pressed as required.
     */
    private static void setStateDrawable(Drawable enable_bitmap_drawable, Drawable disenable_bitmap_drawable, ImageView iv_Obj) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{-android.R.attr.state_pressed, android.R.attr.state_selected, android.R.attr.state_focused}, enable_bitmap_drawable);
        drawable.addState(new int[]{-android.R.attr.state_pressed, -android.R.attr.state_selected, -android.R.attr.state_focused}, disenable_bitmap_drawable);
        drawable.addState(new int[]{-android.R.attr.state_pressed, -android.R.attr.state_selected, android.R.attr.state_focused}, enable_bitmap_drawable);
        drawable.addState(new int[]{-android.R.attr.state_pressed, android.R.attr.state_selected, android.R.attr.state_focused}, enable_bitmap_drawable);
        drawable.addState(new int[]{-android.R.attr.state_pressed, -android.R.attr.state_selected}, enable_bitmap_drawable);
        drawable.addState(new int[]{-android.R.attr.state_pressed}, enable_bitmap_drawable);
        iv_Obj.setImageDrawable(drawable);
    }

    /**
     * Both resources are loaded with AppCompatResources, so vector drawables work on older
     * platforms, and are then passed in order to setStateDrawable.
     */
    public static void setStateImage(Context context, @DrawableRes int draw1, @DrawableRes int draw2, ImageView ivObj) {
        Drawable enable_bitmap_drawable = AppCompatResources.getDrawable(context, draw1);
        Drawable disenable_bitmap_drawable = AppCompatResources.getDrawable(context, draw2);
        setStateDrawable(enable_bitmap_drawable, disenable_bitmap_drawable, ivObj);
    }

    /**
     * Each path is tried as an animated GIF first and falls back to Drawable.createFromPath if
     * that throws. The drawables are passed to setStateDrawable swapped, so draw1 shows only when
     * unpressed, unselected and unfocused, and draw2 shows in the other unpressed states. If
     * either drawable is null, the view is left unchanged.
     */
    public static void setGifStateImage(String draw1, String draw2, ImageView ivObj) {
        Drawable enable_bitmap_drawable = null;
        Drawable disenable_bitmap_drawable = null;
        try {
            try {
                enable_bitmap_drawable = new GifDrawable(draw1);
            } catch (Exception e) {
                enable_bitmap_drawable = Drawable.createFromPath(draw1);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            // If loading draw1 fails both ways, the view is left unchanged.
            return;
        }
        try {
            try {
                disenable_bitmap_drawable = new GifDrawable(draw2);
            } catch (Exception e3) {
                disenable_bitmap_drawable = Drawable.createFromPath(draw2);
            }
            if (enable_bitmap_drawable != null && disenable_bitmap_drawable != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(draw1, options);
                setStateDrawable(disenable_bitmap_drawable, enable_bitmap_drawable, ivObj);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * fileName1 is the image for the unpressed, unselected, unfocused state and fileName2 is for
     * the other unpressed states, using the same state order as setStateDrawable. If either fails
     * to load, the view is left untouched.
     */
    public static void setStateImageFromFiles(String background_img, String fileName1, String fileName2, ImageView ivObj) {
        try {
            StateListDrawable drawable = new StateListDrawable();
            Drawable disenable_bitmap_drawable = Drawable.createFromPath(fileName1);
            Drawable enable_bitmap_drawable = Drawable.createFromPath(fileName2);
            if (disenable_bitmap_drawable == null || enable_bitmap_drawable == null) {
                return;
            }
            drawable.addState(new int[]{-android.R.attr.state_pressed, android.R.attr.state_selected, android.R.attr.state_focused}, enable_bitmap_drawable);
            drawable.addState(new int[]{-android.R.attr.state_pressed, -android.R.attr.state_selected, -android.R.attr.state_focused}, disenable_bitmap_drawable);
            drawable.addState(new int[]{-android.R.attr.state_pressed, -android.R.attr.state_selected, android.R.attr.state_focused}, enable_bitmap_drawable);
            drawable.addState(new int[]{-android.R.attr.state_pressed, android.R.attr.state_selected, android.R.attr.state_focused}, enable_bitmap_drawable);
            drawable.addState(new int[]{-android.R.attr.state_pressed, -android.R.attr.state_selected}, enable_bitmap_drawable);
            drawable.addState(new int[]{-android.R.attr.state_pressed}, enable_bitmap_drawable);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(background_img, options);
            BitmapFactory.Options options1 = new BitmapFactory.Options();
            options1.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fileName1, options1);
            // The scale that maps background_img's height to 54 dp; the view is then sized to
            // fileName1's bounds times this scale. Example: 54 dp is 162 px at density 3, a 324 px
            // background gives 0.5, and a 200 by 100 image then makes the view 100 by 50.
            float radio = (float) DisplayUtils.dipToPx(ivObj.getContext(), 54.0f) / options.outHeight;
            // Only LinearLayout and RelativeLayout params are resized; any other layout params
            // keep their size, but the drawable is still set.
            if (ivObj.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivObj.getLayoutParams();
                params.height = (int) (options1.outHeight * radio);
                params.width = (int) (options1.outWidth * radio);
                ivObj.setLayoutParams(params);
            } else if (ivObj.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) ivObj.getLayoutParams();
                params2.height = (int) (options1.outHeight * radio);
                params2.width = (int) (options1.outWidth * radio);
                ivObj.setLayoutParams(params2);
            }
            ivObj.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the body stream into new File(filename, fileFullPath), so filename acts as the parent
     * directory and fileFullPath as the child name. It returns true only after the copy and both
     * closes succeed. An IOException while opening or copying closes whatever was opened and
     * returns false, and any other throwable propagates after closing.
     */
    public static boolean writeResponseToFile(ResponseBody body, String filename, String fileFullPath) {
        try {
            File file = new File(filename, fileFullPath);
            InputStream is = null;
            OutputStream fos = null;
            try {
                byte[] buf = new byte[4096];
                body.contentLength();
                is = body.byteStream();
                fos = new FileOutputStream(file);
                // Copies in 4 KB chunks until read returns -1 at end of stream, then flushes.
                while (true) {
                    int read = is.read(buf);
                    if (read == -1) {
                        fos.flush();
                        break;
                    }
                    fos.write(buf, 0, read);
                }
            } catch (IOException e) {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
                return false;
            } catch (Throwable th) {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
                throw th;
            }
            is.close();
            fos.close();
            return true;
        } catch (IOException e) {
            // closing a stream failed; report failure
        }
        return false;
    }
}
