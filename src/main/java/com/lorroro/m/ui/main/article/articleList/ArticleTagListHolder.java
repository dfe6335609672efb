/*
 * Shows one filter group as a titled three-column grid of tag options. The constructor builds the
 * grid once, handing the adapter the `options` list and the click listener. Each `bindData`
 * refills that same list from the group entity, finds the currently selected option for the
 * group's type in `allParams`, and tells the adapter to redraw.
 */
package com.lorroro.m.ui.main.article.articleList;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.SpecialHouseEntity;
import com.entity.SpecialHouseParentEntity;
import com.lorroro.m.R;

import java.util.ArrayList;

public class ArticleTagListHolder extends RecyclerView.ViewHolder {

    private TextView nameView;
    private RecyclerView tagList;
    /**
     * This list object is the one given to the adapter at construction. `bindData` clears and
     * refills it in place rather than assigning a new list.
     */
    ArrayList<SpecialHouseEntity> options = new ArrayList<>();

    ArrayList<SpecialHouseEntity> allParams;

    GridLayoutManager layoutManager;

    ArticleChildTagAdapter adapter;

    public ArticleTagListHolder(View itemView, ArrayList<SpecialHouseEntity> allParams, View.OnClickListener onClickListener) {
        super(itemView);
        initViews(itemView);
        this.allParams = allParams;
        layoutManager = new GridLayoutManager(itemView.getContext(), 3);
        adapter = new ArticleChildTagAdapter(itemView.getContext(), options, onClickListener, 0);
        tagList.setLayoutManager(layoutManager);
        tagList.setAdapter(adapter);
    }

    private void initViews(View itemView) {
        nameView = itemView.findViewById(R.id.tv_name);
        tagList = itemView.findViewById(R.id.rl_tag);
    }

    public void bindData(SpecialHouseParentEntity specialHouseParentEntity) {
        // When `option_list` is null, nothing is rebound, so the holder keeps whatever title and
        // tags it showed before.
        if(specialHouseParentEntity.option_list != null) {
            options.clear();
            options.addAll(specialHouseParentEntity.option_list);
            SpecialHouseEntity selectedEntty  = null;
            // The loop does not stop at the first hit, so if `allParams` holds several entries of
            // this type, the last one becomes the selected entity. If none match, null is passed.
            for(int i = 0; i < allParams.size(); i++) {
                if(allParams.get(i).type == specialHouseParentEntity.type) {
                    selectedEntty = allParams.get(i);
                }
            }
            adapter.setTagType(specialHouseParentEntity.type);
            adapter.setSelectedEntity(selectedEntty);
            adapter.notifyDataSetChanged();
            nameView.setText(specialHouseParentEntity.name);
        }
    }
}
