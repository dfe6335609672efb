/*
 * Adapter for a list of SpecialHouseEntity tags with no header or footer rows. The content count
 * is the size of entities, and every content row gets an ArticleChildTagHolder. Binding passes
 * each entity and selectedEntity on to the holder's bindEntity.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.SpecialHouseEntity;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.ArrayList;

public class ArticleChildTagAdapter extends BaseMultipleItemAdapter {
    ArrayList<SpecialHouseEntity> entities;
    int entityType;
    int tagIndex;
    private View.OnClickListener clickListener;
    private SpecialHouseEntity selectedEntity;

    @Override
    public int getContentItemCount() {
        return entities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int i) {
        return new ArticleChildTagHolder(inflater.inflate(2131558530, viewGroup, false), clickListener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ArticleChildTagHolder) {
            final SpecialHouseEntity entity = entities.get(i);
            // Each bind overwrites the entity's type with this adapter's entityType, so the entity
            // read back from the row tag carries that type.
            entity.type = entityType;
            // Click handlers on the row can read the entity and tagIndex back from these two view
            // tags.
            viewHolder.itemView.setTag(2131364449, entity);
            viewHolder.itemView.setTag(2131364450, tagIndex);
            ((ArticleChildTagHolder) viewHolder).bindEntity(entity, selectedEntity);
        }
    }

    protected ArticleChildTagAdapter() {
        super(null);
    }
}
