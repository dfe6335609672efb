/*
 * Row view for one MallGoodsInfo. create inflates item_not_sell_goods and wraps it, the
 * constructor binds the three views, and bindData fills them with the cover image, name and price.
 */
package com.lorroro.m.ui.homepage.me.favorite.collectGoods.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallGoodsInfo;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.ViewHolder;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class NotSellGoodsViewHolder extends ViewHolder {

    @BindView(R.id.goods_pic_iv)
    HhzImageView mGoodsPicIv;
    @BindView(R.id.goods_name_tv)
    TextView mGoodsNameTv;
    @BindView(R.id.goods_price_tv)
    TextView mGoodsPriceTv;

    public NotSellGoodsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static NotSellGoodsViewHolder create(ViewGroup parent) {
        // Passing the parent lets the row's layout params resolve against it. attachToRoot is
        // false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_not_sell_goods,
                parent, false);
        return new NotSellGoodsViewHolder(view);
    }

    public void bindData(MallGoodsInfo goodsInfo) {
        BaseHhzImageLoader.loadImage(mGoodsPicIv,goodsInfo.cover_img);
        mGoodsNameTv.setText(goodsInfo.name);
        // The price is shown with a "¥" sign in front of the field's plain string form and no
        // formatting, so a price of 99 is displayed as "¥99".
        mGoodsPriceTv.setText("¥" + goodsInfo.price);

    }
}
