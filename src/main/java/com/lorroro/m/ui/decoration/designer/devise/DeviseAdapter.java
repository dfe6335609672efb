/*
 * Turns a list of ContentInfo items into RecyclerView rows, and each item's own type field picks
 * its holder. getItemViewType replaces the base content-row type with the item's type, and
 * createContentViewHolder maps that type to a channel, survey or company holder. onBindViewHolder
 * then passes the item at the same position to whichever holder it receives. Any unrecognised type
 * falls back to an empty layout.
 */
package com.lorroro.m.ui.decoration.designer.devise;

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

    List<ContentInfo> contentList;
    View.OnClickListener clickListener;

    public DeviseAdapter(Context context, List<ContentInfo> contentList, View.OnClickListener clickListener) {
        super(context);
        this.contentList = contentList;
        this.clickListener = clickListener;
        // Zeroes the inherited footer count after the base constructor has run.
        footerCount = 0;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return FallbackViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // For example, an item whose type is 2004 gets a DeviseSurveyViewHolder, and any type
        // other than 2002, 2004 or 2005 gets the fallback view.
        if (viewType == 2002) {
            return DeviseChannelViewHolder.create(parent);
        } else if (viewType == 2004) {
            return DeviseSurveyViewHolder.create(parent, clickListener);
        } else if (viewType == 2005) {
            return DecoCompanyViewHolder.create(parent);
        }

        return FallbackViewHolder.create(parent);
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // content rows take their view type from the item itself
        if (type == 9799) {
            return contentList.get(position).type;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes contentList directly, the same way getItemViewType does; a fallback
        // holder matches none of these checks, so it is left unbound.
        if (holder instanceof DeviseSurveyViewHolder) {
            DeviseSurveyViewHolder surveyViewHolder = (DeviseSurveyViewHolder) holder;
            surveyViewHolder.bindSurvey(contentList.get(position));
        } else if (holder instanceof DeviseChannelViewHolder) {
            DeviseChannelViewHolder deviseChannelViewHolder = (DeviseChannelViewHolder) holder;
            deviseChannelViewHolder.bindChannels(contentList.get(position));
        } else if (holder instanceof DecoCompanyViewHolder) {
            ((DecoCompanyViewHolder) holder).setData(contentList.get(position));
        }
    }

    @Override
    public int getDataCount() {
        return contentList.size();
    }

    /**
     * Inflates an empty layout so that item types with no matching holder still produce a valid
     * row.
     */
    static class FallbackViewHolder extends RecyclerView.ViewHolder {

        public FallbackViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        static FallbackViewHolder create(ViewGroup parent) {
            return new FallbackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fallback_empty_view, parent, false));
        }
    }
}
