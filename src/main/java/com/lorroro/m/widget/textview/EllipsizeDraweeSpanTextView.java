/*
 * Truncates spanned text that may hold images so it ends with an ellipsis within the visible
 * lines. After each measure, onMeasure checks the layout against maxLines and the content height.
 * If the text does not fit, ellipsize rebuilds it from the stored original: it keeps text up to
 * the end of the last fully visible line, trims from there until the ellipsis and suffix fit,
 * reapplies emoji spans and sets the result. The ellipsizing flag is cleared during that set so
 * the stored original is kept, which lets later measures trim from the full text again.
 */
package com.lorroro.m.widget.textview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;

import com.facebook.drawee.span.DraweeSpanStringBuilder;
import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.emoji.helper.EmojiSpanHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EllipsizeDraweeSpanTextView extends SimpleDraweeSpanTextView {

    /**
     * Mirrors the value passed to setMaxLines; at 0 the line limit is not checked and only
     * overflow is.
     */
    private int maxLines;
    private DraweeSpanStringBuilder text;
    private CharSequence ellipsis = "...";
    private boolean ellipsizing = true;
    /**
     * Number of trailing characters of the original whose width is reserved beside the ellipsis on
     * the last line.
     */
    private int suffixLength;


    public EllipsizeDraweeSpanTextView(Context context) {
        super(context);
    }

    public EllipsizeDraweeSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeDraweeSpanTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Any exception while ellipsizing, such as no text stored yet, is printed, and the view
        // keeps its measured text.
        try {
            Layout layout = getLayout();
            if (null != layout && (exceedsMaxLines(layout) || isOverflowing(layout))) {
                ellipsize(layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ellipsize(Layout layout) {
        CharSequence originalText = text;

        CharSequence suffix = originalText.subSequence(originalText.length() - suffixLength, originalText.length());

        int availableWidth = layout.getWidth();
        int lineCount = getVisibleLineCount(layout);
        // Math.max keeps lastLine at 0 even when no line fits fully.
        int lastLine = Math.max(1, lineCount) - 1;
        int lastLineWidth = (int) layout.getLineWidth(lastLine);
        int ellipsisEndPosition = layout.getLineEnd(lastLine) ;

        // The +1 covers the float-to-int truncation so the reserved width is not short.
        int suffixWidth = (int) (Layout.getDesiredWidth(ellipsis, getPaint()) + Layout.getDesiredWidth(suffix, getPaint())) + 1;

        // Cleared so the setDraweeSpanStringBuilder calls below do not replace the stored original
        // with the truncated text; it is set again afterwards.
        ellipsizing = false;
        if (lastLineWidth + suffixWidth > availableWidth) {
            ellipsisEndPosition -= measureTrimLength(lastLineWidth+suffixWidth-availableWidth, originalText.subSequence(0, ellipsisEndPosition));
            DraweeSpanStringBuilder newText = new DraweeSpanStringBuilder(originalText.subSequence(0, ellipsisEndPosition));
            newText.append(ellipsis);
            EmojiSpanHelper.instance.applyEmojiSpans(getContext(),newText);
            setDraweeSpanStringBuilder(newText);
        } else {
            // The line has room, so the ellipsis goes right after the end of the last visible
            // line.
            DraweeSpanStringBuilder newText = new DraweeSpanStringBuilder(originalText.subSequence(0, ellipsisEndPosition));
            newText.append(ellipsis);
            EmojiSpanHelper.instance.applyEmojiSpans(getContext(),newText);
            setDraweeSpanStringBuilder(newText);
        }
        ellipsizing = true;
    }

    /**
     * Counts the lines whose bottom fits the content height: with 100 available and line bottoms
     * 40, 80 and 120 it returns 2.
     */
    private int getVisibleLineCount(Layout layout) {
        int availableHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (availableHeight < layout.getLineBottom(i)) {
                return i;
            }
        }
        return layout.getLineCount();
    }

    private boolean exceedsMaxLines(Layout layout) {
        return (layout.getLineCount() > maxLines) && (maxLines > 0);
    }

    private boolean isOverflowing(Layout layout) {
        return layout.getHeight() > (getMeasuredHeight() - getPaddingBottom() - getPaddingTop());
    }

    /**
     * Walks backward one code point at a time, measuring the tail from each candidate start to the
     * end, until the tail is at least sticksOut wide. It returns how many chars that tail holds.
     * If a candidate falls inside a CharacterStyle span, it jumps to the span's start so the span
     * is removed whole. At 12 pixels per char and sticksOut 25, it stops after three chars and
     * returns 3.
     */
    private int measureTrimLength(int sticksOut, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        List<Range<Integer>> spansRanges = collectSpanRanges(text);
        String toString = text.toString();

        text.length();
        int lastIndex = toString.codePointCount(0, text.length());
        int trimLength = 0;
        while (lastIndex > 0 && sticksOut > trimLength) {
            lastIndex--;
            int lastCodePointStart = toString.offsetByCodePoints(0, lastIndex);

            Range<Integer> spanRange = findSpanContaining(spansRanges, lastCodePointStart);
            if (spanRange != null) {
                lastCodePointStart = spanRange.getLower();
                // Resetting lastIndex makes the next step go before the span rather than back into
                // it.
                lastIndex = toString.codePointCount(0, lastCodePointStart);
            }
            float desiredWidth = Layout.getDesiredWidth(text.subSequence(lastCodePointStart, text.length()), getPaint());
            trimLength = (int) desiredWidth;
        }

        return text.length() - toString.offsetByCodePoints(0, lastIndex);
    }

    @Override
    public void setDraweeSpanStringBuilder(DraweeSpanStringBuilder text) {
        // Only while ellipsizing is true does an incoming builder become the stored original.
        detachCurrentDraweeSpanStringBuilder();
        if (ellipsizing) {
            this.text = text;
        }
        super.setDraweeSpanStringBuilder(text);
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Calls with an unchanged value are not forwarded.
        if (this.maxLines != maxLines) {
            super.setMaxLines(maxLines);
            this.maxLines = maxLines;
        }
    }

    /**
     * Returns the first range whose half-open interval holds the index, or null.
     */
    private Range<Integer> findSpanContaining(List<Range<Integer>> spansRanges, int lastCodePointStart) {
        if (spansRanges == null || spansRanges.isEmpty()) {
            return null;
        }
        for (Range<Integer> spanRange : spansRanges) {
            if (spanRange.contains(lastCodePointStart)) {
                return spanRange;
            }
        }
        return null;
    }

    /**
     * Gathers the start and end of every CharacterStyle span; text without spans gives an empty
     * list.
     */
    private List<Range<Integer>> collectSpanRanges(CharSequence text) {
        SpannableStringBuilder valueOf = SpannableStringBuilder.valueOf(text);

        CharacterStyle[] characterStyles = valueOf.getSpans(0, valueOf.length(), CharacterStyle.class);

        if (characterStyles == null || characterStyles.length == 0) {
            return Collections.emptyList();
        }


        List<Range<Integer>> spansRanges = new ArrayList<>();
        for (CharacterStyle characterStyle : characterStyles) {
            spansRanges.add(new Range<>(valueOf.getSpanStart(characterStyle), valueOf.getSpanEnd(characterStyle)));
        }
        return spansRanges;
    }

    /**
     * Half-open interval from lower up to but not including upper; the constructor rejects a lower
     * bound above the upper, and equal bounds contain nothing.
     */
    public static final class Range<T extends Comparable<? super T>> {
        private final T lower;
        private final T upper;

        public Range(T lower, T upper) {
            this.lower = lower;
            this.upper = upper;
            if (lower.compareTo(upper) > 0) {
                throw new IllegalArgumentException("lower must be less than or equal to upper");
            }
        }

        public T getLower() {
            return lower;
        }

        public boolean contains(T value) {
            return value.compareTo(lower) >= 0 && value.compareTo(upper) < 0;
        }
    }
}
