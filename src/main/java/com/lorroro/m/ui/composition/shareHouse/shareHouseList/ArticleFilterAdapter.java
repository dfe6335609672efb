/*
 * Adapter for one horizontal filter row in which each SpecialHouseEntity option becomes an
 * ItemFilterViewHolder, with no header or footer rows. A tag shows selected when the first entry
 * of this filterType in the selection list has the option's first param key and value.
 * updateSelectList swaps that list and redraws. Clicks go to the shared clickListener, which can
 * read the option and its position from view tags.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.SpecialHouseEntity;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ArticleFilterAdapter extends BaseMultipleItemAdapter {
    ArrayList<SpecialHouseEntity> entities;
    public View.OnClickListener clickListener;
    /**
     * The adapter holds a reference, not a copy; each bind reads the list passed at construction
     * or to the last updateSelectList.
     */
    List<SpecialHouseEntity> selectList;
    public int filterType;

    public ArticleFilterAdapter(Context context, ArrayList<SpecialHouseEntity> entities, int type, List<SpecialHouseEntity> selectList, View.OnClickListener clickListener) {
        super(context);
        this.entities = entities;
        this.clickListener = clickListener;
        this.selectList = selectList;
        this.filterType = type;
    }

    /**
     * Replacing the reference alone would leave visible rows stale, so notifyDataSetChanged
     * rebinds every item.
     */
    public void updateSelectList(List<SpecialHouseEntity> selectList) {
        this.selectList = selectList;
        this.notifyDataSetChanged();
    }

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
        return new ItemFilterViewHolder(inflater.inflate(2131559150, viewGroup, false), clickListener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ItemFilterViewHolder) {
            SpecialHouseEntity entity = entities.get(i);
            ((ItemFilterViewHolder) viewHolder).bindItem(entity, selectList, filterType, i);
        }
    }

    static
    class ItemFilterViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131365740)
        TextView tvTag;

        public ItemFilterViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (!tvTag.isSelected()) {
                tvTag.setOnClickListener(clickListener);
            }
        }

        void updateSelectedState(SpecialHouseEntity entity, List<SpecialHouseEntity> selectList, int filterType, int position) {
            tvTag.setSelected(false);
            // only the first selection of this filter type with a non-empty key is compared
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).type != filterType) continue;
                // Both params lists need at least one element, since index 0 is read without a
                // size check.
                if (TextUtils.isEmpty(selectList.get(i).params.get(0).key) || TextUtils.isEmpty(entity.params.get(0).key))
                    continue;
                // Example: selections [type 2, k, x] and [type 1, k, y] against a type-1 option
                // with key k and value y. The type-2 entry is skipped and the type-1 entry matches
                // and selects. With value z instead, the loop stops there and the tag stays
                // unselected.
                if (selectList.get(i).params.get(0).key.equals(entity.params.get(0).key) && selectList.get(i).params.get(0).value.equals(entity.params.get(0).value)) {
                    tvTag.setSelected(true);

                }
                break;
            }
        }


        public void bindItem(SpecialHouseEntity entity, List<SpecialHouseEntity> selectList, int filterType, int position) {
            tvTag.setText(entity.name);
            updateSelectedState(entity, selectList, filterType, position);
            // A click handler on tvTag can read back the tapped option and its adapter position
            // from these two tags.
            tvTag.setTag(2131364449, entity);
            tvTag.setTag(2131364452, position);
        }
    }
}
