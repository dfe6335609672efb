/*
 * File and image helpers for the photo album and settings screens. They compute an MD5 hex string
 * for a file, load a downsampled thumbnail into a Fresco view, and pull folder names out of path
 * strings. clearCacheByUser wipes a fixed folder on external storage and then updates a size label
 * after a short delay.
 */
package com.lorroro.m.ui.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lorroro.m.camera.model.PhotoAlbumLVItem;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.FileUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileUtils {
    
    /**
     * Returns null if the argument is not a regular file or if reading or hashing throws.
     */
    public static String getFileMD5(File file){
        if(!file.isFile()){
            return null;
        }
        
        MessageDigest digest = null;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // The file is read in 1024-byte chunks, so memory use stays flat for large files.
            while((len = in.read(buffer,0,1024)) != -1){
                digest.update(buffer,0,len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
        // The signum 1 keeps the number positive. toString(16) drops leading zeros, so a digest
        // that starts with byte 0x0a gives a string starting with "a" and shorter than 32
        // characters.
        BigInteger bigInt = new BigInteger(1,digest.digest());
        return bigInt.toString(16);
    }
    

    public static void showThumb(Uri uri, SimpleDraweeView imageView) {
        // The image is decoded at about 100dp square, converted to pixels for the view's screen
        // density, so large photos use less memory.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(DensityUtil.dip2px(imageView.getContext(), 100), DensityUtil.dip2px(imageView.getContext(), 100)))
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(imageView.getController())
                .setControllerListener(new BaseControllerListener<>())
                .build();

        imageView.setController(controller);
    }
    
    public static String getPathNameToShow(PhotoAlbumLVItem item) {
        String pathName = item.getPathName();
        int i = pathName.lastIndexOf(File.separator);
        // For example, path "/sdcard/DCIM/Camera" with a count of 12 gives "Camera(12)".
        return pathName.substring(i + 1) + "(" + item.getFileCount() + ")";
    }

    public static String getParentFolderNameByFilePath(String path) {
        // For "/sdcard/DCIM/Camera/a.jpg" the folder path is "/sdcard/DCIM/Camera" and the result
        // is "Camera". A path with no separator gives -1 here, and substring then throws.
        int i = path.lastIndexOf(File.separator);
        String folderPath = path.substring(0, i);
        return getParentFolderNameByFolderPath(folderPath);
    }

    public static String getParentFolderNameByFolderPath(String folderPath) {
        int i = folderPath.lastIndexOf(File.separator);
        // With no separator, i + 1 is 0, so the whole string is returned.
        return folderPath.substring(i + 1);
    }

    public static void clearCacheByUser(Context context, TextView cacheTextView){
        Boolean isExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        
        // The logo_url preference is cleared even when no storage is mounted.
        SharedPrefenceUtil.insertString(context, "logo_url", null);
        if(isExist){
            File mcache = new File(Environment.getExternalStorageDirectory() + "/haohaozhu" );
            ProgressDialog mDialog = ProgressDialog.show(context, "提示", "正在清理，请稍等...", true, false);
            // Deletion runs on the calling thread before the delayed task is posted, while a
            // dialog the user cannot cancel is showing.
            FileUtil.deleteFolderFile(mcache.getPath(), true);
            
            // A Handler built without a looper uses the calling thread's looper, so this method
            // must be called on a thread that has one. After 1500 ms the label shows "0 kb",
            // whatever was deleted.
            new Handler().postDelayed(()->{
                cacheTextView.setText("0 kb");
    
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.cancel();
                }
            }, 1500);
            
        }else
            ToastUtil.show(context, "储存卡不存在！");
     }
}
