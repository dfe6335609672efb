/*
 * Fills flow containers with inflated tag and filter chips and builds highlighted text. Each
 * layout method first removes the container's children, so a repeated call replaces the chips
 * instead of adding to them. Clicks are either handled here, as for photo tags sent to tag search
 * and coupon filters that flip their own selection, or passed to a caller's listener that reads
 * data back from view tags such as tag_item. highlight colours matches in a string and returns the
 * result without setting it on any view.
 */
package com.lorroro.m.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.entity.CouponFilter;
import com.lorroro.m.entity.PhotoTag;
import com.lorroro.m.entity.Statistical;
import com.lorroro.m.router.RouterBase;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LayoutUtils {

    /**
     * Palette indexed by tag hash in initRecommendTagLayout. Taking the remainder before Math.abs
     * keeps the index in 0 to 9, e.g. a hash of -23 gives -3 and so index 3.
     */
    private static final int[] colors = new int[]{
            R.color.random_1, R.color.random_2,
            R.color.random_3, R.color.random_4,
            R.color.random_5, R.color.random_6, R.color.random_7,
            R.color.random_8, R.color.random_9,
            R.color.random_10};


    /**
     * A null or empty list leaves the container cleared. Tags with a non-empty id use the activity
     * layout with a # prefix; the rest use the common layout and open tag search on click.
     */
    public static void initPhotoTag(List<PhotoTag> photo_tag, final Activity activity, Flow2Layout mFlowLayout) {
        final Context context = activity;
        mFlowLayout.removeAllViews();
        if (photo_tag == null || photo_tag.size() <= 0) {
            return;
        }
        for (int i = 0; i < photo_tag.size(); i++) {
            final String tag = photo_tag.get(i).title;
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            View view;
            if (!TextUtils.isEmpty(photo_tag.get(i).id)) {
                String id = photo_tag.get(i).id;
                view = LayoutInflater.from(context).inflate(R.layout.item_photo_tag_activity, null);
                TextView tvName = (TextView) view.findViewById(R.id.tv_tag);
                tvName.setText("# " + tag);
                // Activity tags have no click action
                view.setOnClickListener(v -> {
                });
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_photo_tag_common, null);
                TextView tvName = (TextView) view.findViewById(R.id.tv_tag);
                tvName.setText(tag);
                // The click reports photoDesc as the source and the tag title as keyword, with the
                // activity's simple class name as the caller.
                view.setOnClickListener(v -> {
                    Statistical statistical = new Statistical();
                    statistical.fromAnalysisInfo.from = "photoDesc";
                    statistical.keyword = tag;
                    RouterBase.toTagSearch(activity.getClass().getSimpleName(), statistical);
                });
            }
            mFlowLayout.addView(view, params1);
        }
    }

    /**
     * data must be non-null; a null or empty list leaves the container cleared. Entries with an
     * empty title are skipped, and each kept entry is given the group's type and type_desc, so the
     * list items are changed in place.
     */
    public static void initCouponFilter(CouponFilter data, final Context context, Flow2Layout flFilter,
                                        View.OnClickListener onClickListener) {
        flFilter.removeAllViews();
        if (data.list == null || data.list.size() <= 0) {
            return;
        }

        for (final CouponFilter.Filter pt : data.list) {
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (TextUtils.isEmpty(pt.title))
                continue;
            pt.type_des = data.type_desc;
            pt.type = data.type;
            View rvFilter = LayoutInflater.from(context).inflate(R.layout.item_coupon_category, null);
            TextView tvClassic = (TextView) rvFilter.findViewById(R.id.tv_item);
            tvClassic.setText(pt.title);
            rvFilter.setTag(R.id.iv_tag, data);
            rvFilter.setTag(R.id.tag_keyword, pt.title);
            rvFilter.setSelected(pt.isSeclet);
            // The flag and selection flip before the listener runs, so onClickListener sees the
            // new state through the view and its tags: the whole CouponFilter under iv_tag and the
            // title under tag_keyword.
            rvFilter.setOnClickListener(v -> {
                if (pt.isSeclet) {
                    rvFilter.setSelected(false);
                    pt.isSeclet = false;
                } else {
                    rvFilter.setSelected(true);
                    pt.isSeclet = true;
                }
                onClickListener.onClick(rvFilter);
            });
            flFilter.addView(rvFilter, params1);
        }
    }

    /**
     * tag_list must be non-null. Each chip stores its tag under tag_item for the shared
     * onClickListener and gets a 6dp rounded background in the app background colour.
     */
    public static void initRecommendTagLayout(List<String> tag_list, final Context context, LinearLayout mFlowLayout,
                                              View.OnClickListener onClickListener)
    {
        mFlowLayout.removeAllViews();

        for (int i = 0; i < tag_list.size(); i++) {
            String tag = tag_list.get(i);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            int padding = DensityUtil.dip2px(context, 5);
            // Inner edges overlap by 5dp and the outer ends get 10dp. With three tags the left
            // margins are 10, -5, -5 dp and the right margins -5, -5, 10 dp; a single tag gets
            // 10dp on both sides.
            params1.setMargins(i == 0 ? padding * 2 : -padding, -padding,
                               i == tag_list.size() - 1 ? padding * 2 : -padding, -padding);
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_flowlayout_tag,
                                                             mFlowLayout, false);
            view.setTag(R.id.tag_item, tag);
            TextView tvName = (TextView) view.findViewById(R.id.tv);
            int color = colors[Math.abs(tag.hashCode() % colors.length)];
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(DensityUtil.dip2px(view.getContext(), 6));
            drawable.setColor(view.getContext().getResources().getColor(R.color.app_backgroud));
            tvName.setBackgroundDrawable(drawable);
            tvName.setText(tag);
            tvName.setTextColor(tvName.getResources().getColor(R.color.all_cont_color));
            view.setOnClickListener(onClickListener);

            mFlowLayout.addView(view, params1);
        }
    }

    /**
     * The annotation only tells lint the method targets Jelly Bean; it adds no check at runtime.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void initSearchResLayout(List<String> tag_list, Flow2Layout mFlowLayout,
                                           View.OnClickListener onTagClickListener) {

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        mFlowLayout.removeAllViews();
        for (int i = 0; i < tag_list.size(); i++) {
            View view = LayoutInflater.from(mFlowLayout.getContext()).inflate(R.layout.item_aggretation_tag, null);
            TextView tvName = (TextView) view.findViewById(R.id.tvTag);
            String tag = tag_list.get(i);
            tag = "#" + tag;
            tvName.setText(tag);
            // The TextView, not the inflated root, takes the click and carries the raw tag without
            // the # prefix.
            tvName.setTag(R.id.tag_item, tag_list.get(i));
            tvName.setOnClickListener(onTagClickListener);
            mFlowLayout.addView(view, params1);
        }
    }

    /**
     * The target is matched as literal text. Every match is coloured.
     */
    public static SpannableStringBuilder highlight(String text, String target, TextView mTextView) {
        // The TextView only supplies the context for the colour. Matches do not overlap: in aaa,
        // the target aa colours only the first two characters.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        Pattern p = Pattern.compile(Pattern.quote(target));

        Matcher m = p.matcher(text);
        while (m.find()) {
            CharacterStyle span;
            span = new ForegroundColorSpan(mTextView.getContext().getResources().getColor(R.color.main_blue_color));// 设置高亮颜色
            spannable.setSpan(span, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

}
