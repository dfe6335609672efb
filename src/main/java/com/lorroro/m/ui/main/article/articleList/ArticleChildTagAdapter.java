/*
 * Adapter for the grid of option tags inside one filter group, backed by a list it shares with its
 * owner. On each bind it stamps the current tagType onto the option and stores the entity and
 * keyword on the item view, so the click listener can get them from the clicked view.
 * ArticleChildTagHolder then compares the option with selectedEntity to decide the highlight.
 * Header and footer holders are null.
 */
package com.lorroro.m.ui.main.article.articleList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.SpecialHouseEntity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

import java.util.ArrayList;

public class ArticleChildTagAdapter extends BaseMultipleItemAdapter {
    ArrayList<SpecialHouseEntity> entities;
    private View.OnClickListener tagClickListener ;
    int keyword;
    int tagType=0;
    private SpecialHouseEntity selectedEntity;
    public ArticleChildTagAdapter(Context context, ArrayList<SpecialHouseEntity> list, View.OnClickListener childTagListener, int keyword) {
        super(context);
        this.entities=list;
        this.tagClickListener=childTagListener;
        this.keyword=keyword;
    }

    @Override
    public int getDataCount() {
        // Counts the shared list, so changes made by the owner appear after notifyDataSetChanged.
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleChildTagHolder) {
            SpecialHouseEntity entity=entities.get(position);
            // Mutates the shared option entity: its type field is overwritten with the group type
            // every time it is bound.
            entity.type=tagType;
            holder.itemView.setTag(R.id.tag_item,entity);
            holder.itemView.setTag(R.id.tag_keyword,keyword);
            ((ArticleChildTagHolder) holder).bind(entity,selectedEntity);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new ArticleChildTagHolder(inflater.inflate(R.layout.adapter_article__child_tag, parent, false), tagClickListener);
    }

    /**
     * Read only at bind time, so callers must call notifyDataSetChanged afterwards for the change
     * to appear.
     */
    public void setSelectedEntity(SpecialHouseEntity selecteSpecialHouseEntity) {
        this.selectedEntity =selecteSpecialHouseEntity;
    }

    public void setTagType(int type) {
        this.tagType =type;
    }
}
