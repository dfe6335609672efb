package com.lorroro.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Star rating used by the evaluation screens: a rating bar whose listeners the callers name
 * StarView.OnRatingBarChangeListener.
 */
public class StarView extends AppCompatRatingBar {

    public StarView(Context context) {
        super(context);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called when the rating changes, with fromUser true when the user dragged or tapped it. */
    public interface OnRatingBarChangeListener extends RatingBar.OnRatingBarChangeListener {
    }
}
