/*
 * A banner page holder that shows one ItemBannerInfo image. updateUI tags the image with the item,
 * its id and its position in the data, forces a fixed size when one is given, loads the picture,
 * reports an exposure and attaches the shared click listener. It searches rootView, which initView
 * sets, so initView must run before updateUI.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.entity.ItemBannerInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import analysis.AnalysisReporter;

public class LocalImageHolderView extends Holder<ItemBannerInfo> {

    private View rootView;

    View.OnClickListener clickListener;

    private int dataSize;

    private int type;

    /**
     * This field is never assigned, so it holds 0, alongside 1 and 2 for the other two types.
     */
    public static int TYPE_NORMAL;
    public static int TYPE_SMALL = 1;
    public static int TYPE_LARGE = 2;


    private int imageWidth;
    private int imageHeight;

    public LocalImageHolderView(View itemView, int dataSize, View.OnClickListener linstener, int type, int imageWidth, int imageHeight) {
        super(itemView);
        clickListener = linstener;
        this.type = type;
        this.dataSize = dataSize;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    public void updateUI(ItemBannerInfo itemBanner) {
        HhzImageView imageView = rootView.findViewById(R.id.imgView);

        imageView.setTag(R.id.tag_item, itemBanner);
        imageView.setTag(R.id.tag_id, itemBanner.id);
        // The adapter position is reduced modulo dataSize to an index into the actual data, as in
        // a looping banner: with 3 items, position 7 is tagged as 1. dataSize must not be 0, or
        // this throws ArithmeticException.
        imageView.setTag(R.id.tag_position, getAdapterPosition() % dataSize);


        //防止图片没有宽高  同时图片均匀 所以直接从外面进来
        if (imageWidth != 0 && imageHeight != 0) {
            imageView.getLayoutParams().height = imageHeight;
            imageView.getLayoutParams().width = imageWidth;
        }
        BaseHhzImageLoader.loadImage(imageView, itemBanner.banner);
        AnalysisReporter.reportViewExpose(itemBanner.statSign, imageView);
        imageView.setOnClickListener(clickListener);
    }

    @Override
    protected void initView(View itemView) {
        rootView = itemView;
    }
}
