/*
 * Shows one combined question list as cards, with a single line row between the current and
 * related questions. Fields: liveAskInfos holds the current questions followed by the related
 * ones, and tag is how many current questions there are. Row types: getItemViewType marks the
 * content row at index tag as type 0 (line) and every other content row as type 1 (card). Binding:
 * onBindViewHolder fills cards from the list, skipping the line row's slot, and initTitle shows
 * either the footer or the heading text on the line row.
 */
package com.lorroro.m.ui.acitivty.searchTag.relatedQA;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.DiscoveryTopicViewHolder;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.BannerQuestion;

import java.util.ArrayList;

public class AskAdapter extends BaseMultipleItemAdapter {
    /**
     * The first tag entries are current questions; the rest are related questions.
     */
    private ArrayList<BannerQuestion> liveAskInfos;
    private LayoutInflater mLayoutInflater;
    /**
     * Count of current questions; it is also the content index of the line row.
     */
    private int tag;

    public AskAdapter(Context context, ArrayList<BannerQuestion> liveAskInfos, int tag) {
        super(context);
        this.liveAskInfos = liveAskInfos;
        this.tag = tag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is kept in a field because onCreateContentView uses it without a
        // parent-based lookup of its own.
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new DiscoveryTopicViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_topic, parent, false));
        }
        return new LineViewHolder(mLayoutInflater.inflate(R.layout.adapter_line, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof DiscoveryTopicViewHolder) {
            BannerQuestion askInfo;
            // For example, with 2 current and 3 related questions, tag is 2: positions 0 and 1
            // read items 0 and 1, position 2 is the line row, and positions 3 to 5 read items 2 to
            // 4.
            if (tag > position) {
                askInfo = liveAskInfos.get(position);
            } else {
                // skip the divider row placed after the current questions
                askInfo = liveAskInfos.get(position - 1);
            }
            ((DiscoveryTopicViewHolder) holder).setTopicInfo(askInfo, false);
        } else {
            initTitle(((LineViewHolder) holder));
        }

    }

    private void initTitle(LineViewHolder holder) {
        // When tag equals the list size, there are no related questions, so the footer is shown in
        // place of the heading.
        if (tag == liveAskInfos.size()) {
            holder.tvFooter.setVisibility(View.VISIBLE);
            holder.tvInfo.setVisibility(View.GONE);
        } else {
            holder.tvFooter.setVisibility(View.GONE);
            holder.tvInfo.setVisibility(View.VISIBLE);
            holder.tvInfo.setText("相关居住100问");
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // No header row is built by this adapter.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new LineViewHolder(mLayoutInflater.inflate(R.layout.adapter_line, parent, false));
        }
        return new DiscoveryTopicViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_topic, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // The extra 1 is the line row between the two groups, so an empty list still has one row.
        return liveAskInfos.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // 9799 marks a content row. Subtracting headerCount turns the adapter position into a
        // content index that is compared with tag.
        if (super.getItemViewType(position) == 9799) {
            // An equal index picks the line row. For example, with headerCount 0 and tag 2,
            // position 2 gets type 0.
            if (position - headerCount == tag) {
                return 0;
            }
            return 1;
        }
        return super.getItemViewType(position);
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normalTime)
        TextView normalTime;

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class LineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_footer)
        TextView tvFooter;

        public LineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
