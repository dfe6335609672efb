/*
 * Draws one emoji string scaled to its bounds height. On the first draw after EmojiCompat stops
 * loading, it runs the text through EmojiCompat once and keeps the first EmojiSpan it finds. After
 * that, it draws through the span when one exists and as plain text otherwise.
 */
package com.lorroro.emoji.googlecompat;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiSpan;

public class EmojiDrawable extends Drawable {

    // Distance of the baseline above the bottom edge, relative to the bounds height.
    private static final float BASELINE_RATIO = 0.225F;

    // Text size relative to the bounds height.
    private static final float TEXT_SIZE_RATIO = 4f / 5f;

    /**
     * Reused for every draw; setAlpha and setColorFilter change it for later draws.
     */
    private final TextPaint paint = new TextPaint();

    private CharSequence text;

    private EmojiSpan emojiSpan;

    /**
     * Stays false while EmojiCompat is still loading, so a later draw tries again; once it is set,
     * processing never runs again.
     */
    private boolean spanLoadAttempted;

    /**
     * 用String创建表情Drawable
     *
     * @param text emoji
     */
    public EmojiDrawable(@NonNull String text) {
        this.text = text;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
    }

    /**
     * 根据  Unicode String 生产 emojiSpans
     */
    private void loadEmojiSpan() {
        // The text is replaced by the processed result, which may be a Spanned carrying
        // EmojiSpans.
        CharSequence loadedText = EmojiCompat.get().process(text);
        text = loadedText;
        if (loadedText instanceof Spanned) {
            EmojiSpan[] spanArray =
                    ((Spanned) loadedText).getSpans(0, loadedText.length(), EmojiSpan.class);
            if (spanArray.length > 0) {
                // Only the first span is kept, which fits a drawable showing a single emoji.
                emojiSpan = spanArray[0];
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        // For bounds 0..50, the text size is 40 and the baseline is round(50 - 11.25) = 39.
        paint.setTextSize(bounds.height() * TEXT_SIZE_RATIO);
        int baseline = Math.round(bounds.bottom - (bounds.height() * BASELINE_RATIO));

        // EmojiCompat.get() throws IllegalStateException if EmojiCompat was never initialized, so
        // it must be set up before the first draw.
        if (!spanLoadAttempted && (EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_LOADING)) {
            spanLoadAttempted = true;
            // When loading has failed, the flag is still set and the text is drawn plainly from
            // then on.
            if (EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_FAILED) {
                loadEmojiSpan();
            }
        }

        // If the span was prepared with EmojiCompat, draw the EmojiSpan instead of drawing the text.
        // Otherwise, draw the text as is.
        ReplacementSpan span = emojiSpan;
        if (span == null) {
            canvas.drawText(text, 0, text.length(), bounds.left, baseline, paint);
        } else {
            span.draw(canvas, text, 0, text.length(), bounds.left, bounds.top, baseline,
                    bounds.bottom, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // UNKNOWN is returned because whether the glyph covers the bounds is not known.
        return PixelFormat.UNKNOWN;
    }

}
