/*
 * Shows a string clipped to a chosen number of lines with a trailing "..." and reports through
 * TruncationCallback whether it was cut. setTextWithMaxLines stores the full text and the limit
 * and resets the state. The next onMeasure reads where the last allowed line ends; if text remains
 * beyond it, the view replaces its text once with a shortened prefix ending in the ellipsis.
 * setFullText switches to showing everything, after which each measure reports no truncation.
 */
package com.lorroro.m.widget.textview;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class MoreTextView extends AppCompatTextView {
    private String fullText;

    TruncationCallback callback;

    private int maxLines = 3;

    /**
     * Set by setFullText; while true, onMeasure does not cut.
     */
    private boolean showFullText = false;

    /**
     * Set once the cut text is applied, so the re-measure triggered by setText returns early
     * instead of cutting the cut text again.
     */
    private boolean textCut = false;

    public MoreTextView(Context context) {
        super(context);
    }

    /**
     * Drops characters from the end until the dropped tail is at least as wide as "...", then
     * appends it. With "..." 9 wide and 5 per char, tails of 5 and then 10 are measured, so two
     * chars go. Empty input gets no ellipsis.
     */
    private SpannableStringBuilder ellipsizeText(String text, Paint paint) {
        if (text == null || text.isEmpty()) {
            return new SpannableStringBuilder(text);
        }
        SpannableStringBuilder ellipsizeText = new SpannableStringBuilder();
        float eiW = paint.measureText("...");
        int end = text.length() - 1;
        float getW = 0;
        while (getW >= 0 && getW < eiW && end >= 0) {
            getW = paint.measureText(text.substring(end));
            end--;
        }
        end++;
        ellipsizeText.append(text.subSequence(0, end));
        ellipsizeText.append("...");
        return ellipsizeText;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (null != layout) {
            if (!showFullText) {
                if (textCut) {
                    return;
                }
                int lastCharDown = 0;
                try {
                    // If this lookup throws, lastCharDown stays 0 and the shown prefix is empty.
                    lastCharDown = layout.getLineVisibleEnd(Math.min(layout.getLineCount(), maxLines) - 1);
                } catch (IndexOutOfBoundsException e) {
                }

                String log1 = "lastCharDown : " + lastCharDown + ", " + getLineCount();

                String displayText = fullText != null && lastCharDown <= fullText.length() ? fullText.substring(0, lastCharDown) : "";

                String log2 ="displayText : " + displayText +", " + displayText.length();

                // Nothing lies beyond the allowed lines, so the text is reported as not truncated.
                if (TextUtils.equals(displayText, fullText)) {
                    if (callback != null) {
                        callback.onTruncationChanged(this, false);
                    }
                } else {
                    // Lifts the line limit so the length of the cut text alone decides how many
                    // lines show.
                    setMaxLines(Integer.MAX_VALUE);
                    SpannableStringBuilder cutText = ellipsizeText(displayText, layout.getPaint());
                    textCut = true;
                    setText(cutText);
                    if (callback != null) {
                        callback.onTruncationChanged(this, true);
                    }
                }
            } else  if (callback != null) {
                    callback.onTruncationChanged(this, false);
            }
        }
    }

    public void setMaxLinesCallback(TruncationCallback callback) {
        this.callback = callback;
    }

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface TruncationCallback {
        void onTruncationChanged(TextView textView, boolean isTruncated);
    }

    /**
     * Resets both flags, so a new text is measured and cut from scratch.
     */
    public void setTextWithMaxLines(String text, int num) {
        this.showFullText = false;
        this.textCut = false;
        this.fullText = text;
        this.maxLines = num;
        setMaxLines(maxLines);
        setText(fullText);
    }

    public void setFullText(String fullText) {
        this.showFullText = true;
        this.fullText = fullText;
        setMaxLines(Integer.MAX_VALUE);
        setText(fullText);
    }
}
