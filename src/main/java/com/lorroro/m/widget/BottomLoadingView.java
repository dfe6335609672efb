/*
 * Shows an animated loading image, typically at the bottom of a list. The animation starts on
 * construction, runs whenever the view is made visible, and is replaced whenever the view is
 * hidden.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class BottomLoadingView extends LinearLayout {
    private HhzImageView loadingView;

    public BottomLoadingView (Context context) {
        super(context);

        // Only this constructor forces horizontal orientation. The attribute constructor leaves
        // orientation to the XML.
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.bottom_loading_view, this, true);
        loadingView = (HhzImageView) findViewById(R.id.ivLoadingHhz);
        startAnimation();
    }

    public BottomLoadingView (Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.bottom_loading_view, this, true);
        loadingView = (HhzImageView) findViewById(R.id.ivLoadingHhz);

        startAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Reports the visibility change to the analytics agent. Then both INVISIBLE and GONE stop
        // the animation, and VISIBLE restarts it.
        VdsAgent.onSetViewVisibility(this, visibility);
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    public void startAnimation() {
        BaseHhzImageLoader.setResImage(loadingView, R.mipmap.loading_botton, true);
    }

    public void stopAnimation() {
        // Stops the animation by loading resource id 0 in place of the animated image.
        BaseHhzImageLoader.loadResourceImage(loadingView, 0);
    }
}
