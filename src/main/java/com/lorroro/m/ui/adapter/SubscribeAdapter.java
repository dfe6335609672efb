/*
 * Shows a list of FeedTag keywords as toggleable rows and records each choice on the tag itself.
 * Only content rows are built; the header and bottom holders are null. On an item's first bind,
 * its selection comes from is_subscribed. From then on, the row's selected state and the tag's
 * is_chooce move together, so callers can read is_chooce from the list to learn what was picked.
 */
package com.lorroro.m.ui.adapter;

import com.lorroro.m.base.BaseMultipleItemAdapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.entity.FeedTag;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * @brief 关注关键词适配器
 **/
public class SubscribeAdapter extends BaseMultipleItemAdapter {

    /**
     * The same list object the caller passed in; both the row count and each bind read it
     * directly.
     */
    private List<FeedTag> list;

    /**
     * Items whose selection has already been set from is_subscribed, compared by identity.
     */
    private final Set<FeedTag> initialised = Collections.newSetFromMap(new IdentityHashMap<FeedTag, Boolean>());

    public SubscribeAdapter(Context context, List<FeedTag> list) {
        super(context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_subscribe, parent, false);
        return new SubscribeViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        return list.size();
    }

    static class SubscribeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sub_img)
        ImageView subImg;
        @BindView(R.id.tv_tit)
        TextView tvTit;
        @BindView(R.id.ll_sub)
        RelativeLayout llSub;

        public SubscribeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a SubscribeViewHolder is left untouched.
        if (holder instanceof SubscribeViewHolder) {
            final FeedTag feedTag = list.get(position);
            ((SubscribeViewHolder) holder).tvTit.setText(feedTag.name);
            // The first bind of an item sets selection and is_chooce from is_subscribed; later
            // binds restore the item's current is_chooce.
            if (initialised.add(feedTag)) {
                // Example: a tag with is_subscribed 1 first binds as selected with is_chooce 1. A
                // tap sets is_chooce to 0. If the row is scrolled off and back, the tag is already
                // in the set, so it binds as unselected instead of reverting to is_subscribed.
                checkData(feedTag,(SubscribeViewHolder) holder);
            } else {
                ((SubscribeViewHolder) holder).llSub.setSelected(feedTag.is_chooce == 1);
            }
            ((SubscribeViewHolder) holder).llSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's selected state, not is_chooce, decides the toggle. The listener
                    // is replaced on every bind, so it acts on the tag most recently bound to this
                    // holder.
                    if (((SubscribeViewHolder) holder).llSub.isSelected()){
                        ((SubscribeViewHolder) holder).llSub.setSelected(false);
                        feedTag.is_chooce = 0;
                    }else {
                        ((SubscribeViewHolder) holder).llSub.setSelected(true);
                        feedTag.is_chooce = 1;
                    }
                }
            });
        }
    }

    private void checkData(FeedTag feedTag, SubscribeViewHolder holder) {
        // Any is_subscribed value other than 1 counts as not subscribed and sets is_chooce to 0.
        if (feedTag.is_subscribed == 1){
            holder.llSub.setSelected(true);
            feedTag.is_chooce = 1;
        }else {
            holder.llSub.setSelected(false);
            feedTag.is_chooce = 0;
        }
    }
}
