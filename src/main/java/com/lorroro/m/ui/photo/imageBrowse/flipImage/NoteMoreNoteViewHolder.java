/*
 * Shows a block of five photo thumbnails under a title naming a user, and hides the block unless
 * at least five pictures are supplied. The static factory inflates the row layout and hands it to
 * the constructor. The constructor looks up the views, puts the click listener on the root layout
 * and sizes the thumbnails from the screen width once. bindPhotos runs on each bind and loads the
 * first five picture URLs and sets the title, or collapses the root layout when the list is
 * shorter.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.PicEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class NoteMoreNoteViewHolder extends RecyclerView.ViewHolder {
    HhzImageView image5;
    HhzImageView image4;
    HhzImageView image3;
    HhzImageView image2;
    HhzImageView image1;
    TextView moreText;
    TextView titleText;
    RelativeLayout rootLayout;

    public NoteMoreNoteViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);

        // initView must run first, because every field stays null until the lookups assign it, and
        // the lines below use rootLayout and the images.
        initView(itemView);
        rootLayout.setOnClickListener(clickListener);



        // The first image takes half of the screen width left after subtracting 50dp, and the
        // other four take half of that width less 10dp. If the screen is 1080px wide and 50dp
        // converts to 150px, item1Width is (1080-150)/2 = 465. If 10dp converts to 30px, itemWidth
        // is (465-30)/2 = 217 after integer division.
        int item1Width = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(itemView.getContext(), 50)) / 2;
        int itemWidth = (item1Width - DisplayUtils.dipToPx(itemView.getContext(), 10)) / 2;

        // These casts hold only while each image's parent in the layout is a RelativeLayout; any
        // other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) image1.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) image2.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) image3.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) image4.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) image5.getLayoutParams();

        layoutParams1.width = item1Width;
        layoutParams2.width = itemWidth;
        layoutParams3.width = itemWidth;
        layoutParams4.width = itemWidth;
        layoutParams5.width = itemWidth;

        // Each height equals its width, so every thumbnail is square.
        layoutParams1.height = item1Width;
        layoutParams2.height = itemWidth;
        layoutParams3.height = itemWidth;
        layoutParams4.height = itemWidth;
        layoutParams5.height = itemWidth;

        image1.setLayoutParams(layoutParams1);
        image2.setLayoutParams(layoutParams2);
        image3.setLayoutParams(layoutParams3);
        image4.setLayoutParams(layoutParams4);
        image5.setLayoutParams(layoutParams5);
    }




    /**
     * Inflating with the parent but attachToRoot false lets the parent supply the layout params,
     * while RecyclerView attaches the view itself.
     */
    public static NoteMoreNoteViewHolder create(ViewGroup parent, View.OnClickListener clickListener) {
        return new NoteMoreNoteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_note_more, parent, false), clickListener);
    }

    private void initView(View itemView) {
        rootLayout = itemView.findViewById(R.id.rl_base);
        image5 = itemView.findViewById(R.id.iv_5);
        image4 = itemView.findViewById(R.id.iv_4);
        image3 = itemView.findViewById(R.id.iv_3);
        image2 = itemView.findViewById(R.id.iv_2);
        image1 = itemView.findViewById(R.id.iv_1);
        moreText = itemView.findViewById(R.id.tv_more);
        titleText = itemView.findViewById(R.id.tv_title);
    }

    /**
     * Expects a non-null list and reads only the first five entries; any entries after the fifth
     * are ignored.
     */
    public void bindPhotos(List<PicEntity> list, String userName) {
        if (list.size() >= 5) {
            rootLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rootLayout, View.VISIBLE);
            titleText.setText(titleText.getContext().getResources().getString(R.string.user_more_note, userName));
            BaseHhzImageLoader.loadImage(image1, list.get(0).pic_url);
            BaseHhzImageLoader.loadImage(image2, list.get(1).pic_url);
            BaseHhzImageLoader.loadImage(image3, list.get(2).pic_url);
            BaseHhzImageLoader.loadImage(image4, list.get(3).pic_url);
            BaseHhzImageLoader.loadImage(image5, list.get(4).pic_url);

        } else {
            // With fewer than five pictures the whole block is gone, and the images and title are
            // not cleared, so they keep whatever an earlier bind loaded.
            rootLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rootLayout, View.GONE);
        }
    }
}
