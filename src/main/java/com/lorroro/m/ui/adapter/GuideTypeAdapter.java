/*
 * Shows a list of tag groups, one row per group, where each row gets the group name and a flow
 * layout filled with that group's tags. onCreateViewHolder inflates a row, TypeHolder finds its
 * views through ButterKnife, and onBindViewHolder fills them through LayoutUtils.initFluidLayout.
 * That call also receives the click listener given to the constructor. The list is kept as the
 * caller's own reference, so it is read again at each bind and count.
 */
package com.lorroro.m.ui.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.ui.LayoutUtils;
import com.lorroro.m.ui.acitivty.liveGuideList.TagGroupBean;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;

import java.util.List;

public class GuideTypeAdapter extends RecyclerView.Adapter<GuideTypeAdapter.TypeHolder>{

    List<TagGroupBean> tagGroupBeanList;
    private Activity mActivity;
    View.OnClickListener oncheckListener;


    public GuideTypeAdapter(List<TagGroupBean> tagGroupBeans, Activity context, View.OnClickListener l){
        tagGroupBeanList = tagGroupBeans;
        mActivity = context;
        oncheckListener = l;
    }
    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout parameters declared on the XML root are not applied
        // to the row.
        return new TypeHolder(View.inflate(parent.getContext(), R.layout.adapter_tag, null));
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        TagGroupBean tagGroupBean = tagGroupBeanList.get(position);
        holder.tvName.setText(tagGroupBean.group_name);
        // Holders are reused, so the previous group's tag views are removed before the new tags
        // are added. Without this a recycled row would show both sets.
        holder.flowLayout.removeAllViews();
        LayoutUtils.initFluidLayout(tagGroupBean.tags,
                mActivity,
                holder.flowLayout,
                oncheckListener);
    }

    @Override
    public int getItemCount() {
        // There is no header or footer, so the row count equals the group count and position
        // indexes the list directly.
        return tagGroupBeanList.size();
    }
    static class TypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_user)
        TextView tvName;
        @BindView(R.id.rela_layout)
        RelativeLayout relaLayout;
        @BindView(R.id.flow_layout)
        FlowLayout flowLayout;

        TypeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
