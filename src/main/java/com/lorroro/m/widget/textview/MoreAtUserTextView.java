/*
 * A text view that shows a post description with clickable mentions, "#" tags and location names,
 * and cuts it to a line limit with a trailing "...". The showText and showAllText methods store
 * the full text and the lists to match against, then call setData. setData builds a span string,
 * applies emoji, and installs a custom movement method. On measure, when the full text is not
 * wanted, the text is cut after the last visible character and passed back through setData. Span
 * clicks set isHit so that performClick skips the view's own click listener for the same touch.
 */
package com.lorroro.m.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.entity.AtEvent;
import com.entity.FromAnalysisInfo;
import com.entity.LocationEvent;
import com.entity.PhotoDescTagInfo;
import com.entity.Statistical;
import com.facebook.drawee.span.DraweeSpanStringBuilder;
import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.facebook.widget.text.span.BetterImageSpan;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.emoji.loader.EmojiLoader;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoreAtUserTextView extends SimpleDraweeSpanTextView {
    /**
     * Colour for the optional leading topDesc in setData; readAttributes may replace it, along
     * with the two colours below.
     */
    private int userColor = getResources().getColor(R.color.all_cont_color);
    private int textColor = getResources().getColor(R.color.all_cont_color);
    private int atUserColor = getResources().getColor(R.color.color_103B75);
    /**
     * Mention, tag and location lists are stored by showText or showAllText and read later by
     * setData, so they must be set before setData runs.
     */
    private List<AtEvent> mentionList;
    private List<PhotoDescTagInfo> tagList;
    MaxLinesCallback maxLinesCallback;
    /**
     * The untruncated text; onMeasure compares the visible prefix against it to decide whether the
     * text was cut.
     */
    private String fullText;
    private boolean clickable;
    /**
     * Line limit used by onMeasure when isAllText is false; defaults to 3 until showText supplies
     * another value.
     */
    private int maxLines = 3;
    /**
     * True after showAllText; onMeasure then reports no truncation, and setData skips the pass
     * that handles a location cut by the ellipsis.
     */
    private boolean isAllText = false;

    private List<LocationEvent> addressList;

    /**
     * Reused by onLayout on each pass and cleared first, so the text it held before is dropped.
     */
    private SpannableStringBuilder ellipsisBuilder = new SpannableStringBuilder();
    private Rect textBounds = new Rect();
    public static final String ELLIPSIZE = "...";

    private FromAnalysisInfo fromAnalysisInfo;

    public MoreAtUserTextView(Context context) {
        super(context);
    }

    /**
     * Trims characters from the end until the trimmed tail is at least as wide as "...", then
     * appends "...". For "abcdef", where only "ef" covers the ellipsis width, the loop stops with
     * endIndex at 3, giving "abcd...". If the whole text is narrower than "...", endIndex reaches
     * -1 and the result is just "...".
     */
    private SpannableStringBuilder ellipsizeText(String text, Paint paint) {
        if (text == null || text.isEmpty()){
            return new SpannableStringBuilder(text);
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // 计算省略号的宽度
        float ellipsisWidth = paint.measureText(ELLIPSIZE);

        int endIndex = text.length() - 1;
        float textLength = 0;

        // endIndex is decremented after each measurement, so it ends one position before the first
        // character of the measured tail.
        while (textLength >= 0 && textLength < ellipsisWidth && endIndex >= 0) {
            textLength = paint.measureText(text.substring(endIndex));
            endIndex--;
        }

        // If the last kept character is the location marker, it is dropped and replaced by a
        // space, so no bare marker sits right before "...".
        if (TextUtils.equals("Ψ", safeSubstring(text, endIndex, endIndex + 1))){
            spannableStringBuilder.append(text.substring(0, endIndex));
            spannableStringBuilder.append(" ");
        } else {
            spannableStringBuilder.append(safeSubstring(text, 0, endIndex + 1));
        }

        spannableStringBuilder.append(ELLIPSIZE);

        return spannableStringBuilder;
    }

    /**
     * Only attributes actually present are visited. Index 2 sets userColor, 0 sets textColor and 1
     * sets atUserColor, each with a colour-resource default.
     */
    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AtUserTextView);
            try {
                int indexCount = array.getIndexCount();
                for (int i = 0; i < indexCount; i++) {
                    int attr = array.getIndex(i);
                    if (attr == 2) {
                        userColor = array.getColor(attr, getResources().getColor(R.color.all_cont_color));
                    } else if (attr == 0) {
                        textColor = array.getColor(attr, getResources().getColor(R.color.all_cont_color));
                    } else if (attr == 1) {
                        atUserColor = array.getColor(attr, getResources().getColor(R.color.main_blue_color));
                    }

                }
            } finally {
                // The typed array is recycled in finally, so it is released even if reading a
                // colour throws.
                array.recycle();
            }
        }
    }

    public MoreAtUserTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MoreAtUserTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Cuts the laid-out text at the end of the last allowed line, using the TextView's own
     * max-lines value, which is separate from the maxLines field. If that line ends in a newline,
     * the newline is dropped and no ellipsis is added.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        final int maxLines = getMaxLines();
        if (maxLines < 0 || getLineCount() <= maxLines) {
            return;
        }
        Layout layout = getLayout();
        int end = layout.getLineEnd(maxLines - 1);
        ellipsisBuilder.clear();
        String text = getText().toString();
        if (!TextUtils.equals(text.substring(end - 1, end), "\n")) {
            TextPaint paint = getPaint();
            String ellipsize = ELLIPSIZE;
            paint.getTextBounds(ellipsize, 0, ellipsize.length(), textBounds);
            int subLength = 1;
            int ellipsizeWidth = textBounds.width();
            // The tail grows one character at a time until its bounds are wider than those of
            // "..."; e.g. with end 40 and a three-character tail wide enough, the kept text is
            // 0..37 plus "...".
            for (; subLength <= end; subLength++) {
                String sub = getText().toString().subSequence(end - subLength, end).toString();
                paint.getTextBounds(sub, 0, sub.length(), textBounds);
                if (textBounds.width() > ellipsizeWidth) {
                    break;
                }
            }
            CharSequence ellipsisText = getText().subSequence(0, end - subLength);
            ellipsisBuilder.append(ellipsisText).append(ELLIPSIZE);
        } else {
            CharSequence ellipsisText = getText().subSequence(0, end - 1);
            ellipsisBuilder.append(ellipsisText);
        }
        // Setting the cut text triggers a new layout; the next pass returns early once the line
        // count no longer exceeds the limit.
        setText(ellipsisBuilder);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        // When truncation is allowed, take the last visible character on the last allowed line
        // (fewer if the text has fewer lines). If the layout has no lines, the index is -1 and the
        // exception leaves lastCharDown at 0.
        if (!isAllText) {
            int lastCharDown = 0;
            try {
                lastCharDown = layout.getLineVisibleEnd(Math.min(layout.getLineCount(), maxLines) - 1);
            } catch (IndexOutOfBoundsException ignored) {
            }
            // If fullText is null or shorter than the visible end, displayText is empty, which
            // then counts as truncated unless fullText is also empty.
            String displayText = fullText != null && lastCharDown <= fullText.length() ? fullText.substring(0, lastCharDown) : "";
            if (TextUtils.equals(displayText, fullText)) {
                if (null != maxLinesCallback) {
                    maxLinesCallback.onTruncated(MoreAtUserTextView.this, false);
                }
            } else {
                setMaxLines(maxLines);
                // Only the visible prefix plus "..." is re-rendered. fullText itself is unchanged,
                // so it stays available for a later showAllText.
                setData(null, ellipsizeText(displayText, layout.getPaint()).toString());
                if (null != maxLinesCallback) {
                    maxLinesCallback.onTruncated(MoreAtUserTextView.this, true);
                }
            }
        } else {
            if (null != maxLinesCallback) {
                maxLinesCallback.onTruncated(MoreAtUserTextView.this, false);
            }
        }
    }

    /**
     * Set by span click handlers during a touch, and reset at the start of every touch event.
     */
    public boolean isHit;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Resetting before super runs lets a span's onClick, fired from the movement method inside
        // super, mark the current touch only.
        isHit = false;
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // A touch already handled by a span does not also fire the view's click listener.
        if (!isHit) {
            return super.performClick();
        }

        return false;
    }

    /**
     * Builds the displayed text as an optional topDesc followed by desc. All pattern offsets are
     * found in desc alone and then shifted by topDesc's length, because the builder holds both.
     */
    public void setData(String topDesc, String desc) {
        final boolean hasData = !TextUtils.isEmpty(topDesc);
        DraweeSpanStringBuilder builder = new DraweeSpanStringBuilder();
        if (hasData) {
            builder.append(topDesc);
        }
        builder.append(desc);
        setTextColor(textColor);
        if (hasData) {
            builder.setSpan(new ForegroundColorSpan(userColor), 0, topDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (addressList != null && addressList.size() > 0) {
            // Matches a marker, a run of characters with no marker or whitespace, then one
            // whitespace character. For each match, the first location whose name equals the
            // matched name gets the span.
            Pattern pattern = Pattern.compile("(Ψ)([^Ψ\\s]+)(\\s)");
            Matcher matcher = pattern.matcher(desc);
            int topSize = 0;
            if (hasData) {
                topSize = topDesc.length();
            }
            while (matcher.find()) {
                for (final LocationEvent location : addressList) {
                    int start = LocationEvent.getLocationStart(matcher);
                    int end = LocationEvent.getLocationEnd(matcher);

                    // Matches whose computed name end lies beyond desc are skipped.
                    if (end <= desc.length()) {
                        String substring = safeSubstring(desc, start, end);
                        if (TextUtils.equals(location.name, substring)) {
                            applyLocationSpan(builder, location, topSize, matcher.start(), start, end,
                                    LocationEvent.getLocationDrawableStart(matcher), LocationEvent.getLocationDrawableEnd(matcher));
                            break;
                        }
                    }
                }
            }

            // 文本以省略号结尾时，处理被截断的地点
            if (!isAllText && desc.endsWith(ELLIPSIZE)){
                pattern = Pattern.compile("(Ψ)([^Ψ\\s]+)(\\.{3})");
                matcher = pattern.matcher(desc);
                while (matcher.find()) {
                    for (final LocationEvent location : addressList) {
                        if (matcher.end() != desc.length()){
                            continue;
                        }
                        int start = LocationEvent.getLocationStart(matcher);
                        int end = LocationEvent.getLocationEnd(matcher);
                        String substring = safeSubstring(desc, start, end);
                        if (location.name.contains(substring)){
                            applyLocationSpan(builder, location, topSize, matcher.start(), start, end,
                                    LocationEvent.getLocationDrawableStart(matcher), LocationEvent.getLocationDrawableEnd(matcher));
                            break;
                        }
                    }
                }
            }
        }

        if (mentionList != null && mentionList.size() > 0) {

            // A mention is "@", a nick with no "@", newline or whitespace, then one whitespace
            // character. The span covers the whole match, trailing space included.
            Pattern pattern = Pattern.compile("(@)([^@\\n\\s]+)(\\s)");
            final Matcher matcher = pattern.matcher(desc);
            int topSize = 0;
            if (hasData) {
                topSize = topDesc.length();
            }
            while (matcher.find()) {
                final String nick_sub_str = matcher.group(2);
                for (final AtEvent mention : mentionList) {
                    if (TextUtils.equals(mention.nick, nick_sub_str)) {
                        builder.setSpan(new ClickableSpan() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                isHit = true;
                                // A fresh empty analysis object is passed here instead of the
                                // stored fromAnalysisInfo field.
                                FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
                                AnalysisProxyFactory.create3(AnalysisAPI.class).reportMentionToUser(mention.uid);
                                RouteNavigator.openUserCenterWithParams(
                                        mention.uid,
                                        getContext().getClass().getSimpleName(),
                                        null, null, analysisInfo
                                );
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Uses the paint's link colour with no underline.
                                ds.setColor(ds.linkColor);
                                ds.setUnderlineText(false);
                            }
                        }, matcher.start() + topSize, matcher.end() + topSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The foreground span over the same range sets atUserColor on the mention
                        // text.
                        builder.setSpan(new ForegroundColorSpan(atUserColor), matcher.start() + topSize, matcher.end() + topSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }

            }
        }
        // Each tag is searched as "#" + title. Every occurrence gets its own clickable span, not
        // just the first.
        if (tagList != null && tagList.size() > 0) {
            for (final PhotoDescTagInfo info : tagList) {
                String next = "#" + info.getTitle();
                int start = desc.indexOf(next);
                while (start != -1) {
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        @Instrumented
                        public void onClick(View widget) {
                            VdsAgent.onClick(this, widget);
                            isHit = true;
                            Statistical statistical = new Statistical();
                            statistical.fromAnalysisInfo.from = "photoDesc";
                            statistical.keyword = info.getTitle();
                            RouteNavigator.openTalkDetailFromStat("", statistical);
                            ApiProxyFactory.getProxy(GioApi.class).trackTagClick("photodetail_main_tag", info.getTitle());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.setColor(ContextCompat.getColor(getContext(), R.color.color_103B75));
                        }
                    }, start + (hasData ? topDesc.length() : 0), start + next.length() + (hasData ? topDesc.length() : 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Searching again from one past the last hit also finds occurrences that
                    // overlap it.
                    start = desc.indexOf(next, ++start);
                }
            }
        }

        // The movement method, the focus and long-click settings, and the clickable state are
        // applied only when at least one list has entries. Clickable reflects whether a non-null
        // listener was set earlier.
        if ((mentionList != null && mentionList.size() > 0)
                || (tagList != null && tagList.size() > 0)
                || (addressList != null && addressList.size() > 0)) {
            setMovementMethod(AtUserMovementMethod.getInstance());
            setFocusable(false);
            setClickable(clickable);
            setLongClickable(false);
            setDraweeSpanStringBuilder(EmojiLoader.EmojiLoaderHelper.applyEmojis(getContext(), builder));
        } else {
            setDraweeSpanStringBuilder(EmojiLoader.EmojiLoaderHelper.applyEmojis(getContext(), builder));
        }
    }

    /**
     * Adds three spans for one location: the icon over drawableStart..drawableEnd, a click area
     * from the match start to the name end, and blue colour on the name only. All offsets are
     * shifted by topSize.
     */
    private void applyLocationSpan(SpannableStringBuilder builder, final LocationEvent location, int topSize, int atMatcherStart, int start, int end, int drawableStart, int drawableEnd) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                isHit = true;
                // The analysis object is created on first click when none was supplied, stored in
                // the field, and reused by later clicks.
                if (fromAnalysisInfo == null) {
                    fromAnalysisInfo = new FromAnalysisInfo();
                }

                if ("localstore".equals(fromAnalysisInfo.act_from)) {
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("localstore_pos", fromAnalysisInfo.obj_id, "note");
                }

                LinkRouter.openLink(getContext(), location.link, getContext().getClass().getSimpleName(), fromAnalysisInfo, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        // The icon is sized to the font's line height, so ascent -30 and descent 8 give a 38-pixel
        // square.
        int textSize = (int) (getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_location);

        if (drawable != null) {
            drawable.setBounds(0, 0, textSize, textSize);
            BetterImageSpan span = new BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER);
            builder.setSpan(span, drawableStart + topSize, drawableEnd + topSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        builder.setSpan(clickableSpan, atMatcherStart + topSize, end + topSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_blue_color)), start + topSize, end + topSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns "" when text is empty, start is negative, start is not below end, or end passes the
     * text length. This lets callers pass computed indices without checking them.
     */
    private String safeSubstring(String text, int start, int end) {
        if (TextUtils.isEmpty(text) || start < 0 || start >= end || text.length() < end) {
            return "";
        }

        return text.substring(start, end);
    }

    public void setMaxLinesCallback(MaxLinesCallback maxLinesCallback) {
        this.maxLinesCallback = maxLinesCallback;
    }


    /**
     * Once a non-null listener has been set, clickable stays true even if a null listener is set
     * later.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        if (l != null) {
            clickable = true;
        }
    }

    /**
     * isAllText and the lists must be set before setData, because setData reads them. Unlimited
     * lines mean onMeasure never cuts the text.
     */
    public void showAllText(String fullText, List<AtEvent> mentionList, List<PhotoDescTagInfo> tagList, List<LocationEvent> addressList, FromAnalysisInfo fromAnalysisInfo) {
        isAllText = true;
        this.fullText = fullText;
        this.mentionList = mentionList;
        this.tagList = tagList;
        this.addressList = addressList;
        this.fromAnalysisInfo = fromAnalysisInfo;
        setMaxLines(Integer.MAX_VALUE);
        setData(null, fullText);
    }

    /**
     * Same as the five-argument form, but the fromAnalysisInfo left from an earlier call is kept.
     */
    public void showAllText(String fullText, List<AtEvent> mentionList, List<PhotoDescTagInfo> tagList, List<LocationEvent> addressList) {
        isAllText = true;
        this.fullText = fullText;
        this.mentionList = mentionList;
        this.tagList = tagList;
        this.addressList = addressList;
        setMaxLines(Integer.MAX_VALUE);
        setData(null, fullText);
    }

    /**
     * Truncation mode: the limit given here is the one onMeasure uses to find the visible end.
     */
    public void showText(String fullText, List<AtEvent> mentionList, List<PhotoDescTagInfo> tagList, List<LocationEvent> addressList, int maxLines) {
        isAllText = false;
        this.fullText = fullText;
        this.maxLines = maxLines;
        this.mentionList = mentionList;
        this.tagList = tagList;
        this.addressList = addressList;
        setMaxLines(maxLines);
        setData(null, fullText);
    }

    public void showText(String fullText, List<AtEvent> mentionList, List<PhotoDescTagInfo> tagList, List<LocationEvent> addressList, int maxLines, FromAnalysisInfo fromAnalysisInfo) {
        isAllText = false;
        this.fullText = fullText;
        this.maxLines = maxLines;
        this.mentionList = mentionList;
        this.tagList = tagList;
        this.addressList = addressList;
        this.fromAnalysisInfo = fromAnalysisInfo;
        setMaxLines(maxLines);
        setData(null, fullText);
    }

    /**
     * Called from every onMeasure pass that has a layout; truncated is true only when the shown
     * text was cut.
     */
    public interface MaxLinesCallback {
        void onTruncated(TextView view, boolean truncated);
    }


    public static class AtUserMovementMethod extends BaseMovementMethod {

        private static AtUserTextView.ClickMovementMethod instance;

        /**
         * Created lazily on first use and then shared by every view that installs it.
         */
        public static AtUserTextView.ClickMovementMethod getInstance() {
            if (instance == null) {
                instance = new AtUserTextView.ClickMovementMethod();
            }
            return instance;
        }

        @Override
        public void initialize(TextView widget, Spannable text) {
            // Clears any selection when the method is attached to a view.
            Selection.removeSelection(text);
        }

        /**
         * Turns the touch point into a text offset by removing padding and adding scroll, then
         * finds a clickable span at that offset. DOWN selects the span's range and UP runs its
         * onClick.
         */
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);

                if (spans.length > 0) {
                    ClickableSpan span = spans[0];
                    int spanStart = buffer.getSpanStart(span);
                    int spanEnd = buffer.getSpanEnd(span);
                    // Because getOffsetForHorizontal gives the line end for a tap past the last
                    // character, requiring off to be below the line end ignores taps in empty
                    // space after the line.
                    if (off >= spanStart && off < spanEnd && off < layout.getLineEnd(line)) {
                        if (action == MotionEvent.ACTION_UP) {
                            spans[0].onClick(widget);
                        } else if (action == MotionEvent.ACTION_DOWN) {
                            Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
                        }
                    }
                    // Whenever some span lies at the offset, the event is consumed, even if the
                    // range check failed.
                    return true;
                } else {
                    // With no span under the touch, the selection is cleared and the event is left
                    // for the view to handle.
                    Selection.removeSelection(buffer);
                }
            }
            return false;
        }
    }
}
