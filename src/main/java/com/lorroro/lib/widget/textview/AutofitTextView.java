/*
 * Fits one line of text to the view's width by measuring it with a copy of the paint and stepping
 * the size down from a cap, maxTextSize in pixels. The cap is read at construction and on each
 * setTextSize call from outside. Text changes, width changes and setSizeToFit all rerun refit,
 * which writes the fitted size through super.setTextSize so the cap is left as it was.
 */
package com.lorroro.lib.widget.textview;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text view that, while size-to-fit is on, shrinks its text until it fits the width
 * (down to 8sp); the size set from XML or setTextSize is the largest it uses.
 */
public class AutofitTextView extends AppCompatTextView {
    private static final float MIN_TEXT_SIZE_SP = 8f;

    /**
     * Field initialisers run after the super constructor, so a refit reached while TextView is
     * still being built sees sizeToFit false and a cap of 0, and returns at once.
     */
    private boolean sizeToFit = true;
    private float maxTextSize;
    private boolean fitting;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        // refit measures the whole text as a single run, which matches only a one-line layout.
        setMaxLines(1);
    }

    /** Turns the shrinking on or off; off gives back the full text size. */
    public void setSizeToFit(boolean sizeToFit) {
        this.sizeToFit = sizeToFit;
        if (!sizeToFit) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        }
        refit(getWidth());
    }

    public boolean isSizeToFit() {
        return sizeToFit;
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!fitting) {
            maxTextSize = getTextSize();
            refit(getWidth());
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refit(w);
        }
    }

    private void refit(int width) {
        if (!sizeToFit || width <= 0 || maxTextSize <= 0) {
            return;
        }
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0) {
            return;
        }
        CharSequence text = getText();
        float min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // Steps down 1px a pass: with a 40px cap and an 8sp minimum of 24px at scaled density 3,
        // it stops at the first size whose measured width fits, or at 24px.
        while (size > min && paint.measureText(text, 0, text.length()) > available) {
            size -= 1f;
            paint.setTextSize(size);
        }
        if (size != getTextSize()) {
            fitting = true;
            // With a fractional minimum such as 22.5px the loop can end at 22px, so the size is
            // raised back to the minimum.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, min));
            fitting = false;
        }
    }
}
