/*
 * Holds a list row that shows channels in a horizontal strip. create inflates the row layout. bind
 * gives the row's BetterRecyclerView a new layout manager and ChannelAdapter on each call, with
 * the stored click listener passed to the adapter, then reports each channel's stat sign to
 * AnalysisReporter.
 */
package com.lorroro.m.ui.publish.noteTag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ChannelBean;
import com.lorroro.m.R;
import com.lorroro.m.ui.homepage.home.research.adapter.ChannelAdapter;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.ScrollingLinearLayoutManager;

import java.util.ArrayList;

import analysis.AnalysisReporter;

public class NoteTagChannelViewHolder extends RecyclerView.ViewHolder{
    View.OnClickListener clickListener;
    BetterRecyclerView recyclerView;
    public NoteTagChannelViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.brvChannel);
        this.clickListener = clickListener;
    }

    public static NoteTagChannelViewHolder create(ViewGroup parent, View.OnClickListener clickListener){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notetag_channel, parent, false);
        return new NoteTagChannelViewHolder(view, clickListener);

    }

    public void bind(ArrayList<ChannelBean> channels) {
        // An empty list returns early, leaving any adapter from an earlier bind in place and
        // reporting nothing; a null list throws.
        if (channels.size() == 0){
            return;
        }
        // A new manager and adapter are created on every bind, so a rebound holder discards the
        // previous ones.
        ScrollingLinearLayoutManager linearLayoutManagers = new ScrollingLinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false, 500);
        recyclerView.setLayoutManager(linearLayoutManagers);
        ChannelAdapter adapterChannel = new ChannelAdapter(channels, false,  2, clickListener);
        recyclerView.setAdapter(adapterChannel);
        // Reporting happens on every bind, so rebinding the same row reports its channels again.
        for (ChannelBean item : channels) {
            AnalysisReporter.reportStatSign(item.getStatSign());
        }
    }
}
