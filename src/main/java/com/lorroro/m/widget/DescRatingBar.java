/*
 * Shows one rating row: a title, a progress bar filled in proportion to a scale, and the numeric
 * score. The constructors inflate item_desc_ratingbar into this horizontal layout, and
 * setRatingData fills all three views.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorroro.m.R;

public class DescRatingBar extends LinearLayout {
    private TextView labelView;
    private ProgressBar progressBar;
    private TextView scoreView;

    public DescRatingBar(Context context) {
        super(context);
        initView(context);
    }

    public DescRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DescRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        // attachToRoot true puts the layout's views inside this LinearLayout, so root is this view
        // and the lookups search its children.
        View root = LayoutInflater.from(context).inflate(R.layout.item_desc_ratingbar, this, true);
        labelView = root.findViewById(R.id.tv_score_title);
        progressBar = root.findViewById(R.id.pb_score_scale);
        scoreView = root.findViewById(R.id.tv_score);
    }

    public void setRatingData(String title, float scale, float score) {
        labelView.setText(title);
        scoreView.setText(String.valueOf(score));
        // scale is a fraction of the bar's maximum, and the product is truncated: max 100 and
        // scale 0.356 give progress 35.
        progressBar.setProgress((int) (progressBar.getMax() * scale));
    }
}
