/*
 * Shows a full-width horizontal strip of hot words inside a staggered-grid list. The constructor
 * binds list and flList, then gives list a horizontal LinearLayoutManager and a
 * DecorateWordAdapter built over the hotWords list. bindEntity later refills that same list from a
 * DecorateHeadEntity, tints flList, passes mid to the adapter and tells the adapter to redraw.
 * create builds rows from a parent ViewGroup.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DecorateHeadEntity;
import com.lorroro.m.R;
import com.lorroro.m.ui.homepage.common.theme.ThemeColourHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DecorateHotwordsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.list)
    BetterRecyclerView list;
    @BindView(R.id.flList)
    FrameLayout flList;

    DecorateWordAdapter adapter;
    /**
     * Handed to the adapter in the constructor, so bindEntity refills this instance in place
     * rather than reassigning it.
     */
    List<DecorateHeadEntity.HotWords> hotWords = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    public DecorateHotwordsViewHolder(View itemView) {
        super(itemView);

        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setFullSpan(true);
        itemView.setLayoutParams(lp);
        ButterKnife.bind(this, itemView);
        layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        list.setLayoutManager(layoutManager);
        adapter = new DecorateWordAdapter(itemView.getContext(), hotWords);
        list.setAdapter(adapter);
    }

    public static DecorateHotwordsViewHolder create(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout
                .ui_home_decorate_hotwords_item, viewGroup, false);
        DecorateHotwordsViewHolder holder = new DecorateHotwordsViewHolder(view);
        return holder;
    }

    public void bindEntity(DecorateHeadEntity entity) {
        // A null entity, or null or empty hot_words, only hides list; flList and the words from an
        // earlier bind are left untouched.
        if (entity == null) {
            list.setVisibility(View.GONE);
            return;
        }
        List<DecorateHeadEntity.HotWords> data = entity.hot_words;
        if (data == null || data.size() == 0) {
            list.setVisibility(View.GONE);
        } else {
            hotWords.clear();
            list.setVisibility(View.VISIBLE);
            hotWords.addAll(data);
            // A null or empty colour is passed on as an empty string, so applyColour runs on every
            // bind that has words and never receives null.
            if (!TextUtils.isEmpty(entity.colour)) {
                ThemeColourHelper.applyColour(entity.colour, flList);
            } else {
                ThemeColourHelper.applyColour("", flList);
            }
            adapter.setKeyword(entity.mid);
            adapter.notifyDataSetChanged();
        }
    }
}
