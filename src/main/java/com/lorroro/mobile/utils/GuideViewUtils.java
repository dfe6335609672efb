/*
 * Shows a hint image next to a bottom bar's collect icon. createGuideView checks persisted
 * preferences, adds an ImageView onto the activity's decor view, bumps the stored show count and
 * starts a fade-and-lift animation; a click on the hint hides it through hideView. The static join
 * point built at class load is what hideView hands to the click aspect, so it exists before any
 * hint can be tapped. Because the count is stored and checked, the hint is shown at most three
 * times.
 */
package com.lorroro.mobile.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GuideViewUtils {

    private static JoinPoint.StaticPart clickPointcut;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("GuideViewUtils.java", GuideViewUtils.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("a", "hideView", "com.lorroro.m.utils.GuideViewUtils", "android.view.View", "view", "", "void"), 0);
    }

    private static FrameLayout.LayoutParams createGuideParams(int left, int top) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(left, top, 0, 0);
        return lp;
    }

    /*
     * 隐藏引导提示图标
     * */
    private static void hideView(View view) {
        // The join point is built before hiding and passed to the aspect in finally, so the aspect
        // still runs if hiding throws.
        JoinPoint point = Factory.makeJP(clickPointcut, null, null, view);
        try {
            VdsAgent.lambdaOnClick(view);
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view, View.GONE);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
        }
    }

    /*
     * 创建引导提示图标
     * */
    public static View createGuideView(HhzBottomWithWikiActionView hhzBottomWithWikiActionView) {
        if (hhzBottomWithWikiActionView == null) {
            return null;
        }
        Context context = hhzBottomWithWikiActionView.getContext();
        //引导已显示次数
        int count = SpUtils.getInt(context, AppConstants.GUIDE_COLLECT_SHOW_COUNT, 0);
        //判断标记是否可用
        boolean isEnable = SpUtils.getBoolean(context, AppConstants.GUIDE_COLLECT_ENABLED, false);
        //判断标记是否加载图片
        boolean isCreat = SpUtils.getBoolean(context, AppConstants.GUIDE_COLLECT_CREATED, false);

        // With no stored flag the default false means no hint is created.
        if (!isEnable) {
            return null;
        }

        // Example: a stored count of 2 passes, is written back as 3 below, and the next call
        // returns null here.
        if (count >= 3) {
            return null;
        }

        View view = null;
        // A non-activity context has no decor view to attach to, so the method returns null and
        // leaves the count unchanged.
        if (context instanceof Activity) {
            FrameLayout frameLayout = (FrameLayout) ((Activity) context).getWindow().getDecorView();
            view = new ImageView(context);
            ((ImageView) view).setImageResource(R.mipmap.guide_collect_detail);
            view.setOnClickListener(view1 -> hideView(view1));
            {
                SpUtils.putBoolean(context, AppConstants.GUIDE_COLLECT_CREATED, false);
                SpUtils.putInt(context, AppConstants.GUIDE_COLLECT_SHOW_COUNT, ++count);
                int[] location = new int[2];
                hhzBottomWithWikiActionView.getIvCollectIcon().getLocationOnScreen(location);
                // Left is the icon's screen x minus 120dp and top is the bar's top minus 30dp;
                // margins inside the decor FrameLayout set the spot.
                FrameLayout.LayoutParams layoutParams = createGuideParams(location[0] - DisplayUtils.dipToPx(context, 120.0f), (hhzBottomWithWikiActionView.getTop() - DisplayUtils.dipToPx(context, 30.0f)));
                frameLayout.addView(view, layoutParams);
            }
            startGuideAnimation(view);
        }

        return view;
    }

    private static void startGuideAnimation(View view) {
        final float originY = view.getTranslationY();
        // Alpha follows the value and the view rises (1 - value) * 100 dp above its start, so at
        // 0.5 it is half transparent and 50dp higher before returning; one repeat gives two 2000
        // ms runs.
        final ValueAnimator finalAnimator = ValueAnimator.ofFloat(1f, 1.0f, 0.5f, 1f, 1f);
        finalAnimator.setDuration(2000);
        finalAnimator.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            view.setAlpha(value);
            float distance = (1 - value) * 100;
            view.setTranslationY(originY - DisplayUtils.dipToPx(view.getContext(), distance));
        });
        finalAnimator.setInterpolator(new AccelerateInterpolator());
        finalAnimator.setRepeatCount(1);
        finalAnimator.setRepeatMode(ValueAnimator.RESTART);
        finalAnimator.start();
    }

    /*
     * 时长（5秒）
     * */
    public static int getDisplayDuration() {
        return 5000;
    }
}
