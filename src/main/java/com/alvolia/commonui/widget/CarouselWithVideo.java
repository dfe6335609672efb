/*
 * Extends the ConvenientBanner carousel so that, whenever pages are set, the view pager keeps
 * every page alive off screen rather than only its neighbours. Each of the four constructors
 * forwards to the matching super constructor and then calls initBanner.
 */
package com.alvolia.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import java.util.List;

/**
 * 带视频的Banner
 */

public class CarouselWithVideo extends ConvenientBanner {
    public CarouselWithVideo(Context context) {
        super(context);
        initBanner();
    }

    @Override
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List datas) {
        if (datas != null && datas.size() > 0) {
            // The limit equals the page count, so with 4 items up to 4 pages on each side are
            // retained, which keeps all pages attached while scrolling. A null or empty list
            // leaves the pager's current limit as it was.
            getViewPager().setOffscreenPageLimit(datas.size());
        }
        return super.setPages(holderCreator, datas);
    }

    public CarouselWithVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBanner();
    }

    public CarouselWithVideo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBanner();
    }

    public CarouselWithVideo(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initBanner();
    }

    private void initBanner() {
    }

}
