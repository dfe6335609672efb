/*
 * Fills one list row: a header with a title and an optional "more" link, then one inflated card
 * per guide in a vertical LinearLayout. bindData rebuilds the whole card list on every call,
 * because recycled holders still carry the cards from the previous row. Every visibility change is
 * paired with the same VdsAgent notification. Header clicks are tracked and then routed through
 * LinkRouter. Card clicks go to the click listener stored by the constructor, which reads the
 * guide and its index from the tags on the card.
 */
package com.lorroro.m.ui.decorationNode.viewHolder;

import com.lorroro.m.R;

import com.lorroro.m.analysis.ServiceLocator;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.entity.BannerGuide;
import com.entity.DecorationNodeContent;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.analysis.ClickTrackEvent;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class ListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-visible so the binder in the same package can assign and clear them;
     * ButterKnife.bind in the constructor fills them.
     */
    @BindView(2131362567)
    FrameLayout flHead;
    @BindView(2131365627)
    TextView tvHead;
    @BindView(2131365686)
    TextView tvMore;
    @BindView(2131363590)
    LinearLayout llCardList;

    private View.OnClickListener clickListener;

    private String pageTag;
    private FromAnalysisInfo fromAnalysisInfo;

    public ListViewHolder(View view, View.OnClickListener onItemClick, View.OnClickListener clickListener, String pageTag, FromAnalysisInfo fromAnalysisInfo) {
        super(view);
        ButterKnife.bind(this, view);
        // The listener stored here is the one attached to every card's click area in
        // createGuideView.
        this.clickListener = onItemClick;
        this.pageTag = pageTag;
        this.fromAnalysisInfo = fromAnalysisInfo;
    }

    /**
     * Clears the cards first and then takes one of two paths. With no guides, the header and the
     * list are hidden. Otherwise the header is shown and one card is added per guide, in list
     * order.
     */
    public void bindData(DecorationNodeContent bean) {
        llCardList.removeAllViews();

        // A null list and an empty list are treated the same way. tvMore is left as it is, since
        // it sits inside the hidden header.
        if (bean.guide_data == null || bean.guide_data.size() <= 0) {
            flHead.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(flHead, View.GONE);
            llCardList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llCardList, View.GONE);
        } else {
            // Type 1 makes a later "more" click be tracked as "guide_more".
            showHeader(bean, 1);
            for (int i = 0; i < bean.guide_data.size(); i++) {
                View view = createGuideView(bean.guide_data.get(i), i);

                if (i != 0) {
                    llCardList.addView(view);
                } else {
                    // the first card overlaps the header slightly
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A negative top margin pulls the first card up into the header. For example,
                    // at a density of 3, 10dp becomes -30px.
                    layoutParams.setMargins(0, -DisplayUtils.dip2px(llCardList.getContext(), 10), 0, 0);
                    llCardList.addView(view, layoutParams);
                }
            }
        }
    }

    /**
     * type only chooses the tracking label: 1 gives "guide_more" and any other value gives
     * "topic_more". The label is captured by the click lambda.
     */
    private void showHeader(DecorationNodeContent bean, int type) {
        flHead.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(flHead, View.VISIBLE);
        llCardList.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(llCardList, View.VISIBLE);

        tvHead.setText(bean.title);
        if (bean.more == null) {
            tvMore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvMore, View.GONE);
        } else {
            tvMore.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvMore, View.VISIBLE);
            tvMore.setText(bean.more.text);
            // The listener is set again on every bind, so it captures the current bean and not one
            // from a recycled row.
            tvMore.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                // Tracking runs before navigation, so the click is recorded even though the link
                // opens a new screen.
                ServiceLocator.create(ClickTrackEvent.class).trackMoreClick(type == 1 ?"guide_more":"topic_more", pageTag);
                LinkRouter.openLink(v.getContext(), bean.more.link, "", fromAnalysisInfo, null);
            });
        }
    }

    /**
     * Inflates with attachToRoot false, so bindData can add the card with its own layout params.
     * It reads guide_info, user_info and counter without null checks, so each must be present.
     */
    private View createGuideView(BannerGuide bannerGuide, int position) {
        View view = LayoutInflater.from(llCardList.getContext()).inflate(R.layout.item_decoration_node_guide_card, llCardList, false);
        SwipeLayout swipeLayout = (SwipeLayout) view;
        // Swiping is turned off, so the SwipeLayout acts as a plain container.
        swipeLayout.setSwipeEnabled(false);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        HhzImageView ivPhoto = (HhzImageView) view.findViewById(R.id.iv_cover);
        TextView tvDesc = (TextView) view.findViewById(R.id.tv_sub_title);
        HhzImageView ivHead = (HhzImageView) view.findViewById(R.id.iv_avatar);
        TextView tvNick = (TextView) view.findViewById(R.id.tv_user_name);
        TextView tvComment = (TextView) view.findViewById(R.id.tv_comment);
        TextView tvFavorite = (TextView) view.findViewById(R.id.tv_favorite);
        View clickView = view.findViewById(R.id.rl);

        tvTitle.setText(bannerGuide.guide_info.title);
        BaseHhzImageLoader.loadImage(ivPhoto, bannerGuide.guide_info.thumb_pic_url);
        tvDesc.setText(bannerGuide.guide_info.description);
        BaseHhzImageLoader.loadImage(ivHead, bannerGuide.user_info.avatar);
        tvNick.setText(bannerGuide.user_info.nick);

        // Both counters get the width of "99999" before their text is set, so short and long
        // counts line up across cards.
        tvComment.setWidth(measureTextWidth(tvComment));
        tvFavorite.setWidth(measureTextWidth(tvFavorite));

        ViewStateHelper.setFormattedCount(tvComment, bannerGuide.counter.comments);
        ViewStateHelper.setFormattedCount(tvFavorite, bannerGuide.counter.favorite);

        // The item and position tags let the one shared listener tell which guide was clicked.
        clickView.setTag(R.id.target_item, bannerGuide);
        clickView.setTag(R.id.target_position, position);
        clickView.setOnClickListener(clickListener);

        return view;
    }

    // width of five digits, so the counters keep a fixed width
    private int measureTextWidth(TextView textView) {
        // getTextBounds measures the drawn glyph bounds of the string in this view's paint, so the
        // result is in pixels and depends on the current text size.
        Rect bounds = new Rect();
        Paint paint = textView.getPaint();
        String widestText = "99999";
        paint.getTextBounds(widestText, 0, widestText.length(), bounds);
        return bounds.width();
    }
}
