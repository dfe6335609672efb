/*
 * Builds tag chips into flow containers (and one LinearLayout) from entity lists: each add method
 * first clears its container, then inflates one item layout per usable entry, sets its text,
 * style, view tags and click handling, and adds it. Some methods keep selection on the entity
 * itself and mirror it to View.setSelected, so the model and views stay in step; others attach the
 * caller's listener and store the item under R.id.tag_item, tag_id or tag_keyword for that
 * listener to read back. Calling any add method again rebuilds the container rather than
 * appending. highlightMatches colours literal matches, and setRecyclerPadding applies side padding
 * and a background.
 */
package com.lorroro.mobile.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.CouponFilter;
import com.entity.DecorateHeadEntity;
import com.entity.DecorationInfo;
import com.entity.DesignerSearchEntity;
import com.entity.DesignerSelectEntity;
import com.entity.HZUserInfo;
import com.entity.PhotoTag;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 流布局TagViews的工具类
 */
public class FlowTagViews {

    /**
     * Each entity's isSelect is the selection state: the view's selected flag is copied from it on
     * build and both are changed together on click. Entries with an empty title are skipped, and
     * entity.type must be non-null because equals is called on it.
     */
    public static void addDesignerFilterTags(List<DesignerSelectEntity> list, Context context, Flow2Layout mFlowlayout, final DesignerSearchEntity requestEntity) {
        mFlowlayout.removeAllViews();
        if (list != null && list.size() > 0) {
            for (final DesignerSelectEntity entity : list) {
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (!TextUtils.isEmpty(entity.title)) {
                    // Inflated with a null parent, so the view's size comes from layoutParams when
                    // it is added below.
                    View tagView = LayoutInflater.from(context).inflate(R.layout.item_designer_filter_child, null);
                    TextView tv_item = tagView.findViewById(R.id.tv_item);
                    tv_item.setText(entity.title);
                    // tag_item holds the entity and tag_keyword its title, for any code that later
                    // reads chosen tags back from the views.
                    tagView.setTag(R.id.tag_item, entity);
                    tagView.setTag(R.id.tag_keyword, entity.title);
                    tagView.setSelected(entity.isSelect);

                    // "price_range" tags act as single choice. With A selected, tapping B clears
                    // every view and every entity, then selects B alone; tapping the selected tag
                    // only clears it, leaving nothing selected.
                    if (entity.type.equals("price_range")) {
                        tagView.setOnClickListener(v -> {
                            VdsAgent.lambdaOnClick(v);
                            if (entity.isSelect) {
                                tagView.setSelected(false);
                                entity.isSelect = false;
                            } else {
                                // Walks every child of the container, so tags of other types shown
                                // alongside lose their selected look as well.
                                for (int i = 0; i < mFlowlayout.getChildCount(); i++) {
                                    mFlowlayout.getChildAt(i).setSelected(false);
                                }
                                tagView.setSelected(true);

                                // Resets the whole list, not just the tags on screen, so no other
                                // entity stays marked after the views were cleared.
                                for (DesignerSelectEntity siblingEntity : list) {
                                    siblingEntity.isSelect = false;
                                }
                                entity.isSelect = true;
                            }
                        });
                    } else {
                        // Other types toggle independently, so several can be selected at once.
                        tagView.setOnClickListener(v -> {
                            VdsAgent.lambdaOnClick(v);
                            if (entity.isSelect) {
                                tagView.setSelected(false);
                                entity.isSelect = false;
                            } else {
                                tagView.setSelected(true);
                                entity.isSelect = true;
                            }
                        });
                    }


                    mFlowlayout.addView(tagView, layoutParams);
                }
            }
        }

    }

    /**
     * userInfo must be non-null, and entries with an empty spot_name are skipped. One specific
     * spot name gets a highlighted background, coloured text and a visible icon; every other name
     * gets a grey style with the icon hidden.
     */
    public static void addServiceSpots(HZUserInfo userInfo, Context context, Flow2Layout flowLayout) {
        flowLayout.removeAllViews();
        List<HZUserInfo.ServiceSpot> data = userInfo.service_spot;
        if (data != null && data.size() > 0) {
            for (final HZUserInfo.ServiceSpot spot : userInfo.service_spot) {
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (TextUtils.isEmpty(spot.spot_name)) continue;
                // Inflated against the flow layout without attaching, so the layout's own params
                // resolve; addView below still replaces them with layoutParams.
                View tagView = LayoutInflater.from(context).inflate(R.layout.item_designer_card_spot, flowLayout, false);
                TextView tv_item = tagView.findViewById(R.id.tv_item);
                ImageView iv_icon = tagView.findViewById(R.id.iv_icon);

                tv_item.setText(spot.spot_name);

                if ("设计合同认证".equals(spot.spot_name)) {
                    tagView.setBackgroundResource(R.drawable.bg_e1c38d_corner_3);
                    tv_item.setTextColor(ContextCompat.getColor(context, R.color.color_C6811A));
                    iv_icon.setVisibility(View.VISIBLE);
                } else {
                    tagView.setBackgroundResource(R.drawable.bg_f6f8f9_corner_3);
                    tv_item.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                    iv_icon.setVisibility(View.GONE);

                    // With the icon gone, the text is stretched to fill the tag and its start
                    // margin removed so it takes the icon's space. The cast needs tv_item to sit
                    // directly inside a ConstraintLayout.
                    ConstraintLayout.LayoutParams parms = (ConstraintLayout.LayoutParams)tv_item.getLayoutParams();
                    parms.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    parms.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    parms.setMarginStart(0);
                    tv_item.setLayoutParams(parms);
                }

                flowLayout.addView(tagView, layoutParams);
            }
        }
    }

    public static void addFixedWidthServiceSpots(List<HZUserInfo.ServiceSpot> data, Context context, FlowLayout flowLayout) {
        flowLayout.removeAllViews();
        // Splits the screen width minus 64dp into three equal widths, so three tags fit per row.
        // Example: 1080px wide at density 3 gives (1080 - 192) / 3 = 296px; integer division drops
        // any remainder.
        int fixWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(64.0F)) / 3;
        if (data != null && data.size() > 0) {
            for (final HZUserInfo.ServiceSpot spot : data) {
                if (TextUtils.isEmpty(spot.spot_name)) continue;
                View tagView = LayoutInflater.from(context).inflate(R.layout.new_item_designer_card_spot, flowLayout, false);
                TextView tv_item = tagView.findViewById(R.id.tv_item);
                ImageView iv_icon = tagView.findViewById(R.id.iv_icon);

                // getLayoutParams is non-null here because the view was inflated with flowLayout
                // as parent; addView without params keeps this fixed 28dp-high size.
                ViewGroup.LayoutParams params = tagView.getLayoutParams();
                params.width = fixWidth;
                params.height = DisplayUtils.dipToPxSystem(28.0F);
                tagView.setLayoutParams(params);
                tv_item.setText(spot.spot_name);

                if ("设计合同认证".equals(spot.spot_name)) {
                    tv_item.setTextColor(ContextCompat.getColor(context, R.color.color_C6811A));
                    iv_icon.setVisibility(View.VISIBLE);
                } else {
                    tv_item.setTextColor(ContextCompat.getColor(context, R.color.color_33));
                    iv_icon.setVisibility(View.GONE);
                }
                flowLayout.addView(tagView);
            }
        }
    }

    /**
     * Adds at most one leading recommend tag, chosen in priority order future_tag, then
     * annual_recommend, then enter_year; if all are empty no leading tag is added. Then one tag
     * per non-empty string in data, which must be non-null, as must user_info.
     */
    public static void addCompanyTags(List<String> data, HZUserInfo user_info, Context context, Flow2Layout mCompanyFlowLayout) {
        mCompanyFlowLayout.removeAllViews();

        String rcdTagTxt = "";
        if (user_info.future_info != null && !TextUtils.isEmpty(user_info.future_info.future_tag)) {
            rcdTagTxt = user_info.future_info.future_tag;
        } else if (!TextUtils.isEmpty(user_info.annual_recommend)){
            rcdTagTxt = user_info.annual_recommend;
        } else if (!TextUtils.isEmpty(user_info.enter_year)){
            rcdTagTxt = user_info.enter_year;
        }

        if (!TextUtils.isEmpty(rcdTagTxt)) {
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View tagView = LayoutInflater.from(context).inflate(R.layout.item_company_tag_child_recommend, null);
            TextView tv_item = tagView.findViewById(R.id.tv_item);
            tv_item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            // Horizontal padding is the pixel size of 1dp multiplied by six, taken from system
            // display metrics.
            int value = DisplayUtils.dipToPxSystem(1.0F) * 6;
            tv_item.setPadding(value, 0, value, 0);
            tv_item.setText(rcdTagTxt);
            mCompanyFlowLayout.addView(tagView, layoutParams);
        }


        for (String tagText : data) {
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (TextUtils.isEmpty(tagText)) continue;
            View tagView = LayoutInflater.from(context).inflate(R.layout.item_company_tag_child, null);
            TextView tv_item = tagView.findViewById(R.id.tv_item);
            tv_item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            // Same padding rule as the leading tag, but converted through the text view's own
            // context.
            int value = DisplayUtils.dipToPx(tv_item.getContext(), 1.0F) * 6;
            tv_item.setPadding(value, 0, value, 0);
            tv_item.setText(tagText);
            mCompanyFlowLayout.addView(tagView, layoutParams);
        }

    }

    /**
     * couponFilter must be non-null; filters with an empty title are skipped. Each filter receives
     * the group's type and type_desc before its view is built.
     */
    public static void addCouponFilterTags(CouponFilter couponFilter, Context context, Flow2Layout mFlCategory, View.OnClickListener tagOnClickListener) {
        mFlCategory.removeAllViews();

        if (couponFilter.list != null && couponFilter.list.size() > 0) {
            for (CouponFilter.Filter filter : couponFilter.list) {
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (TextUtils.isEmpty(filter.title)) continue;
                filter.type_des = couponFilter.type_desc;
                filter.type = couponFilter.type;
                View tagView = LayoutInflater.from(context).inflate(R.layout.item_coupon_category, null);
                TextView tv_item = tagView.findViewById(R.id.tv_item);
                tv_item.setText(filter.title);
                // tag_item holds the whole group, not the single filter, so a listener reading it
                // sees the group's type and full list.
                tagView.setTag(R.id.tag_item, couponFilter);
                tagView.setTag(R.id.tag_keyword, filter.title);
                tagView.setSelected(filter.isSeclet);

                // State is flipped on the filter and view first, then the caller's listener runs,
                // so it already sees the new isSeclet value.
                tagView.setOnClickListener(view -> {
                    VdsAgent.lambdaOnClick(view);
                    if (filter.isSeclet) {
                        tagView.setSelected(false);
                        filter.isSeclet = false;
                    } else {
                        tagView.setSelected(true);
                        filter.isSeclet = true;
                    }
                    tagOnClickListener.onClick(tagView);
                });

                mFlCategory.addView(tagView, layoutParams);
            }
        }
    }

    /**
     * hotwords must be non-null. Only the inner text view is clickable: a click logs the word's id
     * and statSign through the analytics proxy, then opens hotW.link through the router.
     */
    public static void addDecorateHotWords(Flow2Layout mFlFirstTags, List<DecorateHeadEntity.HotWords> hotwords, Context context) {
        mFlFirstTags.removeAllViews();
        for (DecorateHeadEntity.HotWords hotW : hotwords) {
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(context).inflate(R.layout.item_decorate_tag, null);
            view.setLayoutParams(layoutParams);
            TextView tvTag = view.findViewById(R.id.tv_tags);
            tvTag.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                ApiProxyFactory.getProxy(GioApi.class).logBannerClick(hotW.id, hotW.statSign);
                LinkRouter.openLink(context, hotW.link, "", null, null);
            });

            // is_pointed picks between the grey and white rounded backgrounds.
            if (hotW.is_pointed) {
                tvTag.setBackgroundResource(R.drawable.bg_gray_corner_14);
            } else {
                tvTag.setBackgroundResource(R.drawable.bg_white_corner_14);
            }

            tvTag.setText(hotW.keyword);
            mFlFirstTags.addView(view, layoutParams);
        }
    }

    /**
     * 初始化兴趣Tag
     */
    public static void addDecorationInterestTags(Flow2Layout mFlSecondTags, List<DecorationInfo.DecorationInterestTag> interestTags) {
        // Entries with an empty tag_name are skipped. is_selected is treated as 0 for unselected
        // and any other value as selected; a click maps 0 to 1 and any non-zero value to 0, so a
        // stored 2 becomes 0.
        mFlSecondTags.removeAllViews();
        if (interestTags != null && interestTags.size() > 0) {
            for (final DecorationInfo.DecorationInterestTag tag : interestTags) {
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (TextUtils.isEmpty(tag.tag_name)) continue;
                // Uses the container's context because no Context parameter is passed in.
                View tagView = LayoutInflater.from(mFlSecondTags.getContext()).inflate(R.layout.item_decorationinfo_tag, null);
                TextView tv_item = tagView.findViewById(R.id.tv_item);
                // Styled before the listener is attached so the first look matches the stored
                // is_selected.
                updateTagStyle(tag, tv_item);
                tv_item.setOnClickListener(view -> {
                    VdsAgent.lambdaOnClick(view);
                    tag.is_selected = tag.is_selected == 0 ? 1 : 0;
                    updateTagStyle(tag, tv_item);
                });
                tv_item.setText(tag.tag_name);
                mFlSecondTags.addView(tagView, layoutParams);
            }
        }
    }


    /**
     * 0 gives the light grey framed style with dark text; any other value gives the teal stroke
     * style with teal text.
     */
    private static void updateTagStyle(DecorationInfo.DecorationInterestTag interestTag, TextView tvTag) {
        if (interestTag.is_selected == 0) {
            tvTag.setBackgroundResource(R.drawable.bg_f5f5f5_frame_top_e5e5e5);
            tvTag.setTextColor(ContextCompat.getColor(tvTag.getContext(), R.color.color_33));
        } else {
            tvTag.setBackgroundResource(R.drawable.bg_36b4b5_stroke_36b4b5_10_corner_3);
            tvTag.setTextColor(ContextCompat.getColor(tvTag.getContext(), R.color.color_36b4b5));
        }
    }


    /**
     * Entries with an empty tag_name are skipped. One LayoutParams instance is shared by every
     * view added, and the listener can read the PhotoTag from tag_item.
     */
    public static void addNoteTagHistory(Context context, List<PhotoTag> photoTags, Flow2Layout mFlTagList, View.OnClickListener tagOnClickListener) {
        mFlTagList.removeAllViews();
        if (photoTags != null && photoTags.size() > 0) {
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (PhotoTag tag : photoTags) {
                if (TextUtils.isEmpty(tag.tag_name)) continue;
                View tagViewHistory = LayoutInflater.from(context).inflate(R.layout.item_note_tag_history, null);
                TextView tvTag = tagViewHistory.findViewById(R.id.tvTag);
                tvTag.setText(tag.tag_name);
                tagViewHistory.setTag(R.id.tag_item, tag);
                tagViewHistory.setOnClickListener(tagOnClickListener);
                mFlTagList.addView(tagViewHistory, layoutParams);
            }
        }
    }

    /**
     * 加载推荐词
     */
    public static void addRecommendTags(Flow2Layout mFlRcm, List<String> list, String title, Context context, View.OnClickListener tagOnClickListener) {
        // One LayoutParams with 10dp right and bottom margins is shared by all tags, which gives
        // the gaps between them. list must be non-null.
        mFlRcm.removeAllViews();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0,
                DisplayUtils.dipToPx(context, 10.0F), DisplayUtils.dipToPx(context, 10.0F));
        for (String item : list) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_tag,
                    null);
            TextView tvTag = (TextView) view.findViewById(R.id.tvTag);
            view.setLayoutParams(lp);
            tvTag.setText(item);
            // tag_id holds the word and tag_item the group title, so one listener can tell which
            // word in which group was tapped.
            view.setTag(R.id.tag_id, item);
            view.setTag(R.id.tag_item, title);
            view.setOnClickListener(tagOnClickListener);
            mFlRcm.addView(view);
        }
    }


    public static void addRecommendFlowTags(List<String> list,
                                            Context context,
                                            LinearLayout llTagsContainer, View.OnClickListener listener) {
        // Tags go into a plain LinearLayout in list order. Each gets its own LayoutParams because
        // margins depend on position.
        llTagsContainer.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            String tag = list.get(i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = DisplayUtils.dipToPx(context, 5.0F);
            // Inner edges get -5dp margins, pulling neighbours together, while the outer ends get
            // 10dp. Example at density 3 (15px): three tags get left/right 30/-15, -15/-15,
            // -15/30; a single tag gets 30/30. Top and bottom are always -15.
            lp.setMargins(i == 0 ? margin * 2 : -margin, -margin,
                    i == list.size() - 1 ? margin * 2 : -margin, -margin);

            View tagView = LayoutInflater.from(context).inflate(R.layout.item_recommend_flowlayout_tag, llTagsContainer, false);
            tagView.setTag(R.id.tag_item, tag);

            TextView tvTag = (TextView) tagView.findViewById(R.id.tv);
            // A new rounded drawable per tag, with 6dp corners filled with the app background
            // colour, replaces the layout's background on the text view.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(DisplayUtils.dipToPx(tagView.getContext(), 6.0F));
            gradientDrawable.setColor(tagView.getContext().getResources().getColor(R.color.app_backgroud));
            tvTag.setBackgroundDrawable(gradientDrawable);
            tvTag.setText(tag);
            tvTag.setTextColor(tvTag.getResources().getColor(R.color.all_cont_color));
            tagView.setOnClickListener(listener);
            llTagsContainer.addView(tagView, lp);
        }
    }


    /**
     * 设置流标签布局
     */
    @TargetApi(16)
    public static void addAggregationTags(final List<String> tagList, Flow2Layout flTipes, View.OnClickListener onTagClickListener) {
        // The text is shown with a leading "#", but tag_item stores the raw text without it. The
        // listener is attached to the text view, so it receives that view and reads the tag from
        // it.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flTipes.removeAllViews();
        for (int i = 0; i < tagList.size(); i++) {
            View tagView = LayoutInflater.from(flTipes.getContext()).inflate(R.layout.item_aggretation_tag, null);
            TextView tvTag = (TextView) tagView.findViewById(R.id.tvTag);
            String tagText = tagList.get(i);
            tvTag.setText("#" + tagText);
            tvTag.setTag(R.id.tag_item, tagText);
            tvTag.setOnClickListener(onTagClickListener);
            flTipes.addView(tagView, layoutParams);
        }
    }

    /**
     * 设置流标签布局
     */
    public static void addUserGloryTags(final Flow2Layout pvGloryTags, ArrayList<HZUserInfo.GloryTag> tagList, Context context, View.OnClickListener onClickListener) {
        // tagList must be non-null. The cast needs the tvWeekly view to be a BLTextView. The
        // listener receives the whole tag view with the GloryTag in tag_item.
        pvGloryTags.removeAllViews();
        for (HZUserInfo.GloryTag tag : tagList) {
            View tagView = LayoutInflater.from(context).inflate(R.layout.item_user_label_tag, null);
            TextView tvTag = (BLTextView) tagView.findViewById(R.id.tvWeekly);
            tagView.setTag(R.id.tag_item, tag);
            tagView.setOnClickListener(onClickListener);
            tvTag.setText(tag.desc);
            pvGloryTags.addView(tagView);
        }
    }

    /**
     * 关键字变色
     */
    public static SpannableStringBuilder highlightMatches(String text, String matchText, TextView textView) {
        // Pattern.quote makes matchText literal, so characters such as "." or "(" are not treated
        // as regex syntax. Matching is case-sensitive and non-overlapping: for "aaa" and "aa" only
        // [0,2) is coloured. textView is used only for its colour resources.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Pattern p = Pattern.compile(Pattern.quote(matchText));
        Matcher m = p.matcher(text);
        while (m.find()) {
            // Each match needs its own span object; a single span instance set again would move
            // rather than add a highlight.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(textView.getContext().getResources().getColor(R.color.main_blue_color));
            int start = m.start();
            int end = m.end();
            builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static void setRecyclerPadding(RecyclerView rv) {
        // A null view is ignored; otherwise 4dp left and right padding and the app background
        // colour are applied.
        if (rv != null) {
            int pam = DisplayUtils.dipToPxSystem(4.0F);
            rv.setPadding(pam, 0, pam, 0);
            rv.setBackgroundColor(rv.getResources().getColor(R.color.app_backgroud));
        }
    }

}
