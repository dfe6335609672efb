/*
 * Shows a formatted count with a title and an optional up or down arrow, using the view_exposure
 * layout inflated into this ConstraintLayout. Each constructor inflates the layout and caches the
 * three children. setText fills the number and the title, while setDirection picks the arrow from
 * the sign of its argument.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorroro.m.R;
import com.lorroro.mobile.utils.ViewStateHelper;

/**
 * 看光数view
 */
public class ExposureView extends ConstraintLayout {

    private TextView numView = null;
    private TextView titleView = null;
    private ImageView directionView = null;

    public ExposureView(Context context) {
        super(context);
        initView(context);
    }

    public ExposureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExposureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_exposure, this, true);
        numView = (TextView) findViewById(R.id.tvNum);
        titleView = (TextView) findViewById(R.id.tvTitle);
        directionView = (ImageView) findViewById(R.id.ivDirection);
    }

    /**
     * Exposes the count view so callers can restyle it directly.
     */
    public TextView getTvNum() {
        return numView;
    }

    public void setDirection(int positive) {
        // The arrow is made visible first, so a call with a non-zero value brings it back after an
        // earlier zero had hidden it.
        directionView.setVisibility(VISIBLE);
        if (positive > 0) {
            directionView.setImageResource(R.mipmap.ic_exposure_up);
        } else if (positive < 0) {
            directionView.setImageResource(R.mipmap.ic_exposure_down);
        } else {
            // For zero, INVISIBLE keeps the arrow's space, so the text does not shift when the
            // direction changes.
            directionView.setVisibility(INVISIBLE);
        }
    }

    public void setText(int num, String title) {
        // ViewStateHelper formats the number before it is shown.
        ViewStateHelper.setFormattedCount(numView, num);
        titleView.setText(title);
    }
}
