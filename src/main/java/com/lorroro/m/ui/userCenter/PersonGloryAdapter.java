/*
 * Shows a list of glory tags as RecyclerView rows, one row per tag; the header and footer
 * factories return null. The content count and every bind read straight from the list given to the
 * constructor, so that list must be non-null and changes to it show on the next layout. Each row
 * loads the tag icon, shows its description followed by ">", and opens the tag's link when tapped.
 */
package com.lorroro.m.ui.userCenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class PersonGloryAdapter extends BaseMultipleItemAdapter {

    /**
     * Held by reference as passed in; getContentCount calls size() on it without a null check.
     */
    private List<HZUserInfo.GloryTag> gloryTags;

    public PersonGloryAdapter(Context context, List<HZUserInfo.GloryTag> gloryTags) {
        super(context);
        this.gloryTags = gloryTags;
    }

    @Override
    public int getContentCount() {
        return gloryTags.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        return new ContentViewHolder(inflater.inflate(R.layout.item_feed_glory_tag, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder viewHolder = (ContentViewHolder) holder;
        // position indexes gloryTags directly, with no header offset subtracted.
        viewHolder.bind(gloryTags.get(position));
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        HhzImageView ivIcon;
        @BindView(R.id.tvRank)
        TextView tvRank;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(HZUserInfo.GloryTag data) {

            BaseHhzImageLoader.loadImage(ivIcon, data.icon);

            // The ">" suffix comes from string concatenation, so a null desc shows as "null>".
            tvRank.setText(data.desc + ">");

            // The click listener is replaced on every bind, so a recycled row always opens the
            // link of the tag it currently shows rather than one it showed before.
            itemView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                LinkRouter.openLink(v.getContext(),data.link,"",null,null);
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }
}
