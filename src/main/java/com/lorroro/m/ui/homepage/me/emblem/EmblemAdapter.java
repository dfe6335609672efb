/*
 * Adapts a list of EmblemAdorn into emblem rows through the base multi-item adapter, with no
 * header or bottom holders. Every content row is an EmblemViewHolder. It receives the shared click
 * listener, its position and the user uid at bind time rather than when it is created.
 */
package com.lorroro.m.ui.homepage.me.emblem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.EmblemAdorn;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

import java.util.List;

public class EmblemAdapter extends BaseMultipleItemAdapter{
    private List<EmblemAdorn> emblems;
    private View.OnClickListener itemClickListener;
    /**
     * Passed unchanged to every bind; it is not read in this class.
     */
    private String userUid;

    public EmblemAdapter(Context context, List<EmblemAdorn> emblems, View.OnClickListener itemClickListener, String userUid) {
        super(context);
        this.emblems = emblems;
        this.itemClickListener = itemClickListener;
        this.userUid = userUid;
    }


    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        // This null return and the one for headers mean the adapter supplies no header or footer
        // holders.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new EmblemViewHolder<>(inflater.inflate(R.layout.item_emblem, parent, false));
    }

    @Override
    public int getContentItemCount() {
        return emblems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof EmblemViewHolder){
            EmblemViewHolder emblemViewHolder = (EmblemViewHolder) holder;
            // Indexes emblems directly by adapter position, with no header offset.
            emblemViewHolder.bind(emblems.get(position),itemClickListener,position,userUid);
        }
    }
}
