/*
 * Tints a CollapsingToolbarLayout from a downloaded image, and sizes status bar placeholders,
 * headers and window flags by the device type that NotchScreenUtils.checkRoom returns. The tint is
 * asynchronous: BaseHhzImageLoader.fetchBitmap hands a Bitmap to a listener, a Palette is built
 * from it, and the first swatch found colors the content scrim. Each layout method builds new
 * LayoutParams of one fixed parent type (RelativeLayout, FrameLayout or LinearLayout), so the
 * target view should sit in that kind of parent. Widths and status heights come from the static
 * JApplication values as they stand at call time.
 */
package com.lorroro.m.widget.transition;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.palette.graphics.Palette;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorroro.m.app.JApplication;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.HHZLOG;
import com.lorroro.m.utils.NotchScreenUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class TransUtils {

    public static void setToorBarColor(Context context,String src,
                                       final CollapsingToolbarLayout collapsingToolbarLayout){


        // collapsingToolbarLayout is final so the listener can still use it after this method has
        // returned.
        BaseHhzImageLoader.fetchBitmap(context, src, new BaseHhzImageLoader.DownLoadImageFinishedListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                // Null or recycled bitmaps are skipped because Palette needs readable pixels.
                if (bitmap!=null&&!bitmap.isRecycled()){
                    // The Palette is generated synchronously on whatever thread calls onFinish.
                    Palette palette = Palette.generate(bitmap);
                    // Each getter returns null when the image has no such swatch. The fallbacks
                    // run from muted, vibrant and dominant to the dark and then the light
                    // variants, and the first non-null swatch wins.
                    Palette.Swatch swatch = palette.getMutedSwatch();
                    if (swatch == null) {
                        swatch = palette.getVibrantSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getDominantSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getDarkMutedSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getDarkVibrantSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getLightMutedSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getLightVibrantSwatch();
                    }
                    // If every swatch is null, the scrim color stays unchanged.
                    if (swatch != null) {
                        collapsingToolbarLayout.setContentScrimColor(swatch.getRgb());
                    }
                }
            }

            @Override
            public void onFailed() {

            }
        });


    }



    public static void setCheckNotchFullScreenNew(AppCompatActivity activity){
    }

    public static void setCheckNotchFullScreen(AppCompatActivity activity){
    }

    /**
     * 处理刘海屏
     * @param activity
     */
    public static void setWhiteNotchScreen(AppCompatActivity activity){

        // COMMON and ANDROID_P each get their own branch, and any other value falls through to the
        // last branch.
        int isNotch=NotchScreenUtils.checkRoom(activity);
        HHZLOG.d("notch_log","主页notch"+isNotch);
        // Below API 23 nothing is changed, since SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(isNotch==NotchScreenUtils.COMMON ){
                // FLAG_TRANSLUCENT_STATUS must be cleared, or setStatusBarColor has no effect.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // 布局延伸到状态栏，状态栏使用深色字体
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        |View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
                // set.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // 设置状态栏颜色：透明
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                // Only the COMMON branch adds these two window flags and IMMERSIVE_STICKY. The
                // other branches instead set a black navigation bar.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }
            else if(isNotch==NotchScreenUtils.ANDROID_P){
                //隐藏状态栏透明处理
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // The ANDROID_P branch and the fallback branch apply identical window settings.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                activity.getWindow().setNavigationBarColor(Color.BLACK);
            }
            else{
                //如果是其他类型的设备则按照原来的透明处理
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                    activity.getWindow().setNavigationBarColor(Color.BLACK);

            }
        }
    }

    public static void setNotchTitle(Context context,View toolBar){
    }


    /**
     * 将状态栏占位view的高度设为状态栏高度
     * @param context
     * @param stateView
     */
    public static void setStateBarHeight(Context context,View stateView){
        // All three branches set the same height and width, so the notch type changes only the
        // logging.
        int isnotch=NotchScreenUtils.checkRoom(context);
        HHZLOG.e("notch_log","类型"+isnotch);
        if (isnotch==NotchScreenUtils.COMMON){
            // The MATCH_PARENT and WRAP_CONTENT values given here are overwritten by fixed pixel
            // sizes below. RelativeLayout params mean stateView's parent should be a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // If JApplication.stateBarHeight has not been set yet, the view gets whatever value it
            // currently holds.
            layoutParams.height= JApplication.stateBarHeight;
            layoutParams.width= JApplication.displayWidth;
            stateView.setLayoutParams(layoutParams);
        }else if (isnotch==NotchScreenUtils.ANDROID_P){
            HHZLOG.e("notch_log","ANDROID_P");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.height= JApplication.stateBarHeight;
            layoutParams.width= JApplication.displayWidth;
            stateView.setLayoutParams(layoutParams);
        }
        else{
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.height= JApplication.stateBarHeight;
            layoutParams.width= JApplication.displayWidth;
            stateView.setLayoutParams(layoutParams);
        }
    }


    /**
     * 个人主页
     * @param context
     * @param header
     */
    public static void setPersonNotch(Context context,View header){
        // Both branches give the header the height DensityUtil.dip2px(context,216) and the full
        // display width. ANDROID_P only adds a log line.
        int isnotch=NotchScreenUtils.checkRoom(context);
      if (isnotch==NotchScreenUtils.ANDROID_P){
            HHZLOG.e("notch_log","个人主页");
            // FrameLayout params, so the header's parent should be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.height= DensityUtil.dip2px(context,216);
            layoutParams.width= JApplication.displayWidth;
            header.setLayoutParams(layoutParams);
        }
        else{
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.height= DensityUtil.dip2px(context,216);
            layoutParams.width= JApplication.displayWidth;
            header.setLayoutParams(layoutParams);
        }
    }


    /**
     * 店铺主页header
     * @param context
     * @param header
     */
    public static void setSopNotch(Context context,View header){
        int isnotch=NotchScreenUtils.checkRoom(context);
        // COMMON devices get dip2px(context,80). ANDROID_P and every other type get
        // dip2px(context,56), so only COMMON differs.
        if (isnotch==NotchScreenUtils.COMMON){
            // LinearLayout params, so the header's parent should be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.height= DensityUtil.dip2px(context,80);
            layoutParams.width= JApplication.displayWidth;
            header.setLayoutParams(layoutParams);
        }else if (isnotch==NotchScreenUtils.ANDROID_P){
            HHZLOG.e("notch_log","店铺主页");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // This branch matches the fallback exactly except for the log line above.
            layoutParams.height= DensityUtil.dip2px(context,56);
            layoutParams.width= JApplication.displayWidth;
            header.setLayoutParams(layoutParams);
        }
    else{
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.height= DensityUtil.dip2px(context,56);
            layoutParams.width= JApplication.displayWidth;
            header.setLayoutParams(layoutParams);
        }
    }
}
