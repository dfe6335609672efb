/*
 * Shows a title, an image, an optional tag image and a red dot, built from the view_common layout
 * inflated into this RelativeLayout. All three constructors inflate the layout and cache the child
 * views once. After that, the setters only update those cached children, and the images are loaded
 * by URL through BaseHhzImageLoader.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class CommonView extends RelativeLayout {

    private TextView titleView = null;
    private HhzImageView imageView = null;
    private HhzImageView tagImageView = null;
    private View redPointView = null;

    public CommonView(Context context) {
        super(context);
        initView(context);
    }

    public CommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this view, and
        // findViewById below searches them.
        LayoutInflater.from(context).inflate(R.layout.view_common, this, true);
        titleView = (TextView) findViewById(R.id.tvTitle);
        imageView = (HhzImageView) findViewById(R.id.ivImage);
        tagImageView = (HhzImageView) findViewById(R.id.ivTag);
        redPointView = findViewById(R.id.red_point);
    }

    public HhzImageView getImageView() {
        return imageView;
    }

    /**
     * Returns a boxed Boolean, derived only from whether the red dot is currently VISIBLE.
     */
    public Boolean isShowRed(){
        return redPointView.getVisibility() == VISIBLE;
    }

    public void setRed(boolean flag){
        // GONE rather than INVISIBLE, so a hidden dot takes no layout space.
        int visibility = flag ? VISIBLE : GONE;
        redPointView.setVisibility(visibility);
        // The visibility change is also reported to the VdsAgent SDK.
        VdsAgent.onSetViewVisibility(redPointView, visibility);
    }

    /**
     * This overload leaves the tag image as it was, so a tag loaded earlier keeps showing.
     */
    public void setText(String title, String url) {
        titleView.setText(title);
        BaseHhzImageLoader.loadImage(imageView, url);
    }

    public void setText(String title, String url, String tagUrl) {
        titleView.setText(title);
        BaseHhzImageLoader.loadImage(imageView, url);
        BaseHhzImageLoader.loadImage(tagImageView, tagUrl);
    }
}
