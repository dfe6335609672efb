/*
 * Shows the designer-search area list as a RecyclerView with a few header rows followed by one row
 * per area, grouped under sticky alphabet index headers. The constructor numbers the header view
 * types in order and leaves headerCount equal to how many header rows exist, from one to three.
 * Every content position is shifted back by headerCount to index into areas, both when binding
 * rows and when computing sticky header ids and labels. setSelection has to be called before rows
 * are bound, because the position, tag and area rows all read selectedEntity.
 */
package com.lorroro.m.ui.chooseDesigner.address;

import com.lorroro.m.R;
import com.lorroro.m.analysis.ServiceLocator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DesignerSearchEntity;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.analysis.ClickTrackEvent;
import com.lorroro.m.ui.chooseDesigner.tag.DesignerPositionViewHolder;
import com.lorroro.m.ui.chooseDesigner.tag.DesignerTypeViewHolder;
import com.lorroro.m.decorationTask.stickyRecyclerHeader.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

/**
 * 设计师搜索页的:地区列表
 */
public class DesignerAreaAdapter extends BaseMultipleItemAdapter implements StickyRecyclerHeadersAdapter {
    View.OnClickListener addressClickListener;
    View.OnClickListener positionClickListener;
    View.OnClickListener sysClickListener;
    View.OnClickListener tagClickListener;
    View.OnClickListener allAddressClickListener;
    boolean loading;
    int positionViewType;
    int allAddressViewType;
    int tagViewType;

    int layoutMode = 0;

    DesignerSearchEntity selectedEntity;
    ArrayList<DesignerSearchEntity> areas;
    ArrayList<DesignerSearchEntity> tags;

    /**
     * One city row: a click is tracked as "area_list" and then forwarded to the tag listener,
     * which can read the clicked entity from the tag that bindArea stores on tvArea.
     */
    static class DesignerAreaViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131365945)
        View view;
        @BindView(2131365487)
        TextView tvArea;

        public DesignerAreaViewHolder(View itemView, View.OnClickListener tagClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvArea.setOnClickListener(v -> {
                ServiceLocator.create(ClickTrackEvent.class).trackClick("area_list");
                tagClickListener.onClick(v);
            });
        }

        /**
         * area, selection and area.city_name must be non-null, because city_name is dereferenced
         * and equals is called on it.
         */
        public void bindArea(DesignerSearchEntity area, DesignerSearchEntity selection) {
            tvArea.setTag(2131364498, area);
            tvArea.setText(area.city_name);
            // The divider under the row is hidden when the area is flagged is_last and shown
            // otherwise, so a recycled row never keeps the previous area's state.
            if (area.is_last) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            // The selection is matched by city name, not by identity, so every entry whose
            // city_name equals the selection's is drawn in the first colour.
            if (area.city_name.equals(selection.city_name)) {
                tvArea.setTextColor(tvArea.getResources().getColor(2131100018));
            } else {
                tvArea.setTextColor(tvArea.getResources().getColor(2131099743));
            }
        }
    }

    static class IndexViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131365057)
        TextView tvIndex;

        IndexViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row whose click goes straight to the all-address listener; onBindViewHolder has no
     * branch for it, so its content comes only from its layout.
     */
    static class AllAddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131365806)
        TextView tvTag;

        public AllAddressViewHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            tvTag.setOnClickListener(onClickListener);
        }
    }

    /**
     * Example: with layoutMode 1 and a non-empty tags list, the position row gets type 0, the
     * all-address row type 1 and the tag row type 2, leaving headerCount at 3. With layoutMode 0
     * and empty tags, headerCount is 1 and the two unassigned types stay at 0.
     */
    public DesignerAreaAdapter(Context context, ArrayList<DesignerSearchEntity> items, ArrayList<DesignerSearchEntity> tags, int layoutMode,  View.OnClickListener addressClickListener, View.OnClickListener positionClickListener, View.OnClickListener sysClickListener, View.OnClickListener tagClickListener, View.OnClickListener allAddressClickListener) {
        super(context);
        this.areas = items;
        this.tags = tags;
        this.addressClickListener = addressClickListener;
        this.positionClickListener = positionClickListener;
        this.sysClickListener = sysClickListener;
        this.tagClickListener = tagClickListener;
        this.allAddressClickListener = allAddressClickListener;
        headerCount = 0;
        // The post-increment gives the position row type 0 and raises headerCount to 1.
        positionViewType = headerCount++;
        this.layoutMode = layoutMode;
        if (this.layoutMode == 1) {
            allAddressViewType = headerCount++;
        }
        // tags.size() is read here, so tags must not be null; an empty list simply adds no tag
        // row.
        if (tags.size() != 0) {
            tagViewType = headerCount++;
        }
    }

    /**
     * Stores the selection and the loading flag without notifying the adapter, so rows only show
     * the change the next time they are bound.
     */
    public void setSelection(DesignerSearchEntity entity, boolean loading) {
        this.selectedEntity = entity;
        this.loading = loading;
    }

    @Override
    public int getContentItemCount() {
        return areas.size();
    }


    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return new DesignerAreaViewHolder(inflater.inflate(R.layout.adapter_find_designer_area, parent, false), tagClickListener);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // The position type is tested first, so when the unused types default to 0 they still
        // resolve to the position row.
        if (viewType == positionViewType) {
            return new DesignerPositionViewHolder(inflater.inflate(R.layout.adapter_designer_child_address, parent, false), addressClickListener,positionClickListener,sysClickListener, null);
        } else if (viewType == tagViewType) {
            return new DesignerTypeViewHolder(inflater.inflate(R.layout.adapter_designer_type, parent, false), selectedEntity,tagClickListener);
        } else if (viewType == allAddressViewType) {
            return new AllAddressViewHolder(inflater.inflate(R.layout.adapter_designer_check_all_address, parent, false), allAddressClickListener);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by position; the position row is always bound with
        // isSelected false.
        if (holder instanceof DesignerPositionViewHolder) {
            ((DesignerPositionViewHolder) holder).bindPosition(selectedEntity,loading,false);
        } else if (holder instanceof DesignerTypeViewHolder) {
            ((DesignerTypeViewHolder) holder).bindTags(tags, selectedEntity);
        } else if (holder instanceof DesignerAreaViewHolder) {
            // Example: with headerCount 3, adapter position 3 maps to areas.get(0).
            int index = position - headerCount;
            DesignerSearchEntity area = areas.get(index);
            ((DesignerAreaViewHolder) holder).bindArea(area, selectedEntity);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // leading items have no sticky index header
        if (position < headerCount) {
            return -1;
        }
        return areas.get(position - headerCount).alp.charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Only one sticky header type exists, the alphabet index label.
        return new IndexViewHolder(inflater.inflate(R.layout.item_designer_area_index, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on the holder coming from onCreateHeaderViewHolder, and position must be
        // at least headerCount, or areas.get receives a negative index.
        IndexViewHolder indexViewHolder = (IndexViewHolder) holder;
        // The label shows the whole alp string, while the header id uses only its first character.
        indexViewHolder.tvIndex.setText(areas.get(position - headerCount).alp);
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int position) {
        return null;
    }
}
