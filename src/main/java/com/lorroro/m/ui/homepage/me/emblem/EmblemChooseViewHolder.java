/*
 * Shows one emblem in a choice list: its logo image and a checkbox that mirrors the emblem's
 * isChecked flag. The click listener is attached once at creation. bind tags the row with its
 * position, so that listener can find the tapped emblem.
 */
package com.lorroro.m.ui.homepage.me.emblem;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.EmblemAdorn;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class EmblemChooseViewHolder extends RecyclerView.ViewHolder {
    private HhzImageView emblemView;
    private CheckBox checkBox;

    public EmblemChooseViewHolder(View itemView,View.OnClickListener itemClickListener) {
        super(itemView);
        // Views must be looked up before bind runs, since bind writes to them directly.
        initViews(itemView);
        itemView.setOnClickListener(itemClickListener);
    }

    public void bind(EmblemAdorn emblem, int position) {
        BaseHhzImageLoader.loadImage(emblemView,emblem.logo);
        checkBox.setChecked(emblem.isChecked);
        // Rewritten on each bind because the holder is recycled.
        itemView.setTag(R.id.tag_position,position);
    }

    private void initViews(View itemView) {
        emblemView = (HhzImageView) itemView.findViewById(R.id.iv_emblem);
        checkBox = (CheckBox) itemView.findViewById(R.id.cb_emblem);
    }
}
