/*
 * Fills FlowLayouts with tag views built from lists and colours their text with
 * ForegroundColorSpans. Each builder clears the layout first and then adds one child per list
 * entry, so a repeat call replaces the children rather than appending. Clicks reach callers in
 * three ways: a passed listener that can read the item back from a view tag, EventBus events
 * carrying a GuideTag or a keyword, or, in initFeedLayout, an in-place toggle of the FeedTag's
 * subscription plus the caller's change list. checkState maps a FeedTag's flags to its badge and
 * selected state, and highlight colours every occurrence of a substring.
 */
package com.lorroro.m.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.entity.FeedTag;
import com.lorroro.m.ui.acitivty.homepage.topic.liveguide.GuideTag;
import com.lorroro.m.ui.eventbus.GuideTagEvent;
import com.lorroro.m.ui.eventbus.KeySearchEvent;
import com.lorroro.m.utils.DensityUtil;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LayoutUtils {

    /**
     * Rebuilds the layout from list. Only the entry equal to keyword, case-sensitive, is colored
     * main_blue_color; a null keyword highlights none.
     */
    public static void initSearchLayout(List<String> list,
                                  Context context, FlowLayout flowLayout, String keyword) {



        flowLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            String tag_s = list.get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Inflated with no parent, so the root's XML layout attributes are dropped and params
            // sets the size.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_search, null);
            TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
            tv_tag.setText(tag_s);
            SpannableStringBuilder builder = new SpannableStringBuilder(tv_tag.getText()
                    .toString());
            // Any other entry gets num_color, so every entry carries exactly one colour span over
            // its full text.
            if (tag_s.equals(keyword)){
                ForegroundColorSpan name = new ForegroundColorSpan(context.getResources().getColor(R.color.main_blue_color));
                builder.setSpan(name, 0, tag_s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                ForegroundColorSpan name = new ForegroundColorSpan(context.getResources().getColor(R.color.num_color));
                builder.setSpan(name, 0, tag_s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_tag.setText(builder);
            // Only the keyword string is attached here; this method sets no click listener.
            view.setTag(R.id.tag_keyword, tag_s);
            flowLayout.addView(view, params);


        }
    }

    /**
     * Each chip reads "tag num", and the GuideTag rides on the view under R.id.iv_tag for the
     * caller's listener.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void initFluidLayout(List<GuideTag> list, final Context context, FlowLayout flTipes, View.OnClickListener listener) {
        flTipes.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            GuideTag item = list.get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // For example, tag "cat" and num 12 give "cat 12".
            String text = item.tag + " " + item.num;

            View liveGuideView = LayoutInflater.from(context).inflate(R.layout.adapter_liveguide_tag_new, null);
            TextView tv_name = (TextView) liveGuideView.findViewById(R.id.tv_name);
            tv_name.setText(text);
            SpannableStringBuilder builder = new SpannableStringBuilder(tv_name.getText().toString());
            ForegroundColorSpan name = new ForegroundColorSpan(context.getResources().getColor(R.color.all_cont_color));
            ForegroundColorSpan num = new ForegroundColorSpan(context.getResources().getColor(R.color.comm_color));

            liveGuideView.setTag(R.id.iv_tag, item);
            // indexOf finds the first space, so a space inside the tag itself moves the split
            // point, and the rest of the tag is coloured as the number.
            builder.setSpan(name, 0, text.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(name, text.indexOf(" "), text.indexOf(" ")+1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // For "cat 12" the first space is at 3, so comm_color covers characters 4 to 6, the
            // "12".
            builder.setSpan(num, text.indexOf(" ")+1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_name.setText(builder);
            liveGuideView.setOnClickListener(listener);
            flTipes.addView(liveGuideView, params);
        }
    }

    public static void initFeedTags(List<FeedTag> list, Activity context, FlowLayout flowLayout, View.OnClickListener listener) {
        flowLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            FeedTag item = list.get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_feed_taginfo_new, null);

            // The FeedTag is stored under R.id.tag_item so that the shared listener can tell which
            // tag was clicked.
            view.setTag(R.id.tag_item, item);
            TextView textView = (TextView) view.findViewById(R.id.tv_name);
            ImageView iv_new = (ImageView) view.findViewById(R.id.iv_new);

            textView.setText(list.get(i).name);

            // Badge visibility and selected state come from the item's is_new and is_subscribed.
            checkState(view, iv_new, item);
            view.setOnClickListener(listener);
            flowLayout.addView(view, params);
        }
    }

    /**
     * Unlike initFeedTags, this method handles clicks itself: each click toggles the tag's
     * subscription in the item and records the change in mChange.
     */
    public static void initFeedLayout(List<FeedTag> list, Activity context, List<FeedTag> mChange, FlowLayout flowLayout) {
        flowLayout.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            final FeedTag item = list.get(i);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_feed_taginfo_new, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_name);
            ImageView iv_new = (ImageView) view.findViewById(R.id.iv_new);

            textView.setText(list.get(i).name);


            checkState(view, iv_new, item);

            view.setOnClickListener(v -> {

                // mChange works as a toggle set that relies on FeedTag's equals: one click on a
                // tag adds it and a second removes it, so after an even number of clicks the tag
                // is absent.
                if (mChange.contains(item)) {
                    mChange.remove(item);
                } else {
                    mChange.add(item);
                }
                // The next state is taken from the view's selected flag, not from is_subscribed;
                // the flag is flipped on the item, and checkState redraws the view from it.
                if (!v.isSelected()) {
                    // This writes to the FeedTag in the caller's list, so the change outlives the
                    // view.
                    item.is_subscribed = 1;
                    checkState(view, iv_new, item);
                } else {
                    item.is_subscribed = 0;
                    checkState(view, iv_new, item);
                }
            });
            flowLayout.addView(view, params);
        }
    }

    private static void checkState(View view, ImageView iv_new, FeedTag tag) {
        // Any non-zero is_new shows the badge.
        if (tag.is_new == 0) {
            iv_new.setVisibility(View.GONE);
        } else {
            iv_new.setVisibility(View.VISIBLE);
        }

        // Only exactly 1 counts as subscribed; 0 or any other value leaves the view unselected.
        if (tag.is_subscribed == 1) {
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }
    }

    /**
     * Builds plain TextView chips in code rather than from a layout, with 5 dp margins, 14sp
     * centred text and a fixed background; a click posts a GuideTagEvent.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void initFluidLayout(List<GuideTag> list, final Context context, FlowLayout flTipes) {
        // One LayoutParams instance is handed to every child, so all children share the same
        // margins object.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtil.dip2px(context, 5);
        int padding = DensityUtil.dip2px(context, 20);
        params.setMargins(margin, margin, margin, margin);
        flTipes.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView view = new TextView(context);
            final GuideTag item = list.get(i);
            String text = item.tag + " " + item.num;

            view.setText(text);
            SpannableStringBuilder builder = new SpannableStringBuilder(view.getText().toString());
            ForegroundColorSpan name = new ForegroundColorSpan(context.getResources().getColor(R.color.all_cont_color));
            ForegroundColorSpan num = new ForegroundColorSpan(context.getResources().getColor(R.color.comm_color));

            builder.setSpan(name, 0, text.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(name, text.indexOf(" "), text.indexOf(" ")+1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(num, text.indexOf(" ")+1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(builder);
            view.setTextSize(14f);
            view.setGravity(Gravity.CENTER);
            // View.setBackground exists from API 16, which the JELLY_BEAN target covers.
            view.setBackground(context.getResources().getDrawable(R.drawable.share_unfocus_default));
            // The listener captures item and text; a tap is logged, and the GuideTag is posted on
            // the default EventBus for whatever subscribes to GuideTagEvent.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.t("tagdebug").d("text"+text);
                    EventBus.getDefault().post(new GuideTagEvent(item));
                }
            });
            flTipes.addView(view, params);
        }
    }

    /**
     * Shows each keyword as "#keyword"; a tap posts a KeySearchEvent carrying the keyword without
     * the leading #.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void initSearchResLayout(List<String> strings, final Activity context, FlowLayout flTipes) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtil.dip2px(context, 5);
        params.setMargins(margin, margin, margin, margin);
        flTipes.removeAllViews();

        for (int i = 0; i < strings.size(); i++) {
            TextView view = new TextView(context);
            final String keyword = strings.get(i);
            String text = "#" + keyword;

            view.setText(text);
            // The builder carries no spans, so the view shows the same plain text.
            SpannableStringBuilder builder = new SpannableStringBuilder(view.getText().toString());
            view.setText(builder);
            view.setTextSize(14f);
            view.setGravity(Gravity.CENTER);
            view.setBackground(context.getResources().getDrawable(R.drawable.share_unfocus_default));
            view.setOnClickListener(v -> {
                EventBus.getDefault().post(new KeySearchEvent(keyword));
            });
            flTipes.addView(view, params);
        }
    }

    /**
     * Returns a copy of text with every occurrence of target coloured main_blue_color;
     * recommend_tv is used only to reach resources and is not modified.
     */
    public static SpannableStringBuilder highlight(String text, String target, TextView recommend_tv) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // The target is matched literally, not as a regular expression
        Pattern p = Pattern.compile(Pattern.quote(target));
        Matcher m = p.matcher(text);
        // For example, text "abcab" with target "ab" matches at 0 to 2 and 3 to 5, and each match
        // gets its own span.
        while (m.find()) {
            CharacterStyle span;
            // A new span is made for each match because setting the same span object again would
            // move it to the last range instead of adding one.
            span = new ForegroundColorSpan (recommend_tv.getContext().getResources().getColor(R.color.main_blue_color));//需要重复！
            spannable.setSpan(span, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
