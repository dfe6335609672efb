/*
 * Adapts a typed item list into a staggered grid for the badge manager: a full-width user header
 * (type -3) and one-column badge cells (type -2). It shares the caller's list by reference and
 * indexes it by raw adapter position, and unlike the list adapter it sets no footer. Badges are
 * bound with bindSelect instead of bindStatus, which gives them selection behaviour rather than
 * the status view.
 */
package com.lorroro.m.ui.userCenter.signet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.Badge;
import com.entity.HZUserInfo;
import com.entity.ItemObjBean;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.userCenter.signet.viewHolder.BadegeViewHolder;
import com.lorroro.m.ui.userCenter.signet.viewHolder.BadgeManagerHeadViewHolder;

import java.util.List;

public class BadgeManagerAdapter extends BaseMultipleItemAdapter {

    private List<ItemObjBean> items;
    private View.OnClickListener userClickListener;
    private View.OnClickListener badgeClickListener;

    public BadgeManagerAdapter(Context context, List<ItemObjBean> info, View.OnClickListener userClickListener, View.OnClickListener openBadegeClickListener) {
        super(context);
        this.items = info;
        this.userClickListener = userClickListener;
        this.badgeClickListener = openBadegeClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // data rows take their view type from the item itself
        if (super.getItemViewType(position) == 9799) {
            // The list is read by raw adapter position, so data rows must start at 0 with no rows
            // before them.
            return this.items.get(position).getObjType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getDataCount() {
        return items.size();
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
        // Only -3 and -2 are handled, so the list given to this adapter must hold only those two
        // type codes.
        switch (viewType) {
            case -3:
                return BadgeManagerHeadViewHolder.create(parent, userClickListener);
            case -2:
                return BadegeViewHolder.create(parent, badgeClickListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires a StaggeredGridLayoutManager on the RecyclerView. Full span puts the
        // header on its own row, while badges each take one column.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (holder instanceof BadgeManagerHeadViewHolder) {
            layoutParams.setFullSpan(true);
            ((BadgeManagerHeadViewHolder) holder).bind((HZUserInfo) this.items.get(position).getObjData());
        } else if (holder instanceof BadegeViewHolder) {
            layoutParams.setFullSpan(false);
            ((BadegeViewHolder) holder).bindSelect((Badge) this.items.get(position).getObjData(), position);
        }
    }
}
