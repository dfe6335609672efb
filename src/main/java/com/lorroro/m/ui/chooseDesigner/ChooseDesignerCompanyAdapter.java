/*
 * Shows content items in a RecyclerView, followed by one bottom footer row that appears only when
 * there are items. getContentItemCount resets footerCount from the list size each time it is read.
 * getItemViewType substitutes each item's own type at content positions. onBindViewHolder fills
 * content rows from contentList and makes the footer's normal time visible.
 */
package com.lorroro.m.ui.chooseDesigner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.userCenter.viewHolder.DesignerBottomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseDesignerCompanyAdapter extends BaseMultipleItemAdapter {

    /**
     * The constructor replaces this empty list with its argument and keeps that argument by
     * reference.
     */
    private List<ContentInfo> contentList = new ArrayList<>();
    private View.OnClickListener onClickListener;

    public ChooseDesignerCompanyAdapter(Context context, List<ContentInfo> list, View.OnClickListener onClickListener) {
        super(context);
        this.contentList = list;
        // footerCount is shared with getContentItemCount, which resets it on every count; 1 here is
        // only the starting value.
        footerCount = 1;
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View bottomView = inflater.inflate(R.layout.item_designer_bottom, parent, false);
        return new DesignerBottomViewHolder(bottomView, null, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Every content view type gets the same ChooseDesignerViewHolder, so an item's type
        // changes only the value getItemViewType reports.
        return ChooseDesignerViewHolder.create(parent, onClickListener, null);
    }

    @Override
    public int getItemViewType(int position) {
        // When the base class reports 9799 for a position, the item's own type field is returned
        // instead. position indexes contentList directly, with no offset for header rows.
        if (super.getItemViewType(position) == 9799) {
            return contentList.get(position).type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChooseDesignerViewHolder) {
            ContentInfo contentInfo = contentList.get(position);
            ((ChooseDesignerViewHolder) holder).bindContent(contentInfo, position);
        } else if (holder instanceof DesignerBottomViewHolder) {
            ((DesignerBottomViewHolder) holder).setNormalTimeVisible(true);
        }
    }

    @Override
    public int getContentItemCount() {
        // the footer is only shown when there is content
        if (contentList.size() == 0) {
            // Set as a side effect of counting, so footerCount follows the list size each time the count
            // is read.
            footerCount = 0;
        } else {
            footerCount = 1;
        }
        // For example, 3 items give a count of 3 and footerCount 1, while an empty list gives 0
        // and footerCount 0.
        return contentList.size();
    }
}
