/*
 * Builds one span string from an optional title and the content. It links location markers and
 * mentions found by regex, but only those whose name or nick appears in the given lists. Match
 * positions come from the content alone and are shifted by the title length to index the combined
 * text. Locations are linked before mentions, emoji are applied to the finished string, and a
 * shared movement method fires the clickable spans itself.
 */
package com.lorroro.m.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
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
import com.facebook.drawee.span.DraweeSpanStringBuilder;
import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.facebook.widget.text.span.BetterImageSpan;
import com.lorroro.emoji.loader.EmojiLoader;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text with an optional leading title (such as "name: " before a comment) and a content whose
 * "@nick " mentions open the user's page and whose "Ψplace " markers open the place, with emoji
 * shown as images. A tap outside the links reaches the view's own click listener.
 */
public class AtUserTextView extends SimpleDraweeSpanTextView {
    private int textColor;
    private int mentionColor;
    private int secondaryColor;

    public AtUserTextView(Context context) {
        this(context, null);
    }

    public AtUserTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AtUserTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textColor = ContextCompat.getColor(context, R.color.all_cont_color);
        mentionColor = ContextCompat.getColor(context, R.color.color_C8DCF1);
        // The secondary colour defaults to the text colour, so an unstyled title looks like the
        // content.
        secondaryColor = textColor;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AtUserTextView);
            textColor = a.getColor(R.styleable.AtUserTextView_atTextColor, textColor);
            mentionColor = a.getColor(R.styleable.AtUserTextView_atMentionColor, mentionColor);
            secondaryColor = a.getColor(R.styleable.AtUserTextView_atSecondaryColor, secondaryColor);
            a.recycle();
        }
    }

    /**
     * Shows title (in the secondary colour, may be null) followed by content with its mentions
     * and places linked.
     */
    public void setData(String title, String content, List<AtEvent> mentions, List<LocationEvent> locations) {
        DraweeSpanStringBuilder sp = new DraweeSpanStringBuilder();
        // Every span position in sp is a content position plus this; it stays 0 when the title is
        // null or empty.
        int offset = 0;
        if (!TextUtils.isEmpty(title)) {
            sp.append(title);
            sp.setSpan(new ForegroundColorSpan(secondaryColor), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            offset = title.length();
        }
        String text = content == null ? "" : content;
        sp.append(text);
        setTextColor(textColor);

        if (locations != null && !locations.isEmpty()) {
            // Matches a Ψ, then a run with no Ψ or whitespace, then one whitespace character; in
            // "at Ψpark today", group 2 is "park". The name and icon ranges come from the
            // LocationEvent helpers.
            Matcher matcher = Pattern.compile("(Ψ)([^Ψ\\s]+)(\\s)").matcher(text);
            while (matcher.find()) {
                int start = LocationEvent.getLocationStart(matcher);
                int end = LocationEvent.getLocationEnd(matcher);
                // Skips a match whose computed end lies past the content, so substring never
                // throws.
                if (end > text.length()) {
                    continue;
                }
                String name = text.substring(start, end);
                // The first location whose name equals the match wins; later entries with the same
                // name are never used.
                for (LocationEvent location : locations) {
                    if (TextUtils.equals(location.name, name)) {
                        // The click range starts at the marker (matcher.start()) and runs to the
                        // name's end; the colour and icon use the helpers' ranges. All are shifted
                        // by offset.
                        linkLocation(sp, location, offset + matcher.start(), offset + start, offset + end,
                                offset + LocationEvent.getLocationDrawableStart(matcher),
                                offset + LocationEvent.getLocationDrawableEnd(matcher));
                        break;
                    }
                }
            }
        }

        if (mentions != null && !mentions.isEmpty()) {
            // Matches @, a nick with no @ or whitespace, then one whitespace character: in "hi
            // @Ann ok" the link covers "@Ann " and the nick compared is "Ann".
            Matcher matcher = Pattern.compile("(@)([^@\\n\\s]+)(\\s)").matcher(text);
            while (matcher.find()) {
                String nick = matcher.group(2);
                for (AtEvent mention : mentions) {
                    // The nick must match exactly; an @name not in the list stays plain text.
                    if (TextUtils.equals(mention.nick, nick)) {
                        linkMention(sp, mention, offset + matcher.start(), offset + matcher.end());
                        break;
                    }
                }
            }
        }

        // Emoji are applied after every span is set, over the whole builder, title included.
        setDraweeSpanStringBuilder(EmojiLoader.EmojiLoaderHelper.applyEmojis(getContext(), sp));
        setMovementMethod(AtUserMovementMethod.getInstance());
    }

    private void linkMention(Spannable sp, final AtEvent mention, int start, int end) {
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The hosting context's simple class name is passed as the source page.
                RouteNavigator.toUserCenter(mention.uid, getContext().getClass().getSimpleName(), null, null,
                        new FromAnalysisInfo());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super leaves out ClickableSpan's link colour and underline; the
                // colour comes from the ForegroundColorSpan set next.
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(mentionColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void linkLocation(Spannable sp, final LocationEvent location, int markerStart, int nameStart, int nameEnd,
                              int iconStart, int iconEnd) {
        // The icon side is the font height from ascent to descent: ascent -30 and descent 8 give a
        // 38px square.
        int size = (int) (getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent);
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.icon_location);
        if (icon != null) {
            icon.setBounds(0, 0, size, size);
            // The icon is drawn over the helper's icon range in place of those characters, centred
            // on the line.
            sp.setSpan(new BetterImageSpan(icon, BetterImageSpan.ALIGN_CENTER), iconStart, iconEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LinkRouter.openLink(getContext(), location.link, getContext().getClass().getSimpleName(),
                        new FromAnalysisInfo(), null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, markerStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Location names always use main_blue_color, not the mention colour from the attributes.
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_blue_color)),
                nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Clicks the link under a tap and reports the tap as handled; a tap elsewhere is left to the
     * view, so its click listener runs.
     */
    public static class ClickMovementMethod extends BaseMovementMethod {

        @Override
        public void initialize(TextView widget, Spannable text) {
            // Clears any selection so no highlight shows when the text is set.
            Selection.removeSelection(text);
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getActionMasked();
            // Only down and up are considered; moves and cancels return false and are left to the
            // view.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return false;
            }
            Layout layout = widget.getLayout();
            if (layout == null) {
                return false;
            }
            // Converts the touch from view coordinates to layout coordinates by removing the total
            // padding and adding the scroll offset.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // Collects every clickable span touching that offset, so a tap on either boundary
            // character of a link counts.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            // A tap past the end of a line maps to its last offset; it is not on the link.
            if (links.length == 0 || off >= layout.getLineEnd(line)
                    && (off != buffer.length() || x > layout.getLineLeft(line) + layout.getLineWidth(line))) {
                return false;
            }
            // A link fires only on up; on down the method only returns true.
            if (action == MotionEvent.ACTION_UP) {
                // When several spans cover the offset, only the first one returned is clicked.
                links[0].onClick(widget);
            }
            return true;
        }
    }

    /** The shared click method of the mention texts. */
    public static class AtUserMovementMethod extends ClickMovementMethod {
        /**
         * Created on the first getInstance call and shared by every view after that.
         */
        private static AtUserMovementMethod instance;

        public static AtUserMovementMethod getInstance() {
            if (instance == null) {
                instance = new AtUserMovementMethod();
            }
            return instance;
        }
    }
}
