/*
 * Holds one tag row: it shows the tag's name, description and icon, plus an optional module header
 * and an optional "more" link. bind sets every view on each call, because recycled holders keep
 * the state of their previous row. The more-link handler routes the tag's link through LinkRouter.
 */
package com.lorroro.m.ui.publish.noteTag;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.PhotoTag;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class NoteTagItemViewHolder extends RecyclerView.ViewHolder {
    TextView moduleNameView;
    HhzImageView iconView;
    TextView titleView;
    TextView descView;
    TextView moreView;
    View.OnClickListener clickListener;
    public NoteTagItemViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        moduleNameView = itemView.findViewById(R.id.tvModelName);
        iconView = itemView.findViewById(R.id.ivIcon);
        titleView = itemView.findViewById(R.id.tvTitle);
        descView = itemView.findViewById(R.id.tvDesc);
        moreView = itemView.findViewById(R.id.tvMore);
        this.clickListener = clickListener;
    }
    public static NoteTagItemViewHolder create(ViewGroup parent, View.OnClickListener clickListener){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_not_tag_list, parent, false);
        return  new NoteTagItemViewHolder(view, clickListener);
    }

    /**
     * Opens the tag's link through LinkRouter with "noteTag" as the source, using moreView's
     * context.
     */
    private void openTagLink(PhotoTag tag, View v) {
        LinkRouter.openLink(moreView.getContext(), tag.link, "noteTag", null, null);
    }

    public void bind(PhotoTag tagModule, int position) {
        descView.setText(tagModule.tag_desc);
        titleView.setText(tagModule.tag_name);
        // The module header appears only on position 0 when module_name is non-empty; every other
        // row hides it, so a recycled header row does not show a stale heading.
        if (position == 0 && !TextUtils.isEmpty(tagModule.module_name)) {
            moduleNameView.setText(tagModule.module_name);
            moduleNameView.setVisibility(View.VISIBLE);
        } else  {

            moduleNameView.setVisibility(View.GONE);
        }
        // The more view is shown or hidden on each bind, and its click handler is replaced with a
        // lambda that captures the current tag.
        if (!TextUtils.isEmpty(tagModule.link)) {
            moreView.setVisibility(View.VISIBLE);
            moreView.setOnClickListener(v -> openTagLink(tagModule, v));
        } else {
            moreView.setVisibility(View.GONE);
        }
        // The icon is loaded on every bind so a recycled row does not keep the previous tag's
        // image.
        BaseHhzImageLoader.loadImage(iconView, tagModule.tag_img);
    }
}
