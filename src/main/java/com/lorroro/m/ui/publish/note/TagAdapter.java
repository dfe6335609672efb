/*
 * Lists tag search results for a note, one row per PublishSearchTagEntity with a title, a view
 * count and an add label. The keyword set through setSearchKeyword is copied into each entity as
 * it is bound, and the entity is stored on the row as tag_item. The shared click listener thus
 * receives both the tag and the text that found it. A first row flagged isfirst shows the add
 * label in place of the view count.
 */
package com.lorroro.m.ui.publish.note;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.PublishSearchTagEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseMultipleItemAdapter {
    private View.OnClickListener listener;
    /**
     * The empty list is replaced by the constructor's argument, which is held by reference.
     */
    public List<PublishSearchTagEntity> tagEntities = new ArrayList<>();
    public String searchKeyword;
    
    public TagAdapter(Context context, List<PublishSearchTagEntity> tagEntities, View.OnClickListener listener) {
        super(context);
        this.tagEntities = tagEntities;
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        return tagEntities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int position) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int position) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int position) {
        return TagViewHolder.create(parent, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagViewHolder) {
            ((TagViewHolder) holder).bind(tagEntities.get(position), position,searchKeyword);
        }
    }
    
    /**
     * Only stores the keyword; rows already bound keep the old value until they are bound again.
     */
    public void setSearchKeyword(String search) {
        this.searchKeyword = search;
    }
    
    static class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tagText;
        TextView viewsText;
        TextView addText;

        public TagViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            initView(itemView);
            // The whole row is clickable, not just one of its texts.
            itemView.setOnClickListener(listener);
        }

        public static TagViewHolder create(ViewGroup parent, View.OnClickListener listener) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish_note_tag, parent, false);
            return new TagViewHolder(view, listener);
        }

        private void initView(View itemView) {
            tagText = (TextView) itemView.findViewById(R.id.tvTag);
            viewsText = (TextView) itemView.findViewById(R.id.tvView);
            addText = (TextView) itemView.findViewById(R.id.tvAdd);
        }

        public void bind(PublishSearchTagEntity tagEntity,int position,String search) {
            // Writes into the entity itself, so the keyword stays on the list item after its row
            // is recycled.
            tagEntity.keyword = search;
            itemView.setTag(R.id.tag_item, tagEntity);

            tagText.setText(tagEntity.title);
            // The add label shows only when the entity is at position 0 and marked isfirst; an
            // isfirst entity at any other position shows its view count.
            if(position == 0  && tagEntity.isfirst) {
                viewsText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewsText, View.GONE);
                addText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(addText, View.VISIBLE);
            }else {
                viewsText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewsText, View.VISIBLE);
                addText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(addText, View.GONE);
            }
            
            // The view count text is set in both cases; when the add label is shown it is simply
            // hidden.
            viewsText.setText(tagEntity.views);
        }
    }
}
