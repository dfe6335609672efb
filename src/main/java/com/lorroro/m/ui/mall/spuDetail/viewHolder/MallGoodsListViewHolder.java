/*
 * Shows one mall goods card in a RecyclerView, with its views filled in by ButterKnife. The
 * constructor runs once per holder: it attaches the click listeners and, from the view type, sets
 * the card and cover sizes, rounded corners and sold-out image. bind then fills each item from a
 * MallGoodsInfo: tags, background, prices, activity badge, a cancel overlay, an optional reminder
 * and the sold-out badge. The showReminder and cancelListener fields are not set by the
 * constructor. They must be assigned before bind for those sections to appear.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallGoodsInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.stat.StatHelper;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallGoodsListViewHolder extends RecyclerView.ViewHolder {
    /**
     * When false, bind never changes tvReminder, so the reminder keeps its layout default.
     */
    boolean showReminder = false;
    /**
     * Row width used to derive the card size. It is set only for types 1, 2 and default.
     */
    int itemWidth = 0;
    int viewType = 0;
    /**
     * bind shows the cancel overlay only when this field is non-null. The constructor's parameter
     * of the same name goes onto cancelCollectTv and is not stored here.
     */
    public View.OnClickListener cancelListener;

    @BindView(R.id.fl_bg)
    FrameLayout flBg;
    @BindView(R.id.iv_bg)
    HhzImageView ivBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cancel_collect_tv)
    TextView cancelCollectTv;
    @BindView(R.id.cancel_collect_rl)
    RelativeLayout cancelCollectRl;
    @BindView(R.id.iv_activity)
    HhzImageView ivActivity;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_ori_price)
    TextView tvOriPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_reminder)
    TextView tvReminder;
    @BindView(R.id.rl_base)
    RelativeLayout rlBase;
    @BindView(R.id.rl_item)
    FrameLayout rlItem;
    @BindView(R.id.iv_sell_out)
    ImageView ivSellOut;


    public MallGoodsListViewHolder(View itemView, int type, View.OnClickListener goodsClicklistener, View.OnClickListener cancelListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rlBase.setOnClickListener(goodsClicklistener);
        cancelCollectTv.setOnClickListener(cancelListener);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlBase.getLayoutParams();
        FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) ivBg.getLayoutParams();
        // 9dp margin used on three sides of the cover image.
        int margin10 = DensityUtil.dp2px(itemView.getContext(), 9f);
        viewType = type;
        switch (type) {
            // With width 1080 and density 3, the card is 540 wide and 1080 / 10 * 7 = 756 tall.
            // The cover is 540 - 60 = 480px square.
            case 1:
                itemWidth = JApplication.displayWidth;
                int width = itemWidth / 2 - DensityUtil.dp2px(itemView.getContext(), 20f);
                layoutParams.width = itemWidth / 2;
                layoutParams.height = itemWidth / 10 * 7;
                rlBase.setLayoutParams(layoutParams);
                flParams.setMargins(margin10, margin10, margin10, 0);
                flParams.width = flParams.height = width;
                ivBg.setLayoutParams(flParams);
                ivSellOut.setImageResource(R.mipmap.icon_out);
                break;
            // Type 2 uses three quarters of the screen. With width 1080, itemWidth is 810, the
            // card is 405 wide and 810 / 3 * 2 + 45 = 585 tall, and the cover is 405 - 60 = 345px.
            case 2:
                itemWidth = JApplication.displayWidth / 4 * 3;
                int width1 = itemWidth / 2 - DensityUtil.dp2px(itemView.getContext(), 20f);
                layoutParams.width = itemWidth / 2;
                layoutParams.height = itemWidth / 3 * 2 + DensityUtil.dp2px(rlBase.getContext(), 15f);
                rlBase.setLayoutParams(layoutParams);
                flParams.setMargins(margin10, margin10, margin10, 0);
                flParams.width = flParams.height = width1;
                ivBg.setLayoutParams(flParams);
                SimpleHhzImageView.RoundParams roundingParams = ivBg.getRoundParams();
                roundingParams.setCornerRadius(3f);
                roundingParams.setBorderWidth(DensityUtil.dp2px(ivBg.getContext(), 0.5f));
                roundingParams.setBorderColor(ivBg.getResources().getColor(R.color.color_bdbdbd));
                ivBg.setRoundParams(roundingParams);
                ivSellOut.setImageResource(R.mipmap.icon_sold_out_2);
                break;
            // Covers types 0, 3 and any other value not listed. Cases 4 and 5 below still match
            // exactly, even though they come after this label. With width 1080, the card is 540
            // wide and 720 tall.
            default:
                itemWidth = JApplication.displayWidth;
                int width2 = itemWidth / 2 - DensityUtil.dp2px(itemView.getContext(), 20f);
                layoutParams.width = itemWidth / 2;
                layoutParams.height = itemWidth / 3 * 2;
                rlBase.setLayoutParams(layoutParams);
                flParams.setMargins(margin10, margin10, margin10, 0);
                flParams.width = flParams.height = width2;
                ivBg.setLayoutParams(flParams);
                ivSellOut.setImageResource(R.mipmap.icon_out);
                break;
            // Types 4 and 5 leave the card size from the layout and fit three covers across. With
            // width 1080 and density 3, each side is (1080 - 228) / 3 = 284px.
            case 4:
                flParams.width = flParams.height = (JApplication.displayWidth - DensityUtil.dp2px(itemView.getContext(), 76f)) / 3;
                ivBg.setLayoutParams(flParams);
                SimpleHhzImageView.RoundParams params = ivBg.getRoundParams();
                params.setCornerRadius(3f);
                ivBg.setRoundParams(params);
                ivSellOut.setImageResource(R.mipmap.icon_out_2);
                break;
            case 5:
                int width5 = (JApplication.displayWidth - DensityUtil.dp2px(itemView.getContext(), 76f)) / 3;
                flParams.width = flParams.height = width5;
                ivBg.setLayoutParams(flParams);
                SimpleHhzImageView.RoundParams params5 = ivBg.getRoundParams();
                params5.setCornerRadius(3f);
                ivBg.setRoundParams(params5);
                // Type 5 also sizes the cover's container to match it. This assumes flBg sits in a
                // RelativeLayout, or the cast throws.
                RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) flBg.getLayoutParams();
                layoutParams5.width = width5;
                layoutParams5.height = width5;
                flBg.setLayoutParams(layoutParams5);
                ivSellOut.setImageResource(R.mipmap.icon_out);
                break;
        }


        // Applies the card params for every type, including 4 and 5, where they are unchanged from
        // the layout.
        rlBase.setLayoutParams(layoutParams);
    }


    /**
     * Runs for each item. Views whose state depends on the item are set in both branches, so a
     * recycled holder does not keep the previous item's state.
     */
    public void bind(MallGoodsInfo mallGoodsInfo, int position) {
        // The item and its position stored as tags let goodsClicklistener read back which item was
        // tapped.
        rlBase.setTag(R.id.fav_info, mallGoodsInfo);
        rlBase.setTag(R.id.clickPosition, position);
        StatHelper.bindStatSign(mallGoodsInfo.statSign, rlBase);
        if (viewType == 2 || viewType == 4 || viewType == 5) {
            rlItem.setBackground(null);
        } else {
            rlItem.setBackground(rlItem.getContext().getResources().getDrawable(R.drawable.bg_white_corner_3));
        }
        // The original price appears only when it differs from the actual min price. Type 4 shows
        // it with a start-price format. Other types strike it through. The flags stay on this
        // TextView's paint, and viewType never changes for a holder.
        if (mallGoodsInfo.actual_min_price != mallGoodsInfo.ori_min_price) {
            tvOriPrice.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvOriPrice, View.VISIBLE);
            if (viewType == 4) {
                tvOriPrice.setText(tvOriPrice.getContext().getString(R.string.jmyz_x_price_start, PriceUtils.formatPrice(mallGoodsInfo.ori_min_price)));
            } else {
                tvOriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOriPrice.setText(tvOriPrice.getContext().getString(R.string.jmyz_x_price, PriceUtils.formatPrice(mallGoodsInfo.ori_min_price)));
            }
        } else {
            tvOriPrice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvOriPrice, View.GONE);
        }
        // Types 4 and 5 never show tvTag. Other types show it only when min and max prices differ,
        // for example 99 and 129.
        boolean isBraned = viewType == 5 || viewType == 4;
        if (isBraned || mallGoodsInfo.actual_min_price == mallGoodsInfo.actual_max_price) {
            tvTag.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvTag, View.GONE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvTag, View.VISIBLE);
        }
        tvPrice.setText(tvPrice.getContext().getString(R.string.jmyz_x_price, PriceUtils.formatPrice(mallGoodsInfo.actual_min_price)));
        tvName.setText(mallGoodsInfo.title);
        BaseHhzImageLoader.loadImage(ivBg, mallGoodsInfo.cover_img);
        // active_icon_list must be non-null. Only the first icon is used, with a size that
        // BitmapUtils derives from that entry. INVISIBLE rather than GONE keeps the badge's space
        // in the layout.
        if (mallGoodsInfo.active_icon_list.size() > 0) {
            ivActivity.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = ivActivity.getLayoutParams();
            layoutParams.width = BitmapUtils.getImageWidth(mallGoodsInfo.active_icon_list.get(0));
            layoutParams.height = BitmapUtils.getImageHeight(mallGoodsInfo.active_icon_list.get(0));
            ivActivity.setLayoutParams(layoutParams);
            BaseHhzImageLoader.loadImage(ivActivity, mallGoodsInfo.active_icon_list.get(0));
        } else {
            ivActivity.setVisibility(View.INVISIBLE);
        }
        // The overlay replaces the price row only when a cancelListener is set and the item is
        // unavailable: status other than 1, or stock exactly 0. The cancel button carries the item
        // id as its tag.
        if (cancelListener != null && (mallGoodsInfo.status != 1 || mallGoodsInfo.actual_stock == 0)) {
            cancelCollectRl.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(cancelCollectRl, View.VISIBLE);
            llPrice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llPrice, View.GONE);
            cancelCollectTv.setTag(mallGoodsInfo.id);
        } else {
            cancelCollectRl.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(cancelCollectRl, View.GONE);
            llPrice.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llPrice, View.VISIBLE);
        }
        if (showReminder) {
            if (!TextUtils.isEmpty(mallGoodsInfo.reminder)) {
                tvReminder.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvReminder, View.VISIBLE);
                tvReminder.setText(mallGoodsInfo.reminder);
            } else {
                tvReminder.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvReminder, View.GONE);
            }
        }
        // The sold-out badge uses stock <= 0, so negative stock shows the badge, but it does not
        // trigger the cancel overlay above.
        if (mallGoodsInfo.actual_stock <= 0 || mallGoodsInfo.activity_status == 9) {
            ivSellOut.setVisibility(View.VISIBLE);
        } else {
            ivSellOut.setVisibility(View.GONE);
        }
    }
}
