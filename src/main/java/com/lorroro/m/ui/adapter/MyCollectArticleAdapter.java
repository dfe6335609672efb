/*
 * Shows collected discovery items, each as either a house card or a guide card chosen by the
 * item's type, followed by a footer row count held in mBottomCount. getItemViewType replaces the
 * base adapter's content marker with the item's own type, and onCreateContentView inflates the
 * card for that type. onBindViewHolder then fills the card according to its holder class.
 * getContentItemCount also resets mBottomCount each time it counts.
 */
package com.lorroro.m.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.AllHouseViewHolder;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.GuideViewHolder;
import com.lorroro.m.ui.bean.DiscoveryInfo;

import java.util.List;

public class MyCollectArticleAdapter extends BaseMultipleItemAdapter {


    private List<DiscoveryInfo> discoveryInfos;
    public MyCollectArticleAdapter(Context context, List<DiscoveryInfo> list){
        super(context);
        discoveryInfos = list;
        // Starts with one footer; getContentItemCount revises this value on every call.
        mBottomCount = 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {

        // Type 2 gets the house card. Every other type, unknown ones included, falls back to the
        // guide card.
        if (viewtype == 2) {
            return new AllHouseViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_allhouse, parent,false));
        }

        return new GuideViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_guide, parent,false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent,false));
    }

    @Override
    public int getContentItemCount() {
        if (discoveryInfos.size() == 0) {
            // A side effect of counting: an empty list sets the footer count to 0 and any
            // non-empty list sets it back to 1. For example, 0 items gives mBottomCount 0 and 5
            // items gives 1.
            mBottomCount = 0;
        } else {
            mBottomCount = 1;
        }
        return discoveryInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the base class reports 9998 for a position, the item's own type is used instead,
        // with the header count subtracted to reach the list index. Any other value passes through
        // unchanged.
        return super.getItemViewType(position) == 9998 ?
                discoveryInfos.get(position-getHeaderCount()).type : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, which follows from the type handled in onCreateContentView.
        // The footer holder matches neither branch and is left as it is.
        if (holder instanceof AllHouseViewHolder) {
            AllHouseViewHolder allHouseViewHolder =  (AllHouseViewHolder)holder;
            allHouseViewHolder.setAllHouseInfoOtherPager(discoveryInfos.get(position), false);

        }else if (holder instanceof GuideViewHolder){
            ((GuideViewHolder) holder).setGuideInfo(discoveryInfos.get(position).guide,false);
        }
    }


    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
