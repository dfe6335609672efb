/*
 * Builds a RecyclerView list in which the current guides come first, then one separator row, then
 * the related guides, with a footer row at the bottom. All guides sit in one flat list. The tag
 * field holds how many of them are current guides, and it fixes where the separator goes.
 * getItemViewType picks separator or card from that index. onBindViewHolder then maps each card
 * position back to a list index by skipping the separator.
 */
package com.lorroro.m.ui.acitivty.searchTag.relatedGuide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.GuideViewHolder;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.BannerGuide;

import java.util.ArrayList;

public class GuideAdapter extends BaseMultipleItemAdapter {
    private ArrayList<BannerGuide> list;
    /**
     * This is the count of current guides at the head of list, and so the content index of the
     * separator row.
     */
    private int tag;

    public GuideAdapter(Context context, ArrayList<BannerGuide> infos, int tag) {
        super(context);
        this.list = infos;
        this.tag = tag;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GuideViewHolder) {
            BannerGuide liveGuideInfo;
            // Content positions before tag read list directly, and later positions step back one
            // to skip the separator. With tag=2 and 5 guides, position 1 reads list[1], position 2
            // is the separator, and position 3 reads list[2].
            if (tag > position) {
                liveGuideInfo = list.get(position);
            } else {
                liveGuideInfo = list.get(position - 1);
            }
            ((GuideViewHolder) holder).setGuideInfo(liveGuideInfo, false);
        } else if (holder instanceof LineViewHolder) {
            initTitle((LineViewHolder) holder);
        }
    }



    private void initTitle(LineViewHolder holder) {
        // If tag equals the list size there are no related guides, so the row shows the footer
        // text instead of the heading.
        if (tag == list.size()) {
            holder.tvFooter.setVisibility(View.VISIBLE);
            holder.tvInfo.setVisibility(View.GONE);
        } else {
            holder.tvFooter.setVisibility(View.GONE);
            holder.tvInfo.setVisibility(View.VISIBLE);
            // This is the heading shown above the related guides.
            holder.tvInfo.setText("相关居住指南");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // content items: type 0 is the separator line placed after the current guides, type 1 a guide card
        return super.getItemViewType(position) == 9998 ? (position - mHeaderCount == tag ? 0 : 1) : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        // View type 0 comes from getItemViewType for the separator slot, and every other content
        // type gets a guide card.
        return viewType == 0 ? new LineViewHolder(mLayoutInflater.inflate(R.layout.adapter_line, parent, false)) :
                new GuideViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_guide, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // The bottom row count is reset on every call, so the footer row exists only while the
        // list is non-empty.
        if (list.size() == 0) {
            mBottomCount = 0;
        } else {
            mBottomCount = 1;
        }
        // The extra slot is the separator. With 5 guides there are 6 content rows, and the
        // separator is still counted when the list is empty.
        return list.size() + 1;
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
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
