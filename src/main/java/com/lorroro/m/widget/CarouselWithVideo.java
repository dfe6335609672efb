/*
 * A banner that, whenever pages are set, keeps every page alive by raising the pager's offscreen
 * page limit to the page count before passing the call on unchanged.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import java.util.List;

public class CarouselWithVideo extends ConvenientBanner {


    public CarouselWithVideo(Context context) {
        super(context);
        init();
    }

    public CarouselWithVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CarouselWithVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CarouselWithVideo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

    @Override
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List datas) {
        // A null or empty list leaves the limit as it was; the superclass still receives the call.
        if (datas != null && datas.size() > 0) {
            this.getViewPager().setOffscreenPageLimit(datas.size());
        }
        return super.setPages(holderCreator, datas);
    }
}
