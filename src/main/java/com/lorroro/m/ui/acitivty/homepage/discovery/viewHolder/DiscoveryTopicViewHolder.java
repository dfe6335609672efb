/*
 * Fills a topic card with a question's title, content and joiner count, and opens the discussion
 * detail when the card is tapped. setTopicInfo stores the BannerQuestion on the item view under
 * tag_item, and the click handler reads it back from there, so a card must be filled before it can
 * be tapped. The overload that takes a position also marks the card as a homepage card and records
 * the position and banner id as tags.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import com.lorroro.m.router.RouterBase;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.ui.bean.BannerQuestion;
import com.lorroro.m.ui.bean.DiscoveryInfo;
import com.lorroro.m.utils.NetRequestUtil;

public class DiscoveryTopicViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvCardCatergory)
    TextView tvCardCatergory;
    @BindView(R.id.tvQustionTitle)
    TextView tvQustionTitle;
    @BindView(R.id.tvQustionContent)
    TextView tvQustionContent;
    @BindView(R.id.tvQustionHot)
    TextView tvQustionHot;

    @BindString(R.string.discovery_card_catergory_topic)
    String catergoryTopic;


    public DiscoveryTopicViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetRequestUtil.discoveryBannerStatic(v);
                BannerQuestion bannerQuestion = (BannerQuestion) v.getTag(R.id.tag_item);
                // The calling screen is identified by the simple class name of the view's Context.
                RouterBase.toTalkDetail(v.getContext().getClass().getSimpleName(), bannerQuestion.question_info.id, null, null);
            }
        });
    }

    public void setTopicInfo(DiscoveryInfo discoveryInfo, int position) {
        setTopicInfo(discoveryInfo.question, true);
        itemView.setTag(R.id.tag_position, position);
        itemView.setTag(R.id.tag_id, discoveryInfo.banner_id);
    }

    public void setTopicInfo(BannerQuestion bannerQuestion, boolean isHomepgae) {
        // Only homepage cards set and show the category label; otherwise the label keeps whatever
        // text and visibility it already had.
        if (isHomepgae) {
            tvCardCatergory.setText(catergoryTopic);
            tvCardCatergory.setVisibility(View.VISIBLE);
        }

        tvQustionContent.setText(bannerQuestion.question_info.content);
        tvQustionTitle.setText(bannerQuestion.question_info.title);
        // The joiner count is turned into a string by concatenation before it fills the format
        // string.
        tvQustionHot.setText(tvQustionHot.getContext().getString(R.string.discovery_topic_join_count, "" + bannerQuestion.counter.joiner));
        itemView.setTag(R.id.tag_item, bannerQuestion);
    }
}
