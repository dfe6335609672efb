package com.alvolia.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * The app's banner: a ConvenientBanner whose page dots can be given a fixed height (the bar-shaped
 * dots of the community and construction banners).
 */
public class HzConvenientBanner<T> extends ConvenientBanner<T> {

    public HzConvenientBanner(Context context) {
        super(context);
    }

    public HzConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HzConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The dots' place, under the name the callers use with this banner. */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    @Override
    public HzConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        super.setPageIndicator(pageIndicatorIds);
        return this;
    }

    public HzConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        super.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.valueOf(align.name()));
        return this;
    }

    /**
     * Sets the height in px of the page dots made by setPageIndicator, which must run first; the
     * dot drawables are stretched to it.
     */
    public void setPageIndicatorHeight(int height) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof LinearLayout)) {
                continue;
            }
            LinearLayout indicators = (LinearLayout) child;
            for (int j = 0; j < indicators.getChildCount(); j++) {
                View dot = indicators.getChildAt(j);
                if (dot instanceof ImageView) {
                    ((ImageView) dot).setScaleType(ImageView.ScaleType.FIT_XY);
                    ViewGroup.LayoutParams params = dot.getLayoutParams();
                    params.height = height;
                    dot.setLayoutParams(params);
                }
            }
        }
    }
}
