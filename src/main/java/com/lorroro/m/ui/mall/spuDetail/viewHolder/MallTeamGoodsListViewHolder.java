/*
 * Shows one goods entry as a full-width grid row: cover image, activity icons, title, price range
 * and original price, all from a MallGoodsInfo. The click listener given at construction goes on
 * rlItem, and bind stores the entity in rlItem's tag so that shared listener can tell which goods
 * was tapped.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallGoodsInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.utils.PriceFormatter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallTeamGoodsListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    HhzImageView ivIcon;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_ori_price)
    TextView tvOriPrice;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;

    public MallTeamGoodsListViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        StaggeredGridLayoutManager.LayoutParams lp =
                new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full span stretches the row across all columns of the staggered grid.
        lp.setFullSpan(true);
        itemView.setLayoutParams(lp);
        ButterKnife.bind(this, itemView);
        rlItem.setOnClickListener(listener);
    }

    public static MallTeamGoodsListViewHolder create(ViewGroup parent, View.OnClickListener listener) {
        return new MallTeamGoodsListViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558624, parent, false), listener);
    }

    public void bind(MallGoodsInfo entity) {
        BaseHhzImageLoader.loadImage(ivIcon, entity.cover_img);
        rlItem.setTag(R.id.id_tag1, entity);
        // A null or empty icon list only hides llIcon; its old icon views are cleared the next
        // time a non-empty list is bound.
        if (entity.active_icon_list == null || entity.active_icon_list.size() == 0) {
            llIcon.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llIcon, View.GONE);
        } else {
            // Cleared before adding so a recycled holder does not keep icons from its previous
            // entity.
            llIcon.removeAllViews();
            llIcon.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llIcon, View.VISIBLE);
            for (int i = 0; i < entity.active_icon_list.size(); i++) {
                HhzImageView view = (HhzImageView) LayoutInflater.from(llIcon.getContext()).inflate(2131559463, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Width and height come from BitmapUtils for each icon string, so every icon gets
                // its own size instead of wrap_content.
                params.width = BitmapUtils.getImageWidth(entity.active_icon_list.get(i));
                params.height = BitmapUtils.getImageHeight(entity.active_icon_list.get(i));
                view.setLayoutParams(params);
                BaseHhzImageLoader.loadImage(view, entity.active_icon_list.get(i));
                llIcon.addView(view);
            }
        }
        // Passes the minimum and maximum actual prices, sizes 18 and 14 and a string resource to
        // PriceFormatter, which writes the result into tvPrice.
        PriceFormatter.setPriceRange(tvPrice, entity.actual_min_price, entity.actual_max_price, 18, 14, tvPrice.getResources().getString(2131886800));

        // Only the minimum original price is formatted into this string resource.
        tvOriPrice.setText(tvDesc.getResources().getString(2131886904, entity.ori_min_price));
        tvDesc.setText(entity.title);
    }
}
