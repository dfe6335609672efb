/*
 * Shows post text in a scrollable view where Ψ-marked place names, @mentions and #topics become
 * tappable spans that hand a link, a user id or a topic keyword to the router; the mention and
 * topic spans also report analytics. setData lays all spans over the raw text, applies emoji,
 * resets the scroll and installs one of two movement methods. onTouchEvent stops the parent from
 * intercepting touches whenever the text can scroll. Span taps and drags past touch slop set
 * disablePerformClick, which canPerformClick returns inverted and clears, so a click handler can
 * ignore taps that a span or a scroll already used.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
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
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.emoji.loader.EmojiLoader;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.widget.textview.AtUserTextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AtUserCanScrollTextView extends SimpleDraweeSpanTextView {

    /**
     * Set by every span tap and by a drag past touch slop; cleared on touch down in
     * ClickableScrollMethod and by canPerformClick.
     */
    protected boolean disablePerformClick;

    /**
     * Marks text that was cut short, where the last place name may end in '...' with no trailing
     * space.
     */
    private final String ellipsisText = "...";
    private int secondaryColor;
    private int textColor;
    private int mentionColor;
    /**
     * Turns true once a non-null listener is set and never turns back; setData uses it for
     * clickability when mentions exist.
     */
    private boolean hasClickListener;

    /**
     * Defaults come from resources first, so attributes missing from XML keep them; readAttributes
     * then overrides the ones that are set.
     */
    public AtUserCanScrollTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        secondaryColor = getResources().getColor(R.color.white);
        textColor = getResources().getColor(R.color.white);
        mentionColor = getResources().getColor(R.color.color_C8DCF1);
        readAttributes(context, attrs);
    }

    public AtUserCanScrollTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        secondaryColor = getResources().getColor(R.color.white);
        textColor = getResources().getColor(R.color.white);
        mentionColor = getResources().getColor(R.color.color_C8DCF1);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Only attributes set in XML are visited, and the array is recycled even if reading
            // throws.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AtUserTextView);
            try {
                for (int i = 0, indexCount = typedArray.getIndexCount(); i < indexCount; i++) {
                    // attribute indices within R.styleable.AtUserTextView
                    int attr = typedArray.getIndex(i);
                    if (attr == 2) {
                        secondaryColor = typedArray.getColor(attr, getResources().getColor(R.color.all_cont_color));
                    } else if (attr == 0) {
                        textColor = typedArray.getColor(attr, getResources().getColor(R.color.all_cont_color));
                    } else if (attr == 1) {
                        mentionColor = typedArray.getColor(attr, getResources().getColor(R.color.color_C8DCF1));
                    }
                }
            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     * The click span runs from the Ψ marker at startPosition to the name's end, while the colour
     * covers only the name. The icon span sits on the caller's drawable range and is sized to the
     * font's ascent-to-descent height; if the icon fails to load, that range stays as text.
     */
    private void applyLocationSpan(SpannableStringBuilder sp, LocationEvent location, int startPosition, int locationStart, int locationEnd, int locationDrawableStart, int locationDrawableEnd) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                disablePerformClick = true;
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                LinkRouter.openLink(getContext(), location.link, getContext().getClass().getSimpleName(), fromAnalysisInfo, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        int size = (int) (getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_location);
        if (drawable != null) {
            drawable.setBounds(0, 0, size, size);
            BetterImageSpan span = new BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER);
            sp.setSpan(span, locationDrawableStart, locationDrawableEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sp.setSpan(clickableSpan, startPosition, locationEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_blue_color)), locationStart, locationEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Read-and-clear: after a span tap or drag it returns false once, then true until the next
     * one.
     */
    public boolean canPerformClick() {
        boolean temp = disablePerformClick;
        disablePerformClick = false;
        return !temp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent is blocked from stealing the gesture only while the text can scroll in some
        // direction, so short text still lets the parent scroll.
        if (canScrollVertically(-1) || canScrollVertically(1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        return super.onTouchEvent(event);
    }

    public void setData(String text, List<PhotoDescTagInfo> photoDescTagInfos, List<AtEvent> mentions, List<LocationEvent> location, boolean transClick) {
        // Empty text returns before the movement method and scroll position are reset.
        if (TextUtils.isEmpty(text)) {
            setText("");
            return;
        }

        // Spans are laid over a copy of the raw text, so every index below is a position in text.
        DraweeSpanStringBuilder sp = new DraweeSpanStringBuilder();
        sp.append(text);

        setTextColor(textColor);

        if (location != null && location.size() > 0) {
            // A place reference is Ψ, then one or more characters other than Ψ and whitespace,
            // then one whitespace, as 'Ψcafe ' in 'at Ψcafe now'. It links to the first location
            // whose name equals the text between getLocationStart and getLocationEnd.
            Pattern pattern = Pattern.compile("(Ψ)([^Ψ\\s]+)(\\s)");
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                for (LocationEvent locationEvent : location) {
                    int locationStart = LocationEvent.getLocationStart(matcher);
                    int locationEnd = LocationEvent.getLocationEnd(matcher);
                    if (locationEnd > text.length()) {
                        continue;
                    }
                    CharSequence substring = text.subSequence(locationStart, locationEnd);
                    if (TextUtils.equals(locationEvent.name, substring.toString())) {
                        applyLocationSpan(sp, locationEvent, matcher.start(), locationStart, locationEnd, LocationEvent.getLocationDrawableStart(matcher), LocationEvent.getLocationDrawableEnd(matcher));
                        break;
                    }
                }
            }

            // Text ending in '...' may hold a cut place name with no trailing space. Only a match
            // ending exactly at the end of text counts, and it links to the first location whose
            // name contains the fragment, so a fragment 'caf' matches a location named 'cafe'.
            if (text.endsWith(ellipsisText)) {
                Pattern ellipsisPattern = Pattern.compile("(Ψ)([^Ψ\\s]+)(\\.{3})");
                Matcher ellipsisMatcher = ellipsisPattern.matcher(text);
                while (ellipsisMatcher.find()) {
                    for (LocationEvent locationEvent : location) {
                        if (ellipsisMatcher.end() != text.length()) {
                            continue;
                        }
                        int locationStart = LocationEvent.getLocationStart(ellipsisMatcher);
                        int locationEnd = LocationEvent.getLocationEnd(ellipsisMatcher);
                        CharSequence substring = text.subSequence(locationStart, locationEnd);
                        if (locationEvent.name.contains(substring.toString())) {
                            applyLocationSpan(sp, locationEvent, ellipsisMatcher.start(), locationStart, locationEnd, LocationEvent.getLocationDrawableStart(ellipsisMatcher), LocationEvent.getLocationDrawableEnd(ellipsisMatcher));
                            break;
                        }
                    }
                }
            }
        }

        if (mentions != null && mentions.size() > 0) {
            // A mention is @, then a nick without @ or whitespace, then one whitespace, and the
            // span includes that whitespace: '@amy ' in '@amy hi' covers offsets 0 to 5. The nick
            // must equal a mention's nick exactly, and the first match wins.
            Pattern pattern = Pattern.compile("(@)([^@\\n\\s]+)(\\s)");
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                String mentionName = matcher.group(2);
                for (AtEvent mention : mentions) {
                    if (TextUtils.equals(mention.nick, mentionName)) {
                        sp.setSpan(new ClickableSpan() {
                            @Override
                            @Instrumented
                            public void onClick(View widget) {
                                VdsAgent.onClick(this, widget);
                                disablePerformClick = true;
                                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();

                                // Reports the mentioned user id before routing to it.
                                AnalysisProxyFactory.create(AnalysisAPI.class).reportMentionToUser(mention.uid);
                                RouteNavigator.openUserCenterWithParams(mention.uid, getContext().getClass().getSimpleName(), null, null, fromAnalysisInfo);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(ds.linkColor);
                                ds.setUnderlineText(false);
                            }
                        }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(new ForegroundColorSpan(mentionColor), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }
            }
            // With mentions present the view takes no focus or long clicks, and it is clickable
            // only if a listener was ever set.
            setFocusable(false);
            setClickable(hasClickListener);
            setLongClickable(false);
        }

        if (photoDescTagInfos != null && photoDescTagInfos.size() > 0) {
            for (PhotoDescTagInfo photoDescTagInfo : photoDescTagInfos) {
                // 话题
                String topic = "#" + photoDescTagInfo.getTitle();
                // Every occurrence of '#' plus the title is linked, even inside a longer word: in
                // '#cat and #cat' spans start at 0 and 9. A title that is not found adds nothing.
                int index = text.indexOf(topic);
                if (index == -1) {
                    continue;
                }
                do {
                    sp.setSpan(new ClickableSpan() {
                                   @Override
                                   @Instrumented
                                   public void onClick(View v) {
                                       VdsAgent.onClick(this, v);
                                       disablePerformClick = true;
                                       Statistical statistical = new Statistical();
                                       statistical.fromAnalysisInfo.from = "photoDesc";
                                       statistical.keyword = photoDescTagInfo.getTitle();
                                       RouteNavigator.openTalkDetailFromStat("", statistical);

                                       ApiProxyFactory.getProxy(GioApi.class).trackObjectOnly("photodetail_main_tag", photoDescTagInfo.getTitle());
                                   }

                                   @Override
                                   public void updateDrawState(TextPaint ds) {
                                       // Unlike the other spans, topics use a fixed colour
                                       // resource rather than the paint's link colour.
                                       super.updateDrawState(ds);
                                       ds.setUnderlineText(false);
                                       ds.setColor(ContextCompat.getColor(getContext(), R.color.color_C8DCF1));
                                   }
                               },
                            index,
                            index + topic.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index = text.indexOf(topic, index + 1);
                } while (index != -1);

            }
        }


        // Emoji are applied after every link span is in place, and the result goes to the
        // drawee-aware setter.
        setDraweeSpanStringBuilder(EmojiLoader.EmojiLoaderHelper.applyEmojis(getContext(), sp));
        // transClick picks ClickableScrollMethod, which also tracks drags; the new text then
        // starts scrolled to the top.
        setMovementMethod(transClick ? ClickableScrollMethod.getInstance() : AtUserTextView.AtUserMovementMethod.getInstance());
        scrollTo(0, 0);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        if (l != null) {
            hasClickListener = true;
        }
    }

    /**
     * One instance is shared by every view that uses it, so lastTouchY belongs to the view touched
     * down last. It fires span clicks itself and passes the rest to Touch for scrolling.
     */
    public static class ClickableScrollMethod extends ScrollingMovementMethod {

        private static ClickableScrollMethod instance;
        private float lastTouchY;
        private float touchSlop = 0;

        public static ClickableScrollMethod getInstance() {
            if (instance == null) {
                instance = new ClickableScrollMethod();
            }
            return instance;
        }

        @Override
        public void initialize(TextView widget, Spannable text) {
            // Drops any selection left on the text when the method is attached.
            Selection.removeSelection(text);
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // The slop is read once, from the first widget's context.
            if (touchSlop == 0) {
                touchSlop = ViewConfiguration.get(widget.getContext()).getScaledTouchSlop();
            }

            int action = event.getActionMasked();

            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                // Converts the touch point to layout coordinates: a tap at y 40 with top padding
                // 10 and scrollY 100 lies at layout y 130.
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                // getOffsetForHorizontal gives the nearest offset even beside the text, which is
                // why the checks below are needed.
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length > 0) {
                    ClickableSpan spanClick = link[0];
                    int start = buffer.getSpanStart(spanClick);
                    int end = buffer.getSpanEnd(spanClick);
                    // The offset must lie inside the span, excluding its end, and before the line
                    // end, so a tap past a line's last character does not fire a link ending
                    // there; the event is still consumed.
                    if (off >= start && off < end && off < layout.getLineEnd(line)) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        } else {
                            // Down only selects the span's range; the click fires on up.
                            Selection.setSelection(buffer,
                                    buffer.getSpanStart(link[0]),
                                    buffer.getSpanEnd(link[0]));
                        }
                    }

                    // Any span under the offset consumes the event. Touch sees only the down, so
                    // it can track a later drag.
                    if (action == MotionEvent.ACTION_DOWN) {
                        lastTouchY = event.getY();
                        if (widget instanceof AtUserCanScrollTextView) {
                            ((AtUserCanScrollTextView) widget).disablePerformClick = false;
                        }
                        Touch.onTouchEvent(widget, buffer, event);
                    }
                    return true;
                } else {
                    // With no span under the touch, any selection from an earlier down is cleared
                    // before normal handling.
                    Selection.removeSelection(buffer);
                }
            }

            // A drag is measured from the down's y: with a slop of 24, moving from y 100 to y 130
            // (30 > 24) flags a scroll, so canPerformClick refuses the click that follows.
            if (action == MotionEvent.ACTION_DOWN) {
                lastTouchY = event.getY();
                if (widget instanceof AtUserCanScrollTextView) {
                    ((AtUserCanScrollTextView) widget).disablePerformClick = false;
                }
            } else if (action == MotionEvent.ACTION_UP) {
                if (Math.abs(event.getY() - lastTouchY) > touchSlop && widget instanceof AtUserCanScrollTextView) {
                    ((AtUserCanScrollTextView) widget).disablePerformClick = true;
                }
            }

            // Touch scrolls the text for every event not consumed above.
            return Touch.onTouchEvent(widget, buffer, event);
        }
    }
}
