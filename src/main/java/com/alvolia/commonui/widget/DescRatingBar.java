/*
 * Shows one rating row: a description text, a progress bar and a numeric score, inflated from a
 * layout into this horizontal layout. All three constructors call initView, so the child fields
 * are set before setViewData runs.
 */
package com.alvolia.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alvolia.commonui.R;

public class DescRatingBar extends LinearLayout {
    private TextView descText;
    private TextView pointText;
    private ProgressBar progressBar;

    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        View mView = LayoutInflater.from(context).inflate(R.layout.item_desc_rating_bar, this, true);
        descText = mView.findViewById(R.id.tv_desc);
        progressBar = mView.findViewById(R.id.progressBar);
        pointText = mView.findViewById(R.id.tv_point);
    }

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

    /**
     * progress 0-1;
     */
    public void setViewData(String desc, float progress, float point) {
        descText.setText(desc);
        pointText.setText(String.valueOf(point));
        // The fraction is scaled to the bar's max and truncated by the int cast, so with max 100,
        // 0.75 gives 75 and 0.999 gives 99; the score is shown via String.valueOf, so 4 displays
        // as 4.0.
        progressBar.setProgress((int) (progressBar.getMax() * progress));
    }

}
