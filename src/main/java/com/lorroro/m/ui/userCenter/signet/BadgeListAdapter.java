/*
 * Turns a flat list of typed items into the rows of a three-column staggered grid showing badges.
 * The view type comes from each item's type code: -3 is the user header, -1 a section title, -2 a
 * badge cell and -4 a rule line. A fixed footer follows the data. Creation picks the view holder
 * by that code. Binding makes every row except badge cells span the full width, so badges sit
 * three to a row under their section title.
 */
package com.lorroro.m.ui.userCenter.signet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.Badge;
import com.entity.BadgeInfo;
import com.entity.HZUserInfo;
import com.entity.ItemObjBean;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.userCenter.signet.viewHolder.BadegeRuleViewHolder;
import com.lorroro.m.ui.userCenter.signet.viewHolder.BadegeViewHolder;
import com.lorroro.m.ui.userCenter.signet.viewHolder.BadgeListHeadViewHolder;
import com.lorroro.m.ui.userCenter.signet.viewHolder.BadgeListTitleViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BadgeListAdapter extends BaseMultipleItemAdapter {

    /**
     * Holds the same list object the caller passes in, so when the caller refills that list and
     * notifies, this adapter sees the new rows.
     */
    private List<ItemObjBean> items = new ArrayList<>();
    private View.OnClickListener userClickListener;
    private View.OnClickListener badgeClickListener;

    public BadgeListAdapter(Context context, List<ItemObjBean> info, View.OnClickListener userClickListener, View.OnClickListener openBadegeClickListener) {
        super(context);
        this.items = info;
        this.userClickListener = userClickListener;
        this.badgeClickListener = openBadegeClickListener;
        // Asks the base adapter for one footer row, which onCreateFooterViewHolder fills with a
        // BottomViewHolder.
        footerCount = 1;
    }

    @Override
    public int getItemViewType(int position) {
        // data rows take their view type from the item itself
        if (super.getItemViewType(position) == 9799) {
            // Items are read by raw adapter position, so the data rows must start at position 0
            // and match list indexes one to one.
            return this.items.get(position).getObjType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getDataCount() {
        // Only the data rows are counted here, without the footer.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // The type codes here must match the codes the list builder stores in each ItemObjBean.
        // Any other code gets no holder.
        switch (viewType) {
            case -3:
                return BadgeListHeadViewHolder.create(parent, userClickListener);
            case -1:
                return BadgeListTitleViewHolder.create(parent);
            case -2:
                return BadegeViewHolder.create(parent, badgeClickListener);
            case -4:
                return BadegeRuleViewHolder.create(parent);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast only works while the RecyclerView uses a StaggeredGridLayoutManager. A
        // different layout manager would throw a ClassCastException here.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (holder instanceof BadgeListHeadViewHolder) {
            layoutParams.setFullSpan(true);
            ((BadgeListHeadViewHolder) holder).bind((HZUserInfo) this.items.get(position).getObjData());
        } else if (holder instanceof BadgeListTitleViewHolder) {
            layoutParams.setFullSpan(true);
            ((BadgeListTitleViewHolder) holder).bind(this.items.get(position).getObjData());
        } else if (holder instanceof BadegeViewHolder) {
            // A badge takes one of the three columns. Its position is passed along so the click
            // handler can later refresh just that cell.
            layoutParams.setFullSpan(false);
            ((BadegeViewHolder) holder).bindStatus((Badge) this.items.get(position).getObjData(), position);
        } else if (holder instanceof BadegeRuleViewHolder) {
            layoutParams.setFullSpan(true);
            ((BadegeRuleViewHolder) holder).bind((BadgeInfo.BadgeRule) this.items.get(position).getObjData());
        } else if (holder instanceof BottomViewHolder) {
            // The footer shows a fixed line of text below all the data.
            layoutParams.setFullSpan(true);
            ((BottomViewHolder) holder).normalTimeText.setText("徽章相关功能一切解释权归示例APP所有");
        }
    }
}
