/*
 * Lists glory tags, each as an icon plus a description ending in ">" that opens the tag link when
 * tapped. The adapter keeps the caller's list by reference and counts it directly, so the list
 * must not be null; it creates only data rows, returning null for header and footer holders.
 * Binding casts every holder to ContentViewHolder, which matches what onCreateDataViewHolder
 * builds.
 */
package com.lorroro.m.ui.userCenter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class PersonGloryAdapter extends BaseMultipleItemAdapter {

    private List<HZUserInfo.GloryTag> gloryTags;

    public PersonGloryAdapter(Context context, List<HZUserInfo.GloryTag> gloryTags) {
        super(context);
        this.gloryTags = gloryTags;
    }

    @Override
    public int getDataCount() {
        return gloryTags.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ContentViewHolder) holder).bind(gloryTags.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the base adapter's inflater with attachToRoot false, so the
        // RecyclerView attaches the row.
        return new ContentViewHolder(inflater.inflate(R.layout.item_usercenter_rank, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        HhzImageView iconView;
        TextView rankText;

        ContentViewHolder(View root) {
            super(root);
            iconView = (HhzImageView) root.findViewById(R.id.ivIcon);
            rankText = (TextView) root.findViewById(R.id.tvRank);
        }

        public void bind(HZUserInfo.GloryTag tag) {
            BaseHhzImageLoader.loadImage(iconView, tag.icon);
            // Example: desc "Top 10" shows as "Top 10>"; a null desc shows as "null>".
            rankText.setText(tag.desc + ">");
            // The listener is reset on each bind so a recycled row opens the link of the tag it
            // now shows.
            itemView.setOnClickListener(v -> openTagLink(tag, v));
        }

        private static void openTagLink(HZUserInfo.GloryTag tag, View v) {
            VdsAgent.lambdaOnClick(v);
            // Only the context and link carry data; the other arguments are an empty string and
            // two nulls.
            LinkRouter.openLink(v.getContext(), tag.link, "", null, null);
        }
    }
}
