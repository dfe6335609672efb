/*
 * Adapts a list of ContentInfo entries into banner images, binding each entry's banner with a
 * shared scrollId and its position. Headers and footers are not created. The list is stored as
 * given and read on every count and bind.
 */
package com.lorroro.m.ui.decoration.tab2.designer.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

import java.util.List;

public class DecorationBannerAdapter extends BaseMultipleItemAdapter {
    private List<ContentInfo> items;
    private String scrollId;

    public DecorationBannerAdapter(Context context, List<ContentInfo> items) {
      super(context);
      this.items = items;
    }

    @Override
    public int getDataCount() {
        // Reads the current size of the list passed in, so changes to that list show after a
        // notify call.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only banner holders are bound; any other holder type is skipped.
        if (holder instanceof DecorationBannerItemViewHolder) {
            ((DecorationBannerItemViewHolder) holder).bind(items.get(position).banner,scrollId,position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Every data row uses the same lantern layout, whatever its viewType.
        return new DecorationBannerItemViewHolder(inflater.inflate(R.layout.item_lantern, parent, false));
    }

    public void setScrollId(String scrollId) {
        // Affects only later binds; rows already bound keep the value they captured.
        this.scrollId = scrollId;
    }
}
