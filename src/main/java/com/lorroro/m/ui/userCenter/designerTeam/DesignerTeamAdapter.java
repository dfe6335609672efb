/*
 * Feeds a recycler list of team members followed by exactly one footer row and no header rows.
 * Data rows are DesignerViewHolder instances bound from the caller's list, and each shares the
 * click listener passed in. The list is kept by reference, so the owner changes it in place and
 * then notifies the adapter for the rows to update.
 */
package com.lorroro.m.ui.userCenter.designerTeam;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerBottomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DesignerTeamAdapter extends BaseMultipleItemAdapter {

    private List<HZUserInfo> users = new ArrayList<>();
    private View.OnClickListener clickListener;


    public DesignerTeamAdapter(Context context, List<HZUserInfo> data, View.OnClickListener listener) {
        super(context);
        users = data;
        // Declares one footer row and zero header rows to the base adapter.
        this.footerCount = 1;
        this.headerCount = 0;
        this.clickListener = listener;
    }

    @Override
    public int getDataCount() {
        // A null list is shown as zero data rows rather than failing.
        if (users== null) {
            return 0;
        } else {
            return users.size();
        }
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // The position indexes users with no header offset, which matches the headerCount of 0 set
        // in the constructor. The footer row only switches on its normal-time display.
        if (vh instanceof DesignerViewHolder) {
            ((DesignerViewHolder) vh).bindUser(users.get(position));

        } else if (vh instanceof DesignerBottomViewHolder) {
            ((DesignerBottomViewHolder) vh).setNormalTimeVisible(true);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int itemViewType) {
        return DesignerViewHolder.create(parent, clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int itemViewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        // The footer is inflated without attaching it to the parent, so the recycler can add it
        // itself.
        View view = inflater.inflate(R.layout.designer_view_footer, parent, false);
        return new DesignerBottomViewHolder(view, null, false);
    }
}
