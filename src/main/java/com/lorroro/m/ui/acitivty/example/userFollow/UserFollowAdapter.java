/*
 * Shows a list of BannerQuestion items as topic cards followed by one footer row.
 * onCreateContentView builds a DiscoveryTopicViewHolder from the topic card layout, and
 * onBindViewHolder passes each row's BannerQuestion to it. The footer uses the plain view_footer
 * layout.
 */
package com.lorroro.m.ui.acitivty.example.userFollow;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.DiscoveryTopicViewHolder;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.BannerQuestion;

import java.util.List;

public class UserFollowAdapter extends BaseMultipleItemAdapter {

    private List<BannerQuestion> rowsList;

    public UserFollowAdapter(Context ctx, List<BannerQuestion> mFeeds) {
        super(ctx);
        this.rowsList = mFeeds;
        // Asks the base adapter for one footer row, which onCreateBottomView builds.
        this.footerCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // No header view is built for this list.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new DiscoveryTopicViewHolder(inflater.inflate(R.layout.discovery_card_topic, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(inflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        return rowsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        // Only topic cards are filled; the footer holder is left as inflated.
        if (baseHolder instanceof DiscoveryTopicViewHolder) {
            BannerQuestion questionInfo = rowsList.get(position);
            ((DiscoveryTopicViewHolder) baseHolder).setTopicInfo(questionInfo,false);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {

        BottomViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.example_title)
        TextView titleTextView;

        @BindView(R.id.layout)
        View baseView;

        @BindView(R.id.name1)
        TextView followTextView;

        @BindView(R.id.example_praise_num)
        TextView followNumTextView;

        @BindView(R.id.example_answer_num)
        TextView answerNumTextView;

        @BindView(R.id.example_date)
        TextView dataTextView;


        @BindView(R.id.v3)
        View v;
        @BindView(R.id.tv3)
        TextView  tv3;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These hide calls must come after ButterKnife.bind, because the fields are null until
            // it runs.
            v.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            dataTextView.setVisibility(View.GONE);
        }
    }
}
