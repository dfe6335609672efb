/*
 * Shows a full-width horizontal strip of hot words inside a coloured container. The constructor
 * finds the list and its container, then gives the list a horizontal LinearLayoutManager and a
 * DecorateWordAdapter built over the hotWords field. bindHotwords refills that same list, sets the
 * container colour and the adapter's source id, then notifies the adapter.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.DecorateHeadEntity;
import com.lorroro.m.R;
import com.lorroro.m.ui.homepage.home.decorate.ui.adapter.DecorateWordAdapter;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import app.color.TabColorKt;

import java.util.ArrayList;
import java.util.List;

public class DecorateHotwordsViewHolder extends RecyclerView.ViewHolder {
    private BetterRecyclerView recyclerView;
    private FrameLayout listContainer;
    /**
     * This list is handed to the adapter at construction, and bindHotwords clears and refills this
     * same object rather than assigning a new list.
     */
    List<DecorateHeadEntity.HotWords> hotWords = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    DecorateWordAdapter adapter;

    public static DecorateHotwordsViewHolder createHotwordsViewHolder(ViewGroup parent)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_decorate_hot_words, parent, false);
        return new DecorateHotwordsViewHolder(view);
    }


    public DecorateHotwordsViewHolder(View itemView) {
        super(itemView);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);

        findViews(itemView);
        layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new DecorateWordAdapter(itemView.getContext(), hotWords);
        recyclerView.setAdapter(adapter);
    }



    private void findViews(View contentView) {
        recyclerView = contentView.findViewById(R.id.list);
        listContainer = contentView.findViewById(R.id.fl_list);
    }

    public void bindHotwords(DecorateHeadEntity data) {
        // Null data or no hot words hides only the list, leaving the container and the previous
        // words as they were.
        if (data == null || data.hot_words == null || data.hot_words.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        hotWords.clear();
        recyclerView.setVisibility(View.VISIBLE);
        hotWords.addAll(data.hot_words);
        // The container takes data.colour when it is present and white otherwise, so a rebind
        // never keeps an earlier colour.
        if (!TextUtils.isEmpty(data.colour)) {
            TabColorKt.setViewBackgroundColor(data.colour, listContainer);
        } else {
            TabColorKt.setViewBackgroundColor("#FFFFFF", listContainer);
        }
        // data.mid reaches the adapter before the full refresh is requested.
        adapter.setSourceId(data.mid);
        adapter.notifyDataSetChanged();

    }
}
