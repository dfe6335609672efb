/*
 * Feeds a staggered-grid list of browsed goods, where each ItemObjBean's object type picks between
 * a full-width title row (-1) and a goods card (-2), followed by one bottom row counted through
 * footerCount. Payload-only updates refresh just a card's collect state; full binds set span,
 * background and data per row type. The RecyclerView must use StaggeredGridLayoutManager, since
 * every full bind casts the row's layout params to its type.
 */
package com.lorroro.m.ui.homepage.me.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ItemObjBean;
import com.entity.MallGoodsInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.UserHistoryTitleViewHolder;

import java.util.List;

public class UserHistoryMallGoodsListAdapter extends BaseMultipleItemAdapter {
    private View.OnClickListener checkWikiListener;
    private List<ItemObjBean> items;
    private View.OnClickListener clickListener;

    public UserHistoryMallGoodsListAdapter(Context mContext, List<ItemObjBean> items, View.OnClickListener clickListener, CheckWikiListener checkWikiListener) {
        super(mContext);
        this.items = items;
        // Counts one footer row, which becomes the bottom text row after the content.
        this.footerCount = 1;
        this.clickListener = clickListener;
        this.checkWikiListener = checkWikiListener;
    }

    @Override
    public int getContentItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (super.getItemViewType(position) == 9799) {
            // The bean's object type becomes the view type, so it must be -1 or -2 for
            // onCreateContentViewHolder to build a row.
            return this.items.get(position).getObjType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup viewGroup, int viewType) {
        return BottomViewHolder.create(viewGroup);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == -1) {
            return new UserHistoryTitleViewHolder(this.inflater.inflate(R.layout.item_user_history_title, viewGroup, false));
        }
        if (viewType == -2) {
            return MallGoodsListNewViewHolder.create(viewGroup, 0, this.checkWikiListener, this.clickListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Non-empty payloads on a goods card mean only its collect state changed, so the card is
        // refreshed in place instead of being fully rebound; every other case goes to the full
        // bind.
        if (!payloads.isEmpty() && (holder instanceof MallGoodsListNewViewHolder)) {
            ((MallGoodsListNewViewHolder) holder).refreshCollectState((MallGoodsInfo) this.items.get(position - this.headerCount).getObjData());
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (holder instanceof UserHistoryTitleViewHolder) {
            // Title and bottom rows span every column on the shared app background, and a title
            // item's data must be a String.
            params.setFullSpan(true);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.app_backgroud));
            ((UserHistoryTitleViewHolder) holder).bindTitle((String) this.items.get(position).getObjData(), false);
        } else if (holder instanceof BottomViewHolder) {
            params.setFullSpan(true);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.app_backgroud));
            ((BottomViewHolder) holder).showText(holder.itemView.getContext().getResources().getString(R.string.user_history));
        } else if (holder instanceof MallGoodsListNewViewHolder) {
            // Goods cards take a single column and expect getObjData() to hold a MallGoodsInfo;
            // the adapter position is passed along with it.
            params.setFullSpan(false);
            ((MallGoodsListNewViewHolder) holder).bindGoods((MallGoodsInfo) this.items.get(position).getObjData(), position);
        }
    }
}
