/*
 * Renders one row per tag group: the group's main_name, above a flow layout that
 * LayoutUtils.initFeedLayout fills with the group's tags. The adapter holds the caller's group
 * list and change list by reference, so the caller adds to them and then calls
 * notifyDataSetChanged to update the rows. mChange is handed to initFeedLayout for each bound row.
 */
package com.lorroro.m.ui.acitivty.subscribeTag;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.entity.FeedSubTagList;
import com.lorroro.m.entity.FeedTag;
import com.lorroro.m.ui.LayoutUtils;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;

import java.util.List;

public class SubscribeAdapter extends BaseMultipleItemAdapter {
    List<FeedSubTagList.FeedSubTag> mTags;
    Activity activity;
    List<FeedTag> mChange;

    public SubscribeAdapter(Context context, List<FeedSubTagList.FeedSubTag> list, List<FeedTag> changeTags) {
        super(context);
        mTags = list;
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        mChange = changeTags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // No header or bottom holder is created; both factory methods return null.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new FeedViewHolder(View.inflate(parent.getContext(), R.layout.adapter_feed_tag, null));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // The content count is the number of groups, not the number of tags.
        return mTags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeedViewHolder) {
            FeedSubTagList.FeedSubTag feedSubTagList = mTags.get(position);
            ((FeedViewHolder) holder).tvNameUser.setText(feedSubTagList.main_name);
            ((FeedViewHolder) holder).flowLayout.removeAllViews();
            // Rows are recycled, so the previous group's tag views are removed just above before
            // this group's tags are laid out.
            LayoutUtils.initFeedLayout(feedSubTagList.tag_list, activity, mChange, ((FeedViewHolder) holder).flowLayout);
        }
    }

    static
    class FeedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_user)
        TextView tvNameUser;
        @BindView(R.id.rela_layout)
        RelativeLayout relaLayout;
        @BindView(R.id.flow_layout)
        FlowLayout flowLayout;

        FeedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
