/*
 * Draws an image span with its bottom on the line bottom. It lifts the image by the font descent
 * for ALIGN_BASELINE, and by twice the descent for CENTER_ALIGN when the text has any character.
 */
package com.alvolia.commonui.widget.textview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class AlignedImageSpan extends ImageSpan {
    public static final int CENTER_ALIGN = 2;

    public AlignedImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int
            end, float x, int top, int y,
                     int bottom, Paint paint) {
        boolean baseOffset = mVerticalAlignment == ALIGN_BASELINE;
        boolean center = mVerticalAlignment == CENTER_ALIGN;
        Drawable b = getDrawable();
        // save and restore keep the translation from leaking into later drawing on the canvas.
        canvas.save();
        // Example: bottom 60, drawable bottom 40 and descent 8 give 20 here, 12 for baseline and 4
        // for center.
        int transY = bottom - b.getBounds().bottom;
        if (baseOffset) {
            transY -= paint.getFontMetricsInt().descent;
        } else if (center) {
            int length = text.length();
            boolean hasHalfSpace = false;
            for (int i = 0; i < length; i++) {
                char c = text.charAt(i);
                // Every char value is a BMP code point, so the first character sets the flag and
                // the lift applies whenever the text is non-empty.
                if (Character.isBmpCodePoint(c)) {
                    hasHalfSpace = true;
                    break;
                }
            }
            if (hasHalfSpace) {
                transY -= paint.getFontMetricsInt().descent * 2;
            }
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
