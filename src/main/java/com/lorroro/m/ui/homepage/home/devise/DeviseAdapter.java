/*
 * Shows ContentInfo items in a RecyclerView, choosing a holder from each item's own type and
 * binding that item into it. The base adapter supplies the view type; for content positions this
 * class substitutes contents.get(position).type, onCreateContentView maps it to a holder, and
 * onBindViewHolder dispatches on the holder's class. Positions index contents directly, which
 * depends on headerCount being 0.
 */
package com.lorroro.m.ui.homepage.home.devise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.entity.ContentInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.List;

public class DeviseAdapter extends BaseMultipleItemAdapter {

    List<ContentInfo> contents;
    View.OnClickListener clickListener;


    /**
     * clickListener is passed on only to the survey holder.
     */
    public DeviseAdapter(Context context, List<ContentInfo> contents, View.OnClickListener clickListener) {
        super(context);
        this.contents = contents;
        this.clickListener = clickListener;
        // With no header rows, adapter positions and contents indexes line up.
        headerCount = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent, int viewType) {
        return PlaceholderViewHolder.create(parent);
    }

    @Override
    public int getContentItemCount() {
        return contents.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup viewGroup, int viewType) {
        // Types 2002, 2004 and 2005 get their own holders; any other type falls back to the
        // placeholder layout.
        if (viewType == 2002) {
            return DeviseChannelViewHolder.create(viewGroup);
        } else if (viewType == 2004) {
            return DeviseSurveyViewHolder.create(viewGroup, clickListener);
        } else if (viewType == 2005) {
            return DecoCompanyViewHolder.create(viewGroup);
        } else {
            return PlaceholderViewHolder.create(viewGroup);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // content items take their type from the data
        if (type == 9799) {
            return contents.get(position).type;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders are not bound; every other holder gets the item at the same
        // position.
        if (holder instanceof DeviseSurveyViewHolder) {
            ((DeviseSurveyViewHolder) holder).bindSurvey(contents.get(position));
        } else if (holder instanceof DeviseChannelViewHolder) {
            ((DeviseChannelViewHolder) holder).setData(contents.get(position));
        } else if (holder instanceof DecoCompanyViewHolder) {
            ((DecoCompanyViewHolder) holder).setData(contents.get(position));
        }
    }

    /**
     * Holds the inflated placeholder layout with no data; inflating with attachToRoot false lets
     * RecyclerView add the view itself.
     */
    static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        static PlaceholderViewHolder create(ViewGroup parent) {
            return new PlaceholderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_topic_placeholder, parent, false));
        }
    }
}
