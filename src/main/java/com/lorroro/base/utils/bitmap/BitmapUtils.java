/*
 * Static helpers for images: reading orientation, size and type from files, working out image
 * dimensions from URL text, stacking two bitmaps, and writing bitmaps as JPEG to files, the cache
 * directory or the MediaStore gallery. The methods share no state, and each call stands alone. The
 * three URL parsers share one dispatch: text containing "size" carries Base64 JSON that is decoded
 * into BitmapEntity, text with "w=" and "h=" carries the numbers directly, and anything else is
 * read as fixed base-36 slices after the last slash. Most methods catch their exceptions and fall
 * back to a default value, null or false instead of throwing.
 */
package com.lorroro.base.utils.bitmap;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.base.io.FileStorage;
import com.lorroro.lib.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BitmapUtils {
    /**
     * Reads the EXIF orientation tag from the file at this path; flipped or transposed
     * orientations, a missing tag and an IOException all give 0 degrees.
     */
    public static int getExifRotation(String imageName) {
        try {
            ExifInterface exifReader = new ExifInterface(
                    imageName);
            int orientation = exifReader.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                case ExifInterface.ORIENTATION_NORMAL:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns null when the file is missing or cannot be decoded.
     */
    public static Bitmap decodeFile(String file) {
        return BitmapFactory.decodeFile(file);
    }

    /**
     * 获取图片的宽度
     */
    public static int getImageWidth(String bitmapUrl) {
        // Empty input, and any exception in the branches below, give 1, so callers that divide by
        // the result never divide by zero.
        if (TextUtils.isEmpty(bitmapUrl)) {
            return 1;
        }

        int width = 1;

        try {
            if (bitmapUrl.contains("size")) {
                int index = bitmapUrl.lastIndexOf("size=");//这次获取size值
                try {
                    bitmapUrl = URLDecoder.decode(bitmapUrl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String imagePostfix = "&fmt=webp";
                // The text after "size=" is taken as Base64 with the "&fmt=webp" suffix removed,
                // then decoded to JSON with "w" and "h" numbers.
                String sizeJson = bitmapUrl.substring(index + 5, bitmapUrl.length());
                if (sizeJson.contains(imagePostfix)) {
                    sizeJson = sizeJson.replace(imagePostfix, "");//去掉后面的 &fmt=webp 伪webp格式
                }

                String data = new String(Base64.decode(sizeJson, Base64.NO_WRAP));//解码
                Gson gson = GsonFactory.getSingletonGson();
                BitmapEntity bitmapEntity = gson.fromJson(data, BitmapEntity.class);

                width = (int) bitmapEntity.h;
            } else if (bitmapUrl.contains("w=") && bitmapUrl.contains("h=")) {
                int startIndex = bitmapUrl.lastIndexOf("w=");//w=128&h=128&fmt=webp 或者 w=128&h=128 示例
                int endIndex = bitmapUrl.length();
                String key = "&fmt=webp";
                if (bitmapUrl.contains(key)) {
                    endIndex = bitmapUrl.lastIndexOf(key);
                }
                // For "w=128&h=96&q=1", splitting on "w=" or "&h=" gives "", "128" and "96&q=1";
                // element 2 is cut at the first '&' to "96", and the float parse then truncation
                // gives 96.
                String sizeJson = bitmapUrl.substring(startIndex, endIndex);
                String[] sizeJsonArray = sizeJson.split("w=|&h=");
                String width_1 = sizeJsonArray[2];
                if (width_1.contains("&")) {
                    width_1 = width_1.substring(0, width_1.indexOf("&"));
                }
                width = (int) Float.parseFloat(width_1);
            } else {
                int index = bitmapUrl.lastIndexOf("/");

                //例qn-costum-others/6560c3e9803161a029304234f3b82085.jpg-nf3
                width = Integer.parseInt(bitmapUrl.substring(index + 10, index + 13), 36);//获取宽度
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return width;
    }

    /**
     * 获取图片的宽 和 高
     */
    public static int[] getImageSize(String bitmapUrl) {
        // Returns {width, height} without decoding the pixels, unlike the URL-text parsers.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // Only the header is read, so no pixel memory is allocated. An undecodable file leaves
        // both outWidth and outHeight at -1, a path that is no file (a URL) at 0.
        BitmapFactory.decodeFile(bitmapUrl, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        return new int[]{width, height};
    }

    /**
     * 获取图片的高度
     */
    public static int getImageHeight(String bitmapUrl) {
        if (TextUtils.isEmpty(bitmapUrl)) {
            return 1;
        }

        int height = 1;

        try {
            // Uses the same three URL layouts as getImageWidth, with the same fallback of 1 for
            // empty input or any exception.
            if (bitmapUrl.contains("size")) {
                int index = bitmapUrl.lastIndexOf("size=");
                try {
                    bitmapUrl = URLDecoder.decode(bitmapUrl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String imagePostfix = "&fmt=webp";
                String sizeJson = bitmapUrl.substring(index + 5, bitmapUrl.length());
                if (sizeJson.contains(imagePostfix)) {
                    sizeJson = sizeJson.replace(imagePostfix, "");//去掉后面的 &fmt=webp 伪webp格式
                }

                String data = new String(Base64.decode(sizeJson, Base64.NO_WRAP));//解码
                Gson gson = GsonFactory.getSingletonGson();
                BitmapEntity bitmapEntity = gson.fromJson(data, BitmapEntity.class);

                height = (int) bitmapEntity.w;
            } else if (bitmapUrl.contains("w=") && bitmapUrl.contains("h=")) {
                //  例 photo/cd7e100fee935e8278810adbc00d1514.jpg/w=1000&h=562&fmt=webw
                int startIndex = bitmapUrl.lastIndexOf("w=");
                int endIndex = bitmapUrl.length();
                String key = "&fmt=webp";
                if (bitmapUrl.contains(key)) {
                    endIndex = bitmapUrl.lastIndexOf(key);
                }
                String sizeJson = bitmapUrl.substring(startIndex, endIndex);
                String[] sizeJsonArray = sizeJson.split("w=|&h=");
                // Element 1 is the text between "w=" and "&h=", so it needs no trimming at '&'.
                height = (int) Float.parseFloat(sizeJsonArray[1]);
            } else {
                int index = bitmapUrl.lastIndexOf("/");//例 photo/6560c3e9803161a029304234f3b82085.jpg-f1
                // This base-36 slice is the three characters just before the slice getImageWidth
                // reads.
                height = Integer.parseInt(bitmapUrl.substring(index + 7, index + 10), 36);//获取长度
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return height;
    }

    /**
     * 获取图片两边的尺寸
     */
    public static float[] getImageScale(String bitmapUrl) {

        // {1, 1} is returned for empty input; if an exception hits after size[0] is set, size[0]
        // keeps the parsed value and size[1] stays 1.
        float[] size = new float[]{1f, 1f};

        if (TextUtils.isEmpty(bitmapUrl)) {
            return size;
        }

        try {
            if (bitmapUrl.contains("size")) {
                int index = bitmapUrl.lastIndexOf("size=");
                try {
                    bitmapUrl = URLDecoder.decode(bitmapUrl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String imagePostfix = "&fmt=webp";
                String sizeJson = bitmapUrl.substring(index + 5, bitmapUrl.length());
                if (sizeJson.contains(imagePostfix)) {
                    sizeJson = sizeJson.replace(imagePostfix, "");//去掉后面的 &fmt=webp 伪webp格式
                }

                String data = new String(Base64.decode(sizeJson, Base64.NO_WRAP));//解码
                Gson gson = GsonFactory.getSingletonGson();
                BitmapEntity bitmapEntity = gson.fromJson(data, BitmapEntity.class);

                size[0] = bitmapEntity.w;
                size[1] = bitmapEntity.h;

            } else if (bitmapUrl.contains("w=") && bitmapUrl.contains("h=")) {

                int startIndex = bitmapUrl.lastIndexOf("w=");
                int endIndex = bitmapUrl.length();
                String key = "&fmt=webp";
                if (bitmapUrl.contains(key)) {
                    endIndex = bitmapUrl.lastIndexOf(key);
                }
                String sizeJson = bitmapUrl.substring(startIndex, endIndex);
                // For "w=1000&h=562&fmt=webp", endIndex stops before "&fmt=webp", so the split
                // gives "", "1000", "562" and the result is {1000, 562}.
                String[] sizeJsonArray = sizeJson.split("w=|&h=");

                String height = sizeJsonArray[2];
                if (height.contains("&")) {
                    height = height.substring(0, height.indexOf("&"));
                }
                size[0] = Float.parseFloat(sizeJsonArray[1]);
                size[1] = Float.parseFloat(height);


            } else {

                int index = bitmapUrl.lastIndexOf("/");//例 photo/6560c3e9803161a029304234f3b82085.jpg-f1

                size[0] = Integer.parseInt(bitmapUrl.substring(index + 7, index + 10), 36);//获取长度
                // For the tail "/abcdef1kw0zz", the slices "1kw" and "0zz" give 2048 and 1295.
                size[1] = Integer.parseInt(bitmapUrl.substring(index + 10, index + 13), 36);//获取 宽度
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return size;
    }

    /**
     * 特殊 url
     */
    public static boolean isSpecialUrl(String bitmapUrl) {
        if (bitmapUrl.contains("/")) {
            int lastIndexOf = bitmapUrl.lastIndexOf("/");
            // The substring keeps the slash, so position 6 is the sixth character after it:
            // "/abcdefg" has 'f' there and returns true; any URL containing "Pic" is false.
            String result = bitmapUrl.substring(lastIndexOf, bitmapUrl.length());
            if (result.length() >= 7 && !bitmapUrl.contains("Pic")) {
                String prefix = result.substring(6, 7);
                return TextUtils.equals(prefix, "f");
            }

        }
        return false;
    }

    public static boolean isGif(String path) {
        boolean result = false;
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // Only the header is decoded; outMimeType is null when the file cannot be decoded, so such
        // paths report false.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mimeType = options.outMimeType;
        if (!TextUtils.isEmpty(mimeType) && mimeType.contains("gif")) {
            result = true;
        }
        return result;
    }

    /**
     * @param top    上层图
     * @param bottom 下层图
     * @param flag   是否取宽的最大值
     */
    public static Bitmap concatVertical(Bitmap top, Bitmap bottom, boolean flag) {
        // Null or recycled inputs give null instead of a bitmap.
        if (top == null || top.isRecycled() || bottom == null || bottom.isRecycled()) {
            return null;
        }
        int width = 0;
        int height = 0;
        if (flag) {
            if (top.getWidth() > bottom.getWidth()) {
                width = top.getWidth();
            } else {
                width = bottom.getWidth();
            }
        } else {
            if (top.getWidth() < bottom.getWidth()) {
                width = top.getWidth();
            } else {
                width = bottom.getWidth();
            }
        }
        // Only the bitmap whose width differs is scaled, keeping its aspect ratio; top 100x50 with
        // bottom 200x100 and flag true scales top to 200x100 for a 200x200 result, and flag false
        // scales bottom to 100x50 for a 100x100 result.
        if (top.getWidth() != width) {
            int newHeight = (int) (top.getHeight() * 1.0f / top.getWidth() * width);
            top = Bitmap.createScaledBitmap(top, width, newHeight, false);
        } else if (bottom.getWidth() != width) {
            int newHeight = (int) (bottom.getHeight() * 1.0f / bottom.getWidth() * width);
            bottom = Bitmap.createScaledBitmap(bottom, width, newHeight, false);
        }
        height = top.getHeight() + bottom.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Top is drawn unscaled at the origin and bottom directly below it, so the two rows
        // together fill the result.
        canvas.drawBitmap(top, new Rect(0, 0, top.getWidth(), top.getHeight()), new Rect(0, 0, top.getWidth(), top.getHeight()), null);
        canvas.drawBitmap(bottom, new Rect(0, 0, bottom.getWidth(), bottom.getHeight()), new Rect(0, top.getHeight(), width, height), null);
        return result;
    }


    /** Writes the bitmap as a JPEG of the given quality to file, replacing it. */
    public static void writeBitmapToFile(Bitmap bitmap, File file, int quality) throws IOException {
        // The file needs a parent: a bare relative name makes getParentFile return null and this
        // line throw.
        file.getParentFile().mkdirs();
        // The try-with-resources closes the stream even if compress throws; compress's boolean
        // result is not checked.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        }
    }

    /**
     * 保存方法
     */
    public static String saveBitmapToFile(Bitmap bitmap, String _file) {
        String path = null;

        try {
            // The cache directory is not created here, so if it is missing, opening the stream
            // throws and the method returns null.
            String storePath = FileStorage.INSTANCE.getImageCacheDir();

            File file = new File(storePath + File.separator + _file);
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The path is set only after the stream closes, so any failure leaves the return value
            // null.
            path = file.getPath();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return path;

    }

    public static void saveBitmapToGallery(Context context, Bitmap bitmap, BitmapCacheListener bitmapCacheListener) {

        // Names come from the current millisecond, so two saves in the same millisecond produce
        // the same display name.
        String fileName = System.currentTimeMillis() + ".jpg";

        ContentResolver resolver = context.getContentResolver();

        //设置保存参数到ContentValues中
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        // MediaStore date columns are in seconds, hence the division by 1000.
        contentValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis()/1000);
        contentValues.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis()/1000);

        //insertUri表示文件保存的uri路径
        Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        if (insertUri != null) {
            boolean result = false;
            try (FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(insertUri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                fos.flush();
                fos.close();
                result = true;
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The listener runs only when insert returned a Uri, and gets the Uri's path part,
            // which is not a file-system path.
            if (bitmapCacheListener != null) {
                bitmapCacheListener.onCacheResult(insertUri.getPath(),result);
            }

        }
    }


    /**
     * 文件缓存
     */
    public static String saveBitmapToCache(Bitmap bitmap) {
        String path = FileStorage.INSTANCE.getImageCacheDir();
        File file = new File(path);

        // mkdir creates only the last level, so a missing parent leaves the directory uncreated
        // and the write below throws.
        if (!file.exists()) {
            file.mkdir();
        }

        String fileName = System.currentTimeMillis() + ".jpg";
        File bitFile = new File(file, fileName);
        try {
            OutputStream os = new FileOutputStream(bitFile);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The path is returned whether or not the write succeeded, so callers cannot tell a failed
        // save from this value.
        return bitFile.getAbsolutePath();
    }


    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {

        String fileName = System.currentTimeMillis() + ".jpg";

        ContentResolver resolver = context.getContentResolver();

        //设置保存参数到ContentValues中
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        contentValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis()/1000);
        contentValues.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis()/1000);

        //insertUri表示文件保存的uri路径
        Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        if (insertUri != null) {
            boolean result = false;
            try (FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(insertUri)) {
                // Success follows compress's own result rather than only the absence of an
                // exception; a null Uri returns false without a toast.
                result = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                fos.flush();
                fos.close();
                ToastUtil.showToastText2(result ? "保存成功" : "保存失败");
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showToastText2("保存失败");
                return false;
            }

            return result;
        } else {
            return false;
        }
    }

    public static boolean scanMediaFile(Context ctx, String path) {
        boolean result = false;
        try {
            File file = new File(path);
            // 扫描的文件类型
            ContentValues values = new ContentValues();
            // Registers the absolute path in the DATA column as a JPEG, then broadcasts a scan
            // request for the Uri that insert returned.
            values.put(MediaStore.Files.FileColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.Files.FileColumns.MIME_TYPE, "image/jpeg");

            Uri uri = ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri);

            ctx.sendBroadcast(intent);
            // True means no exception was thrown, even if insert returned null.
            result = true;

        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * An instance method, so it needs a BitmapUtils object; an undecodable file leaves bitmap null
     * and the compress call throws, which the catch turns into a null result.
     */
    public String convertHeicToJpeg(String heicPath) {
        try {
            Bitmap bitmap = decodeFile(heicPath);
            // Only the lowercase ".heic" is replaced, in every place it occurs in the path.
            String jpegPath = heicPath.replace(".heic", ".jpg");

            // 创建文件输出流并保存文件
            FileOutputStream fos = new FileOutputStream(new File(jpegPath));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return jpegPath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Gson fills w and h from the JSON keys of the same names; a missing key leaves the field at
     * 0.
     */
    public class BitmapEntity {
        public float w;
        public float h;

        @Override
        public String toString() {
            return "BitmapEntity{" +
                    "w=" + w +
                    ", h=" + h +
                    '}';
        }
    }

}
