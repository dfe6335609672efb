/*
 * Collapses text to a line limit and ends it with three dots when it does not fit. showText stores
 * the full string and the limit and resets the state. The next onMeasure compares the visible
 * prefix with fullText: it either reports no overflow, or sets the shortened prefix and reports
 * overflow through MaxLinesCallback. showAllText lifts the limit, and each later measure reports
 * no overflow.
 */
package com.alvolia.commonui.widget.textview;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class MoreTextView extends AppCompatTextView {



    public static final String ELLIPSIZE = "...";

    private int maxLines = 3;
    private boolean expanded = false;
    private String fullText;
    private boolean textCut = false;

    MaxLinesCallback maxLinesCallback;

    public MoreTextView(Context context) {
        super(context);
    }

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxLinesCallback(MaxLinesCallback maxLinesCallback) {
        this.maxLinesCallback = maxLinesCallback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();
        if (layout != null) {
            if (!expanded) {
                // textCut makes the measure caused by setting the cut text return here instead of
                // cutting again.
                if (textCut) {
                    return;
                }
                int lastCharDown = 0;
                try{
                    int lines = layout.getLineCount();
                    // Uses the visible end of the last allowed line, or of the last line when
                    // there are fewer lines than the limit.
                    int line = Math.min(lines, maxLines);
                    lastCharDown = layout.getLineVisibleEnd(line - 1);
                }catch (IndexOutOfBoundsException e){
                    //do nothing
                }

                new StringBuilder().append("lastCharDown : ").append(lastCharDown).append(", ").append(getLineCount());

                // If the lookup threw, lastCharDown stays 0 and displayText is empty; a null
                // fullText also yields an empty string.
                String displayText = (fullText == null || lastCharDown > fullText.length()) ? "" : fullText.substring(0, lastCharDown);

                new StringBuilder().append("displayText : ").append(displayText).append(", ").append(displayText.length());

                if (TextUtils.equals(displayText, fullText)) {
                    if (maxLinesCallback != null) {
                        maxLinesCallback.onMaxLinesResult(this, false);
                    }
                } else {
                    // Lifts the line limit so the shortened text plus the dots is not clipped by
                    // it.
                    setMaxLines(Integer.MAX_VALUE);
                    SpannableStringBuilder finalText = ellipsize(displayText, layout.getPaint());
                    textCut = true;
                    setText(finalText);
                    if (maxLinesCallback != null) {
                        maxLinesCallback.onMaxLinesResult(this, true);
                    }
                }
            } else {
                if (maxLinesCallback != null) {
                    maxLinesCallback.onMaxLinesResult(this, false);
                }
            }
        }
    }

    public void showText(String text, int maxLines) {
        this.expanded = false;
        this.textCut = false;
        this.fullText = text;
        this.maxLines = maxLines;
        setMaxLines(maxLines);
        setText(text);
    }

    public void showAllText(String text) {
        this.expanded = true;
        this.fullText = text;
        setMaxLines(Integer.MAX_VALUE);
        setText(text);
    }

    /**
     * Drops chars from the end until the dropped tail is at least as wide as the dots, then
     * appends them. Example: abcdef at 10 px per char with 24 px dots drops def, giving abc
     * followed by the dots.
     */
    private SpannableStringBuilder ellipsize(String text, Paint paint) {
        if (text == null || text.isEmpty()) {
            return new SpannableStringBuilder(text);
        }

        SpannableStringBuilder result = new SpannableStringBuilder();
        float ellipsizeWidth = paint.measureText(ELLIPSIZE);
        float remainingWidth = 0;
        int i = text.length() - 1;
        while (remainingWidth >= 0 && remainingWidth < ellipsizeWidth && i >= 0) {
            remainingWidth = paint.measureText(text.substring(i));
            i--;
        }
        // The loop decrements once past the last measured start, so this steps back to it.
        i++;
        result.append(text.subSequence(0, i));
        result.append(ELLIPSIZE);
        return result;
    }

    public interface MaxLinesCallback {
        void onMaxLinesResult(TextView textView, boolean isOverflow);
    }
}
