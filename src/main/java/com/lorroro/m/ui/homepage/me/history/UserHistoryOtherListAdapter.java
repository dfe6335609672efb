/*
 * Adapter for the other-content history list. Entries carry type -1 (day title, String data) or -2
 * (HistoryContentInfo), followed by one footer row. There are no header rows, so adapter positions
 * are used directly as indexes into items.
 */
package com.lorroro.m.ui.homepage.me.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HistoryContentInfo;
import com.entity.ItemObjBean;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.HistoryOtherViewHolder;
import com.lorroro.m.ui.viewHolder.UserHistoryTitleViewHolder;

import java.util.List;

public class UserHistoryOtherListAdapter extends BaseMultipleItemAdapter {
    private List<ItemObjBean> items;
    private View.OnClickListener clickListener;
    /**
     * items is the fragment's list, and the fragment notifies this adapter after changing it;
     * footerCount 1 adds the bottom row from createBottomViewHolder.
     */
    public UserHistoryOtherListAdapter(Context context, List<ItemObjBean> items,
                                       View.OnClickListener itemClickListener) {
        super(context);
        this.items = items;
        this.footerCount = 1;
        this.clickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int p_type) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // 9799: content item, typed by the list entry (-1 date title, -2 history item)
        if(super.getItemViewType(position) == 9799){
            // The position indexes items unchanged, which holds only while no header rows come
            // before the content.
            return items.get(position).getObjType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {

        if(viewType==-1) {
            View view = this.inflater.inflate(R.layout.item_user_history_title, parent, false);
            return new UserHistoryTitleViewHolder(view);

        }
        if(viewType==-2) {
            View view = this.inflater.inflate(R.layout.item_user_history_other, parent, false);
            return new HistoryOtherViewHolder(view,this.clickListener);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on holder class rather than view type; the footer row shows the
        // user_history string.
        if(holder instanceof UserHistoryTitleViewHolder){
            ((UserHistoryTitleViewHolder)holder).bindTitle(((String)items.get(position).getObjData()),false);
            return;
        }
        if(holder instanceof BottomViewHolder){
            ((BottomViewHolder) holder).showText(holder.itemView.getContext().getResources().getString(R.string.user_history));
            return;
        }
        if(holder instanceof HistoryOtherViewHolder){
            // The cast holds because only -2 entries get a HistoryOtherViewHolder, and the
            // fragment's mergeList gives those entries HistoryContentInfo data.
            HistoryContentInfo historyContentInfo= (HistoryContentInfo)items.get(position).getObjData();
            ((HistoryOtherViewHolder)holder).bind(historyContentInfo);
        }
    }

    @Override
    public int getContentItemCount() {
        // Counts titles and content entries together.
        return items.size();
    }
}
