/*
 * Adapter for one horizontal row of filter options of a single type, highlighting the option
 * chosen for that type in the shared selection list. Each bind writes the option and its position
 * onto the tag view, so the single click listener given to the constructor can get them from the
 * clicked view. setSelectList swaps the selection list and rebinds every item. Header and footer
 * holders are null.
 */
package com.lorroro.m.ui.main.article.articleList;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.SpecialHouseEntity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

import java.util.ArrayList;
import java.util.List;

public class ArticleFilterAdapter extends BaseMultipleItemAdapter {
    ArrayList<SpecialHouseEntity> options;
    public View.OnClickListener clickListener;
    public int filterType;
    /**
     * Held by reference, so changes made elsewhere appear only after a rebind such as the one
     * setSelectList triggers.
     */
    List<SpecialHouseEntity> selectedList;

    public ArticleFilterAdapter(Context context, ArrayList<SpecialHouseEntity> option_list, int type, List<SpecialHouseEntity> mSelectList, View.OnClickListener clickListener) {
        super(context);
        this.options=option_list;
        this.clickListener =clickListener;
        this.selectedList=mSelectList;
        filterType=type;
    }

    @Override
    public int getDataCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FilterViewHolder) {
            SpecialHouseEntity option=options.get(position);
            ((FilterViewHolder)holder).bind(option,selectedList,filterType,position);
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
        // The listener is attached once when a holder is created, not on each bind.
        return new FilterViewHolder(inflater.inflate(R.layout.item_article_filter, parent, false), this.clickListener);
    }

    public void setSelectList(List<SpecialHouseEntity> specialHouseEntities) {
        selectedList=specialHouseEntities;
        // Rebinds every item, because any of them may change its selected state.
        notifyDataSetChanged();

    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView tagView;

        public FilterViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_tag);
            // This check runs only once, at creation. A selection set later in bind does not
            // remove the listener.
            if (!tagView.isSelected()) {
                tagView.setOnClickListener(onClickListener);
            }
        }

        public void bind(SpecialHouseEntity specialHouseEntity, List<SpecialHouseEntity> mSelectList, int filterType, int position) {
            tagView.setText(specialHouseEntity.name);
            setSelectedState(specialHouseEntity,mSelectList,filterType,position);
            // The tags are rewritten on every bind because recycled holders still carry the
            // previous option.
            tagView.setTag(R.id.tag_item, specialHouseEntity);
            tagView.setTag(R.id.tag_position,position);
        }

        void setSelectedState(SpecialHouseEntity specialHouseEntity, List<SpecialHouseEntity> mSelectList, int filterType, int position) {
            // Reset first so a recycled view does not keep an old highlight.
            tagView.setSelected(false);

            // only the first selection of this type that has keys on both sides is compared
            for (int i = 0; i < mSelectList.size(); ++i) {
                if(mSelectList.get(i).type!=filterType){
                    continue;
                }

                // Both params lists need at least one element, or get(0) throws. An entry with an
                // empty first key on either side is passed over and the search goes on.
                if (!TextUtils.isEmpty(mSelectList.get(i).params.get(0).key) && !TextUtils.isEmpty(specialHouseEntity.params.get(0).key)) {
                    // Example: with filterType 2 and a list holding [type 1 entry, type 2 entry
                    // with key k and value v], the type 1 entry is skipped. The option with key k
                    // and value v is then selected, while another value under key k is not.
                    if (mSelectList.get(i).params.get(0).key.equals(specialHouseEntity.params.get(0).key)){
                        if ( mSelectList.get(i).params.get(0).value.equals(specialHouseEntity.params.get(0).value)) {
                            tagView.setSelected(true);
                        }
                    }
                    break;
                }

            }
        }
    }

}
