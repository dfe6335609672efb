/*
 * Cuts Drawee span text that overflows its line limit or height and appends an ellipsis without
 * splitting spans. setDraweeSpanStringBuilder records the uncut text as fullText. onMeasure checks
 * the new layout; on overflow, applyEllipsize cuts fullText at the end of the last fully visible
 * line, trims more through getTrimLength when the ellipsis and suffix would not fit, applies
 * emojis and sets the result. The updating flag brackets that inner set call so that fullText
 * keeps the original.
 */
package com.alvolia.commonui.widget.textview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;

import com.facebook.drawee.span.DraweeSpanStringBuilder;
import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.emoji.loader.EmojiLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EllipsizeDraweeSpanTextView extends SimpleDraweeSpanTextView {

    private static final String ELLIPSIS = "...";

    private DraweeSpanStringBuilder fullText;
    private CharSequence ellipsizeText = ELLIPSIS;
    /**
     * True except during applyEllipsize; while it is false, setDraweeSpanStringBuilder shows the
     * text without replacing fullText.
     */
    private boolean updating = true;

    private boolean ellipsized;
    /**
     * Mirrors the limit given to setMaxLines; while it is 0, exceedsMaxLines is false and only
     * height overflow triggers cutting.
     */
    private int maxLines;

    /**
     * Number of trailing fullText chars whose width applyEllipsize reserves next to the ellipsis.
     * It must not exceed fullText's length, or subSequence throws inside onMeasure.
     */
    private int suffixLength;

    public EllipsizeDraweeSpanTextView(Context context) {
        super(context);
    }

    public EllipsizeDraweeSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeDraweeSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 获取包含指定位置的范围
     */
    private Range<Integer> findSpanContaining(List<Range<Integer>> ranges, int i) {
        if (ranges == null || ranges.isEmpty()) {
            return null;
        }

        // Returns the first range in list order that holds i, so with overlapping spans the
        // earlier one wins.
        for (Range<Integer> range : ranges) {
            if (range.contains(i)) {
                return range;
            }
        }

        return null;
    }

    /**
     * Get ranges of all spans marked on the original text.
     *
     * @param s 原始文本
     */
    private List<Range<Integer>> getSpanRanges(CharSequence s) {
        SpannableStringBuilder sps = SpannableStringBuilder.valueOf(s);
        CharacterStyle[] spans = sps.getSpans(0, sps.length(), CharacterStyle.class);
        if (spans == null || spans.length == 0 ) {
            return Collections.emptyList();
        }

        List<Range<Integer>> ranges = new ArrayList<>();
        for (CharacterStyle span : spans) {
            ranges.add(new Range<>(sps.getSpanStart(span),
                    sps.getSpanEnd(span)));
        }
        return ranges;
    }


    /**
     * 获取最后可以看到的一行
     */
    private int getLastVisibleLine(Layout layout) {
        int height = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
        // Returns the number of lines whose bottom fits the content height, or the line count if
        // all fit. Example: height 100 and line bottoms 40, 80, 120 give 2.
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (height < layout.getLineBottom(i)) {
                return i;
            }
        }
        return layout.getLineCount();
    }


    /**
     * 获取裁减长度：从末尾按代码点裁掉文本，直到裁掉部分的宽度不小于 arrowWidth，且不拆开 span
     *
     * @return 截断点相对于结尾的位置
     */
    private int getTrimLength(int arrowWidth, CharSequence s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }

        List<Range<Integer>> allSpanRanges = getSpanRanges(s);
        int widthNeeded = 0;
        int pointCodeCount = s.length();
        String string = s.toString();
        // Counts code points, so the loop below steps over surrogate pairs whole.
        pointCodeCount = string.codePointCount(0, s.length());

        //循环计算裁掉部分的宽度是否已达到所需宽度
        while (pointCodeCount > 0 && arrowWidth > widthNeeded) {
            pointCodeCount--;
            int offsetByCodePoints = string.offsetByCodePoints(0, pointCodeCount);
            Range<Integer> range = findSpanContaining(allSpanRanges, offsetByCodePoints);
            // A cut inside a span moves back to the span start, so the whole span is removed at
            // once.
            if (range != null) {
                offsetByCodePoints = range.getLower();
                pointCodeCount = string.codePointCount(0, offsetByCodePoints);
            }
            CharSequence charSequence = s.subSequence(offsetByCodePoints, s.length());
            widthNeeded = (int) Layout.getDesiredWidth(charSequence, getPaint());
        }

        // The result is in chars. Example: arrowWidth 20 at 12 px per char stops after two code
        // points and returns 2 for plain text.
        return s.length() - string.offsetByCodePoints(0, pointCodeCount);
    }

    /**
     * 测试是否超过了最大行数上限
     *
     * @return true, 超过;
     * false, 不超过
     */
    private boolean exceedsMaxLines(Layout layout) {
        // A maxLines of 0 or less means no line limit.
        return layout.getLineCount() > maxLines && maxLines > 0;
    }


    /**
     * 测试所有内容是否都可见
     *
     * @return false, 都可见
     * true, 不可见
     */
    private boolean exceedsHeight(Layout layout) {
        return layout.getHeight() > this.getMeasuredHeight() - this.getPaddingBottom() - this.getPaddingTop();
    }


    /**
     * 将文本截断到最后可见的一行并追加省略文本，同时为省略文本和末尾后缀留出宽度
     */
    private void applyEllipsize(Layout layout) {
        CharSequence suffixSequence = fullText.subSequence(fullText.length() - suffixLength, fullText.length());
        int width = layout.getWidth();
        int lastVisibleLine = getLastVisibleLine(layout);
        // At least one line is kept, even if none fits the height.
        int lastVisibleLineNum = Math.max(1, lastVisibleLine);
        int lastLineTextWidth = (int) layout.getLineWidth(lastVisibleLineNum - 1);   //最后一行宽度
        int lastLineEnd = layout.getLineEnd(lastVisibleLineNum - 1);
        // Reserves the ellipsis width and the suffix width plus one pixel; the suffix is only
        // measured here, not appended.
        int hidenTextWidth = (int) (Layout.getDesiredWidth(ellipsizeText, getPaint())
                + Layout.getDesiredWidth(suffixSequence, getPaint())) + 1;

        CharSequence currentLineTextCharSequence;

        // Stops the nested setDraweeSpanStringBuilder call from overwriting fullText with the cut
        // text.
        updating = false;
        if (lastLineTextWidth + hidenTextWidth > width) {   //最后一行加后边宽度超过

            int trimLength = getTrimLength(lastLineTextWidth + hidenTextWidth - width,
                    fullText.subSequence(0, lastLineEnd));     //计算需要裁掉的长度

            currentLineTextCharSequence = fullText.subSequence(0, lastLineEnd - trimLength);
            DraweeSpanStringBuilder draweeSpanStringBuilder = new DraweeSpanStringBuilder(currentLineTextCharSequence);
            draweeSpanStringBuilder.append(ellipsizeText);
            setDraweeSpanStringBuilder(EmojiLoader.EmojiLoaderHelper.applyEmojis(this.getContext(), draweeSpanStringBuilder));

        } else {

            currentLineTextCharSequence = fullText.subSequence(0, lastLineEnd);
            DraweeSpanStringBuilder draweeSpanStringBuilder = new DraweeSpanStringBuilder(currentLineTextCharSequence);
            draweeSpanStringBuilder.append(ellipsizeText);
            setDraweeSpanStringBuilder(EmojiLoader.EmojiLoaderHelper.applyEmojis(this.getContext(), draweeSpanStringBuilder));

        }

        updating = true;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Any exception from measuring or cutting is printed and not rethrown, so measuring still
        // completes.
        try {
            Layout layout = this.getLayout();
            if (layout != null && (exceedsMaxLines(layout) || exceedsHeight(layout))) {
                applyEllipsize(layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDraweeSpanStringBuilder(DraweeSpanStringBuilder draweeSpanStringBuilder) {
        detachCurrentDraweeSpanStringBuilder();
        if (updating) {
            fullText = draweeSpanStringBuilder;
        }
        super.setDraweeSpanStringBuilder(draweeSpanStringBuilder);
    }

    public void setEllipsizeText(CharSequence charSequence, int suffixLength) {
        this.ellipsizeText = charSequence;
        this.suffixLength = suffixLength;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Returns early on an unchanged value, so a first call with 0 leaves the platform limit
        // untouched.
        if (this.maxLines == maxLines) return;
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
    }

    public static final class Range<T extends Comparable<? super T>> {
        private final T lower;
        private final T upper;

        public Range(T lower, T upper) {
            this.lower = lower;
            this.upper = upper;
            // Equal bounds are allowed; such a range contains nothing, because contains excludes
            // upper.
            if (lower.compareTo(upper) > 0) {
                throw new IllegalArgumentException("lower must be less than " +
                        "or equal to upper");
            }
        }

        public boolean contains(T number) {
            return number.compareTo(lower) >= 0
                    && number.compareTo(upper) < 0;
        }

        public T getLower() {
            return lower;
        }

        public T getUpper() {
            return upper;
        }
    }


}
