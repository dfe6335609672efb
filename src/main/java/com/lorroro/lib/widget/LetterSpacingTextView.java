/*
 * Spreads characters apart by inserting a no-break space after every character except the last and
 * horizontally scaling each inserted space with a ScaleXSpan of (spacing + 1) / 10. setText keeps
 * the caller's text in originalText, and applySpacing rebuilds the displayed text from it, so
 * getText returns the unspaced text. setSpacing reruns the same rebuild.
 */
package com.lorroro.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorroro.m.R;

public class LetterSpacingTextView extends AppCompatTextView {

    private float spacing = 0;
    private CharSequence originalText;

    public LetterSpacingTextView(Context context) {
        this(context, null);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LetterSpacingTextView,
                defStyle, 0);
        spacing = a.getDimensionPixelSize(0, 0);
        a.recycle();
        // Rebuilds with the styled spacing, since any text the superclass constructor passed
        // through setText was spaced before spacing was read.
        applySpacing();
    }

    private void applySpacing() {
        if (originalText == null) return;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < originalText.length(); i++) {
            // Only characters are copied, so spans on the incoming text are dropped.
            builder.append(originalText.charAt(i));
            if (i + 1 < originalText.length()) {
                builder.append("\u00A0");
            }
        }
        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            // Odd indices are exactly the inserted spaces: "abc" becomes a, space, b, space, c
            // with spaces at 1 and 3. A spacing of 9 scales them by 1.0 and a spacing of 0 by 0.1.
            for (int i = 1; i < builder.toString().length(); i += 2) {
                finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Calls the superclass directly because the overridden setText would replace originalText
        // with the spaced string.
        super.setText(finalText, BufferType.SPANNABLE);
    }

    public float getSpacing() {
        return this.spacing;
    }

    /**
     * It is necessary to return the original Text,
     * otherwise the spaces will be doubled each time you set it.
     */
    @Override
    public CharSequence getText() {
        return originalText;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    /**
     * Be careful: This has to be CharSequence, otherwise the SpannableString will get decomposed in super.setText()
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        this.originalText = text;
        applySpacing();
    }
}
