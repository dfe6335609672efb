/*
 * Feeds a list of AcceptInfo addresses into swipeable AcceptInfoViewHolder rows, with no header or
 * footer holders. The delete flag, the selected id and four click listeners are taken once in the
 * constructor and passed unchanged to every holder it creates. Each bind fills the holder and then
 * registers its item view with the base class's swipe manager, using the swipeAccept layout.
 */
package com.lorroro.m.ui.trade.mall.acceptManage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.AcceptInfo;
import com.lorroro.base.adapter.BaseMultipleSwipeItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemAcceptInfoBinding;

import java.util.ArrayList;

public class AcceptInfosAdapter extends BaseMultipleSwipeItemAdapter {

    /**
     * Kept by reference and never copied, so changes the caller makes to this list show up after
     * the next notify call.
     */
    private ArrayList<AcceptInfo> acceptInfos;
    private boolean canDelete;
    private String acceptId;
    private View.OnClickListener onDeleteClickListener;
    private View.OnClickListener onEditClickListener;
    private View.OnClickListener onChooseClickListener;
    private View.OnClickListener onSetDefaultClickListener;

    public AcceptInfosAdapter(Context context, ArrayList<AcceptInfo> acceptInfos, boolean canDelete, String selectedAcceptId,
                              View.OnClickListener onDeleteAddressClickListener,
                              View.OnClickListener onEditAddressClickListener,
                              View.OnClickListener onSetDefaultAddressListener,
                              View.OnClickListener onChooseAddressClickListener) {
        super(context);

        this.acceptInfos = acceptInfos;
        this.canDelete = canDelete;
        this.acceptId = selectedAcceptId;
        this.onDeleteClickListener = onDeleteAddressClickListener;
        this.onEditClickListener = onEditAddressClickListener;
        this.onChooseClickListener = onChooseAddressClickListener;
        this.onSetDefaultClickListener = onSetDefaultAddressListener;
    }

    @Override
    public int getDataCount() {
        // The list must be non-null, because size is called on it with no check.
        return acceptInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AcceptInfoViewHolder) {
            ((AcceptInfoViewHolder) viewHolder).bindAcceptInfo(acceptInfos.get(position), position);
            // Registers the item view with mItemManger so that the swipe state is tracked per
            // position.
            mItemManger.bindView(viewHolder.itemView, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Every row shares the same canDelete flag, selected id and listeners. Changing them
        // requires creating a new adapter.
        return new AcceptInfoViewHolder(ItemAcceptInfoBinding.inflate(inflater, parent, false), canDelete, acceptId,
                onDeleteClickListener, onEditClickListener,
                onSetDefaultClickListener, onChooseClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position uses the same swipeAccept layout id.
        return R.id.swipeAccept;
    }
}
