/*
 * Shows activity entries as banner cards followed by one footer row. The list passed to the
 * constructor is used directly, so any later change the caller makes to it appears after a notify
 * call. Each card sizes its banner by a 750 by 300 ratio, loads the banner image and fills the
 * title and subtitle. Taps on the banner or on the type area open the entry's link through
 * LinkRouter.
 */
package com.lorroro.m.ui.topic.fun;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ActivityInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class FunAdapter extends BaseMultipleItemAdapter {
    private List<ActivityInfo> activities;


    public FunAdapter(Context mContext, List<ActivityInfo> info) {
        super(mContext);
        activities = info;
        // The footer count is fixed at 1, so the footer row exists even when the list is empty.
        footerCount = 1;
    }

    @Override
    public int getDataCount() {
        // The list passed in must be non-null, or this count query throws.
        return activities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerViewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerViewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int dataViewtype) {
        return new FunViewHolder(inflater.inflate(R.layout.adapter_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof FunViewHolder) {
            ActivityInfo activityInfo = activities.get(position);
            FunViewHolder holder = (FunViewHolder) viewHolder;

            // The banner is resized on every bind from the 750 by 300 ratio, so each recycled
            // holder is sized again before its image loads.
            DisplayUtils.setViewSizeByRatio(holder.banner, 750, 300, 1);
            BaseHhzImageLoader.loadImage(holder.banner,activityInfo.getBanner());
            holder.titleView.setText(activityInfo.getTitle());
            holder.subTitleView.setText(activityInfo.getSub_title());
            // The subtitle is kept to one line and cut at its end with an ellipsis.
            holder.subTitleView.setEllipsize(TextUtils.TruncateAt.END);
            holder.subTitleView.setSingleLine(true);

            // The lambda captures this bind's entry. Rebinding installs a new listener, so a
            // recycled holder always opens the link of the entry it currently shows.
            View.OnClickListener listener = v -> openActivityLink(activityInfo,v);
            holder.banner.setOnClickListener(listener);
            holder.typeLayout.setOnClickListener(listener);
        }
    }

    /**
     * Opens the entry's link_dest from the tapped view's context, passing an empty string and two
     * nulls for the remaining arguments.
     */
    private static void openActivityLink(ActivityInfo info,View view) {
        LinkRouter.openLink(view.getContext(),info.getLink_dest(),"",null,null);
    }

    /**
     * Looks up its four views once at creation so that binding does not repeat findViewById.
     */
    static class FunViewHolder extends RecyclerView.ViewHolder {
        HhzImageView banner;
        TextView titleView;
        TextView subTitleView;

        RelativeLayout typeLayout;

        FunViewHolder(View itemView) {
            super(itemView);
            banner =itemView.findViewById(R.id.iv_bg);
            titleView =itemView.findViewById(R.id.tv_title);
            subTitleView =itemView.findViewById(R.id.tv_detail);
            typeLayout =itemView.findViewById(R.id.rl_type_activity);
        }
    }

}
