/*
 * Converts between dp, sp and pixels, and sizes views as fractions of JApplication.displayWidth.
 * Height is scaled by the same factor as width, so the aspect ratio is kept. Every sizing method
 * writes into the view's existing LayoutParams, so the view must already have them. Sizes use
 * integer pixels rounded down, except the float overload.
 */
package com.lorroro.m.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorroro.m.app.JApplication;

public class DensityUtil {
	/** 
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素) 实现屏幕适配
	 */  
	public static int dip2px(Context context, float dpValue) {  
		final float scale = JApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
	    // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
	    // plus 0.5 gives 28. Density is read from the application context, not the one passed in.
	    return (int) (dpValue * scale + 0.5f);  
		}  

	public static int dp2px(Context context, float dpValue) {
		return dip2px(context, dpValue);
	}

	/** 
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp 
	 */  
	public static int px2dip(Context context, float pxValue) {  
		final float scale = JApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
	    return (int) (pxValue / scale + 0.5f);  
	}  
	
	/**
	 * 宽或高为0时按屏宽、屏宽一半计算
	 * @param part:显示为屏幕几分之
	 */
	public static void fitViewForDisplayPart(View image, int width, int height, int part) {
		// A zero width or height falls back to a 2:1 box as wide as the screen. With displayWidth
		// 1080, width 400, height 300 and part 2, w is 540 and h is 300*540/400 = 405. Multiplying
		// before dividing keeps integer precision.
		if (width == 0 || height == 0) {
			width = JApplication.displayWidth;
			height = width / 2;
		}
		int w = JApplication.displayWidth / part;
		int h = height * w / width;
		ViewGroup.LayoutParams lp = image.getLayoutParams();
		lp.height = h;
		lp.width = w;
		image.setLayoutParams(lp);
	}

	/**
	 * 适用于部分iamge，需要改变高度得时候
	 */ 
	public static void fitViewForDisplayPart(View image, int width, int height, float part) {
		// Uses float math, truncated only when assigned, so a fractional part works: 1080/2.5
		// gives a width of 432.
		float w = (JApplication.displayWidth / part);
		float h = (height * w / width);
		ViewGroup.LayoutParams lp = image.getLayoutParams();
		lp.height = (int)h;
		lp.width = (int)w;
		image.setLayoutParams(lp);
	}




    /**
     * padd:普通div之间的间隙
     */
    public static void fitViewForDisplayPart(View image, int width, int height, int part, int padd) {

        // Reserves part+1 gaps, one at each outer edge and one between each pair of neighbours.
        // With 1080, part 3 and padd 30, that gives (1080-120)/3 = 320.
        int w = (JApplication.displayWidth - (part + 1) * padd) / part;
        int h = height * w / width;
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.height = h;
        lp.width = w;
        image.setLayoutParams(lp);
    }


    /**
     * 在padd已知的条件下
     * 计算每个view的大小
     */
    public static void setViewSizeForDisplay(View image, int width, int height, int part, int sumPadd) {
        // sumPadd is the total space taken off before the rest is split evenly.
        int w = (JApplication.displayWidth - sumPadd) / part;
        int h = height * w / width;
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.height = h;
        lp.width = w;
        image.setLayoutParams(lp);
    }

    /**
     * 在padd已知的条件下
     * 计算每个view的大小
     */
    public static void setViewSizeForDisplay(View image, int width, int height, int sumPadd) {
        int w = JApplication.displayWidth - sumPadd;
        int h = height * w / width;
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.height = h;
        lp.width = w;
        image.setLayoutParams(lp);
    }


	/**
	 * 适用于部分imge 与其他view 组合而成得一个大得view 要符合屏幕得规范 所以在屏幕中均分（图片宽度会因padd而减一定得数值）
	 * @param padd:图片间的填充的总宽度
	 * @param part:显示为屏幕几分之
	 */
	public static void fitViewDivide(View image,int padd,int part) {

		int w = (JApplication.displayWidth - (part + 1) * padd) / part;
		ViewGroup.LayoutParams lp = image.getLayoutParams();
		lp.height = w;
		lp.width = w;
		image.setLayoutParams(lp);
	}



	public static void fitViewMall(LinearLayout image,int padd,int part) {

		int w = (JApplication.displayWidth - (part + 1) * padd) / part;
		ViewGroup.LayoutParams lp = image.getLayoutParams();
		// Only the width follows the grid; the height wraps its content.
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		lp.width = w;
		image.setLayoutParams(lp);
	}



	/**
	 * 适用于部分imge 与其他view 组合而成得一个大得view 要符合屏幕得规范 所以在屏幕中均分（图片宽度会因padd而减一定得数值）
	 * @param padd:图片间的填充的总宽度
	 * @param part:显示为屏幕几分之
	 */
	public static void fitViewDivideNoBorderPadd(View image,int padd,int part) {
		// Reserves only the part-1 inner gaps: 1080, part 3 and padd 30 give (1080-60)/3 = 340.
		int w = (JApplication.displayWidth - (part -1) * padd) / part;
		ViewGroup.LayoutParams lp = image.getLayoutParams();
		lp.height = w;
		lp.width = w;
		image.setLayoutParams(lp);
	}

	/**
	 * 适用于部分imge 与其他view 组合而成得一个大得view 要符合屏幕得规范 所以在屏幕中均分（图片宽度会因padd而减一定得数值）
	 * @param padd:图片间的填充的总宽度
	 * @param part:显示为屏幕几分之
	 */
	public static void fitViewDivide(View image,int recyclerViewPadding,int padd,int part) {
		// recyclerViewPadding is taken off once, before the part+1 gaps.
		int w = (JApplication.displayWidth-recyclerViewPadding - (part + 1) * padd) / part;
		ViewGroup.LayoutParams lp = image.getLayoutParams();
		lp.height = w;
		lp.width = w;
		image.setLayoutParams(lp);
	}


	/**
	 *针对不同得款式可以选择不同得方式展现  用于屏幕被分隔的情况
	 * image 计算得屏宽-事先，需要减去得尺寸
	 */
	public static void fitViewForDisplayPart(View image, int excptWidth, int part) {

		int w = (JApplication.displayWidth-excptWidth) / part;
		ViewGroup.LayoutParams lp = image.getLayoutParams();
		lp.height = w;
		lp.width = w;
		image.setLayoutParams(lp);
	}


	public static int getStatusBarHeight(Context context) {
		int result = 0;
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the system dimen is missing, and then the method returns 0.
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelOffset(resourceId);
		}
		return result;
	}


	public static int sp2px(Context context, float spValue) {
		// scaledDensity includes the user's font size setting, so sp values grow with it; here it
		// is read from the passed context.
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}
}
