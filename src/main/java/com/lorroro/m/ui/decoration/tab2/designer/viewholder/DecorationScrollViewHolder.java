/*
 * Shows a horizontal row of banners inside a list item. The constructor sets up a horizontal
 * layout manager and a DecorationBannerAdapter built on the holder's banners list, and bind
 * refills that same list from each ContentInfo before notifying the adapter.
 */
package com.lorroro.m.ui.decoration.tab2.designer.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DecorationScrollViewHolder extends RecyclerView.ViewHolder {


    HhzRecyclerView recycler;
    /**
     * Created once per holder and handed to the adapter, so bind clears and refills it instead of
     * replacing it.
     */
    List<ContentInfo> banners = new ArrayList<>();
    DecorationBannerAdapter adapter;

    public DecorationScrollViewHolder(View itemView) {
        super(itemView);
        recycler = itemView.findViewById(R.id.list);

        LinearLayoutManager manager = new LinearLayoutManager(recycler.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new DecorationBannerAdapter(recycler.getContext(),banners);

        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
    }

    public static DecorationScrollViewHolder create(ViewGroup viewGroup){
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_find_designer_scroll,viewGroup,false);
        return new DecorationScrollViewHolder(view);
    }

    public void bind(ContentInfo data){
        // bannerRows must be non-null because ArrayList.addAll throws on null. The scroll id is
        // set before the full refresh so the redrawn items see it.
        banners.clear();
        banners.addAll(data.bannerRows);
        adapter.setScrollId(data.scroll_id);
        adapter.notifyDataSetChanged();
    }
}
