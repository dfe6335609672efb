/*
 * A grid cell that shows up to four classification entries from MallMutiGoodsInfo.classifies, each
 * as an icon, a title and a clickable container. create inflates the cell. The constructor binds
 * the views, gives all four containers one shared click listener, and sizes the cell and its
 * images from the display width. bindData fills the slots in list order, hides the unused ones,
 * and stores each entry as its container's R.id.item tag, so the shared listener can tell which
 * entry was tapped.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallMutiGoodsInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class CategoryClassifyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_base)
    RelativeLayout rlBase;
    @BindView(R.id.rl_item)
    FrameLayout rlItem;
    @BindView(R.id.iv_goods1)
    HhzImageView ivGoods1;
    @BindView(R.id.tv_goods1)
    TextView tvGoods1;
    @BindView(R.id.ll_goods1)
    LinearLayout llGoods1;
    @BindView(R.id.iv_goods2)
    HhzImageView ivGoods2;
    @BindView(R.id.tv_goods2)
    TextView tvGoods2;
    @BindView(R.id.ll_goods2)
    LinearLayout llGoods2;
    @BindView(R.id.iv_goods3)
    HhzImageView ivGoods3;
    @BindView(R.id.tv_goods3)
    TextView tvGoods3;
    @BindView(R.id.ll_goods3)
    LinearLayout llGoods3;
    @BindView(R.id.iv_goods4)
    HhzImageView ivGoods4;
    @BindView(R.id.tv_goods4)
    TextView tvGoods4;
    @BindView(R.id.ll_goods4)
    LinearLayout llGoods4;

    /**
     * The same listener serves every slot; it must read the R.id.item tag to learn which entry was
     * clicked.
     */
    public CategoryClassifyViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        // Binding has to come first, because every line below uses the bound fields.
        ButterKnife.bind(this, itemView);

        llGoods1.setOnClickListener(listener);
        llGoods2.setOnClickListener(listener);
        llGoods3.setOnClickListener(listener);
        llGoods4.setOnClickListener(listener);

        // Half the display width minus a 14 dp margin, in pixels. For example, with displayWidth
        // 1080 and 14 dp converting to 42 px, width is 540 − 42 = 498.
        int width = JApplication.displayWidth / 2 - DensityUtil.dp2px(itemView.getContext(), 14.0F);
        // The division runs before the multiplication, so the remainder is dropped first. With
        // 498, this gives 166 × 4 = 664 rather than 664 exactly by ratio, and with 500 it gives
        // 664 rather than 666.
        int height = width / 3 * 4;
        // The cast requires rlBase's parent to be a FrameLayout; any other parent type throws
        // ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlBase.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        rlBase.setLayoutParams(layoutParams);

        // One LayoutParams object is shared by all four images, so they always keep an identical
        // size, and a later change made through one image affects all four. Continuing the
        // example, with 30 dp as 90 px, each image is (498 − 90) / 2 = 204 px square.
        LinearLayout.LayoutParams layoutParamsGoods = (LinearLayout.LayoutParams) ivGoods1.getLayoutParams();
        layoutParamsGoods.width = (width - DensityUtil.dp2px(llGoods1.getContext(), 30.0F)) / 2;
        layoutParamsGoods.height = (width - DensityUtil.dp2px(llGoods1.getContext(), 30.0F)) / 2;
        ivGoods1.setLayoutParams(layoutParamsGoods);
        ivGoods2.setLayoutParams(layoutParamsGoods);
        ivGoods3.setLayoutParams(layoutParamsGoods);
        ivGoods4.setLayoutParams(layoutParamsGoods);

    }

    public static CategoryClassifyViewHolder create(ViewGroup parent, View.OnClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = inflater.inflate(R.layout.item_category_classify_layout, parent, false);
        return new CategoryClassifyViewHolder(itemView, listener);
    }

    /**
     * Requires classifies to be non-null. Entries past the fourth are ignored. For example, with
     * two entries slots 1 and 2 are shown and slots 3 and 4 are set to GONE. A hidden slot keeps
     * the tag, image and text from its previous binding; only its visibility changes.
     */
    public void bindData(MallMutiGoodsInfo goodsInfo) {
        if (goodsInfo.classifies.size() > 0) {
            llGoods1.setVisibility(View.VISIBLE);
            // Each visibility change is also passed to VdsAgent with the same value, and every
            // branch below keeps this pairing.
            VdsAgent.onSetViewVisibility(llGoods1, View.VISIBLE);
            // This tag is what the shared click listener reads to identify the tapped entry.
            llGoods1.setTag(R.id.item, goodsInfo.classifies.get(0));
            BaseHhzImageLoader.loadImage(ivGoods1, goodsInfo.classifies.get(0).icon);
            tvGoods1.setText(goodsInfo.classifies.get(0).title);
            tvGoods1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvGoods1, View.VISIBLE);
        } else {
            llGoods1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llGoods1, View.GONE);
            tvGoods1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvGoods1, View.GONE);
        }

        if (goodsInfo.classifies.size() > 1) {
            llGoods2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llGoods2, View.VISIBLE);
            llGoods2.setTag(R.id.item, goodsInfo.classifies.get(1));
            BaseHhzImageLoader.loadImage(ivGoods2, goodsInfo.classifies.get(1).icon);
            tvGoods2.setText(goodsInfo.classifies.get(1).title);
        } else {
            llGoods2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llGoods2, View.GONE);
        }

        if (goodsInfo.classifies.size() > 2) {
            llGoods3.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llGoods3, View.VISIBLE);
            llGoods3.setTag(R.id.item, goodsInfo.classifies.get(2));
            BaseHhzImageLoader.loadImage(ivGoods3, goodsInfo.classifies.get(2).icon);
            tvGoods3.setText(goodsInfo.classifies.get(2).title);
        } else {
            llGoods3.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llGoods3, View.GONE);
        }

        if (goodsInfo.classifies.size() > 3) {
            llGoods4.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llGoods4, View.VISIBLE);
            llGoods4.setTag(R.id.item, goodsInfo.classifies.get(3));
            BaseHhzImageLoader.loadImage(ivGoods4, goodsInfo.classifies.get(3).icon);
            tvGoods4.setText(goodsInfo.classifies.get(3).title);
        } else {
            llGoods4.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llGoods4, View.GONE);
        }
    }
}
