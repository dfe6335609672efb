package com.lorroro.m.widget.transition;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorroro.lib.utils.DisplayUtils;

/**
 * The see-through status bar of the screens with a picture at the top: the page draws under the
 * bar, and a spacer view at the top of the page takes the bar's height.
 */
public class TransitionHelper {

    /** Lets the activity's content run under a transparent status bar. */
    public static void setupTransition(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Gives the spacer view at the top of a page the status bar's height. */
    public static void applyTransition(Context context, View transView) {
        ViewGroup.LayoutParams params = transView.getLayoutParams();
        params.height = DisplayUtils.getStatusBarHeight();
        transView.setLayoutParams(params);
    }
}
