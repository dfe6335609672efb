/*
 * Wraps SwipeBackHelper so activities get swipe-to-close with one set of settings. onCreate
 * registers the activity and configures its page. The other methods forward to the helper for the
 * same activity, so they act on the page that onCreate set up.
 */
package com.lorroro.m.utils;

import android.app.Activity;
import android.graphics.Color;

import com.lorroro.m.R;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.SwipeBackPage;

public class SwipeBackUtil {

	public static void onCreate(Activity activity){
		SwipeBackHelper.onCreate(activity);

		// Enables swiping from the edge area with sensitivity 0.5 and a transparent scrim. It also
		// moves the related page by an offset of 300 and uses bg_transparent_left as the layout's
		// shadow.
		SwipeBackHelper.getCurrentPage(activity)
				.setSwipeBackEnable(true)
				.setSwipeEdgePercent(0.2f)
				.setSwipeSensitivity(0.5f)
				.setSwipeRelateEnable(true)
				.setScrimColor(Color.TRANSPARENT)
				.setSwipeRelateOffset(300)
				.getSwipeBackLayout().setShadow(R.drawable.bg_transparent_left);
	}

	public static void setSwipeBackEnable(Activity activity,boolean swipeBackEnable){
		SwipeBackHelper.getCurrentPage(activity).setSwipeBackEnable(swipeBackEnable);
	}

	public static void onPostCreate(Activity activity){
		SwipeBackHelper.onPostCreate(activity);
	}

	public static void onDestroy(Activity activity){
		SwipeBackHelper.onDestroy(activity);
	}

	public static SwipeBackPage getCurrentPage(Activity activity){
		return SwipeBackHelper.getCurrentPage(activity);
	}
}
