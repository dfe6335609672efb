/*
 * Adapts a list of AcceptInfo addresses to swipeable rows in a RecyclerView. The list and the four
 * click listeners come from the caller and are handed to every AcceptInfoViewHolder it creates.
 * Only content rows are built. On each bind, the row is filled first and then registered with the
 * base class's item manager through the SwipeLayout id.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.AcceptInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleSwipeItemAdapter;

import java.util.ArrayList;

public class AcceptInfosAdapter extends BaseMultipleSwipeItemAdapter {
    /**
     * Stored by reference; the caller changes this same list and then calls notifyDataSetChanged.
     */
    private ArrayList<AcceptInfo> infos;
    private View.OnClickListener onDeleteAddressClickListener;
    private View.OnClickListener onEditAddressClickListener;
    private View.OnClickListener onSetDefaultAddressListener;
    private View.OnClickListener onChooseAddressClickListener;
    /**
     * Handed to each holder as its swipeEnabled flag.
     */
    private boolean canDelete;
    private String acceptId;

    public AcceptInfosAdapter(Context context,
                              ArrayList<AcceptInfo> infos,
                              boolean canDelete,
                              String acceptId,
                              View.OnClickListener onDeleteAddressClickListener,
                              View.OnClickListener onEditAddressClickListener,
                              View.OnClickListener onSetDefaultAddressListener,
                              View.OnClickListener onChooseAddressClickListener
    ) {
        super(context);
        this.infos = infos;
        this.canDelete = canDelete;
        this.acceptId = acceptId;
        this.onDeleteAddressClickListener = onDeleteAddressClickListener;
        this.onEditAddressClickListener = onEditAddressClickListener;
        this.onChooseAddressClickListener = onChooseAddressClickListener;
        this.onSetDefaultAddressListener = onSetDefaultAddressListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Returns null; no header holder is built here.
        return null;
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // The same SwipeLayout id is returned for every position and must match the id in
        // item_accept_info.
        return R.id.swipe_accept;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int i) {
        // Inflated against parent with attachToRoot false, so the row gets the parent's layout
        // params but RecyclerView adds it itself.
        return new AcceptInfoViewHolder(layoutInflater.inflate(R.layout.item_accept_info, parent, false),
                canDelete,
                acceptId,
                onDeleteAddressClickListener,
                onEditAddressClickListener,
                onSetDefaultAddressListener,
                onChooseAddressClickListener
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Other holder types are skipped. The row data is bound before mItemManger.bindView
        // records the row's swipe state for that position.
        if (holder instanceof AcceptInfoViewHolder) {
            ((AcceptInfoViewHolder) holder).bindInfo(infos.get(position));
            mItemManger.bindView(holder.itemView, position);
        }
    }

    @Override
    public int getContentItemCount() {
        // The content count is the live list size, so it follows any change the caller makes to
        // infos.
        return infos.size();
    }
}
