/*
 * Builds and fills one product card for a RecyclerView list or grid. The static create method
 * inflates the card layout and calls the constructor. The constructor finds the child views, wires
 * the item and cancel click listeners, and sizes the card and its cover image once from the view
 * type it is given. That type is kept in viewType and does not change for the holder. bindData
 * runs for each product shown: it stores the product and position as tags on the clickable base
 * layout, then toggles the price, tag, icon, collect, reminder and sold-out views from the
 * product's fields and the holder's view type.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.MallGoodsInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

/**
 * description: 商品列表的ViewHolder
 */
public class MallGoodsListViewHolder extends RecyclerView.ViewHolder {

    /**
     * View type codes passed to the constructor. Types 1, 2, 4 and 5 get their own sizing branch,
     * and any other value, including 0 and 3, falls to the default branch.
     */
    public static final int VIEW_TYPE_0 = 0;
    public static final int VIEW_TYPE_1 = 1;
    public static final int VIEW_TYPE_2 = 2;
    public static final int VIEW_TYPE_3 = 3;
    public static final int VIEW_TYPE_4 = 4;
    public static final int VIEW_TYPE_5 = 5;

    FrameLayout backgroundLayout;
    HhzImageView coverImage;
    TextView nameText;
    TextView cancelCollectText;
    RelativeLayout cancelCollectLayout;
    HhzImageView activityIcon;
    TextView priceText;
    TextView tagText;
    TextView oriPriceText;
    LinearLayout priceLayout;
    TextView reminderText;
    RelativeLayout baseLayout;
    FrameLayout bottomLayout;
    ImageView sellOutImage;

    /**
     * Public and null unless set from outside. bindData switches between the cancel-collect row
     * and the price row only while this field is non-null.
     */
    public View.OnClickListener itemClickListener;
    /**
     * Defaults to false. While it is false, bindData leaves reminderText as the layout left it.
     */
    boolean showReminder = false;

    /**
     * Width basis for card sizing. It stays 0 for types 4 and 5, which size from the full screen
     * width directly.
     */
    int screenWidth = 0;
    int viewType = 0;

    /**
     * Sizing happens here rather than in bindData because a holder's view type is fixed. Each
     * recycled holder therefore keeps the dimensions set once at creation.
     */
    public MallGoodsListViewHolder(View itemView, int viewType, View.OnClickListener itemClickListener, View.OnClickListener cancelClickListener) {
        super(itemView);

        initViews(itemView);
        baseLayout.setOnClickListener(itemClickListener);
        cancelCollectText.setOnClickListener(cancelClickListener);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseLayout.getLayoutParams();
        FrameLayout.LayoutParams coverImageLayoutParams = (FrameLayout.LayoutParams) coverImage.getLayoutParams();
        // A 9dp gap on the cover's left, top and right, used by the branches for types 1, 2 and
        // the default.
        int margin = DisplayUtils.dp2px(9f);
        this.viewType = viewType;
        switch (viewType) {
            case VIEW_TYPE_2:
                // Three quarters of the screen width; integer division truncates before the
                // multiply. For example, 1080px gives 1080 / 4 * 3 = 810. The card is then 405px
                // wide and 540px plus 15dp tall, and the square cover is 405px minus 20dp.
                screenWidth = DisplayUtils.getScreenWidth() / 4 * 3;
                int imageWidth = screenWidth / 2 - DisplayUtils.dip2px(itemView.getContext(), 20.0f);
                layoutParams.width = screenWidth / 2;
                layoutParams.height = screenWidth / 3 * 2 + DisplayUtils.dip2px(baseLayout.getContext(), 15.0f);
                baseLayout.setLayoutParams(layoutParams);
                coverImageLayoutParams.setMargins(margin, margin, margin, 0);
                coverImageLayoutParams.width = imageWidth;
                coverImageLayoutParams.height = imageWidth;
                coverImage.setLayoutParams(coverImageLayoutParams);
                // Rounds the cover's corners and adds a 0.5dp border in the line color; only this
                // type gets a border.
                SimpleHhzImageView.RoundingOptions params2 = coverImage.getRoundParams();
                params2.setRoundedCornerRadius(3f);
                params2.setBorderWidth(DisplayUtils.dip2px(coverImage.getContext(), 0.5f));
                params2.setBorderColor(coverImage.getResources().getColor(R.color.all_line_color));
                coverImage.setRoundParams(params2);
                sellOutImage.setImageResource(R.mipmap.ic_sell_out_small);
                break;
            case VIEW_TYPE_4:
                // Fits three square covers in a row: the screen width less 76dp, divided by 3. For
                // example, 1080px with 76dp = 228px gives 284px. In this branch and type 5's, the
                // base layout keeps its inflated size.
                imageWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(itemView.getContext(), 76.0f)) / 3;
                coverImageLayoutParams.width = imageWidth;
                coverImageLayoutParams.height = imageWidth;
                coverImage.setLayoutParams(coverImageLayoutParams);
                SimpleHhzImageView.RoundingOptions params4 = coverImage.getRoundParams();
                params4.setRoundedCornerRadius(3f);
                coverImage.setRoundParams(params4);
                sellOutImage.setImageResource(R.mipmap.ic_group_sell_out);
                break;
            case VIEW_TYPE_5:
                imageWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(itemView.getContext(), 76.0f)) / 3;
                coverImageLayoutParams.width = imageWidth;
                coverImageLayoutParams.height = imageWidth;
                coverImage.setLayoutParams(coverImageLayoutParams);
                SimpleHhzImageView.RoundingOptions params5 = coverImage.getRoundParams();
                params5.setRoundedCornerRadius(3f);
                coverImage.setRoundParams(params5);

                // Type 5 also sizes the background frame to the cover square. Its params are cast
                // to RelativeLayout params, so the frame must sit inside a RelativeLayout in the
                // layout.
                RelativeLayout.LayoutParams backgroundLayoutParams = (RelativeLayout.LayoutParams) backgroundLayout.getLayoutParams();
                backgroundLayoutParams.width = imageWidth;
                backgroundLayoutParams.height = imageWidth;
                backgroundLayout.setLayoutParams(backgroundLayoutParams);

                sellOutImage.setImageResource(R.mipmap.ic_sell_out);
                break;
            case VIEW_TYPE_1:
                screenWidth = DisplayUtils.getScreenWidth();
                imageWidth = screenWidth / 2 - DisplayUtils.dip2px(itemView.getContext(), 20.0f);
                layoutParams.width = screenWidth / 2;
                // Taller than the default: at 1080px the card is 540 by 1080 / 10 * 7 = 756px,
                // against 720px in the default branch.
                layoutParams.height = screenWidth / 10 * 7;
                baseLayout.setLayoutParams(layoutParams);
                coverImageLayoutParams.setMargins(margin, margin, margin, 0);
                coverImageLayoutParams.width = imageWidth;
                coverImageLayoutParams.height = imageWidth;
                coverImage.setLayoutParams(coverImageLayoutParams);
                sellOutImage.setImageResource(R.mipmap.ic_sell_out);
                break;
            default:
                // Each card is half the screen width, for example 540 by 1080 / 3 * 2 = 720px at
                // 1080px, with a square cover 20dp narrower than the card.
                screenWidth = DisplayUtils.getScreenWidth();
                imageWidth = screenWidth / 2 - DisplayUtils.dip2px(itemView.getContext(), 20.0f);
                layoutParams.width = screenWidth / 2;
                layoutParams.height = screenWidth / 3 * 2;
                baseLayout.setLayoutParams(layoutParams);
                coverImageLayoutParams.setMargins(margin, margin, margin, 0);
                coverImageLayoutParams.width = imageWidth;
                coverImageLayoutParams.height = imageWidth;
                coverImage.setLayoutParams(coverImageLayoutParams);
                sellOutImage.setImageResource(R.mipmap.ic_sell_out);
                break;
        }
        // Applies the card params after the switch; for types 4 and 5 these are the unchanged
        // inflated params.
        baseLayout.setLayoutParams(layoutParams);
    }

    /**
     * Inflates with attachToRoot false so that the RecyclerView, not this call, adds the item view
     * to the parent.
     */
    public static MallGoodsListViewHolder create(ViewGroup viewGroup, int viewType, View.OnClickListener itemClickListener, View.OnClickListener cancelClickListener) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mall_goods_goods, viewGroup, false);
        return new MallGoodsListViewHolder(itemView, viewType, itemClickListener, cancelClickListener);
    }

    public void bindData(MallGoodsInfo goodsInfo, int position) {
        // These tags let the item click listener read the bound product and its position from the
        // clicked view.
        baseLayout.setTag(R.id.tag_item, goodsInfo);
        baseLayout.setTag(R.id.tag_position, position);
        PageTracker.bindStatSign(goodsInfo.statSign, baseLayout);

        // Types 2, 4 and 5 drop the white bottom background. Other types set it again on each
        // bind, so the background is reapplied every time the holder is bound.
        if (viewType == VIEW_TYPE_2 || viewType == VIEW_TYPE_4 || viewType == VIEW_TYPE_5) {
            bottomLayout.setBackground(null);
        } else {
            bottomLayout.setBackground(bottomLayout.getContext().getResources().getDrawable(R.drawable.bg_white_bottom_goods));
        }

        // The original price shows only when it differs from the actual minimum price. Type 4
        // shows it as a plain labelled price; other types strike it through.
        if (goodsInfo.actual_min_price != goodsInfo.ori_min_price) {
            oriPriceText.setVisibility(View.VISIBLE);
            if (viewType == VIEW_TYPE_4) {
                oriPriceText.setText(oriPriceText.getContext().getString(R.string.normal_buy_price,
                        PriceUtils.formatPrice(goodsInfo.ori_min_price)));
            } else {
                // setFlags replaces the paint's flags as a whole, so anti-aliasing is passed again
                // together with the strike-through.
                oriPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                oriPriceText.setText(oriPriceText.getContext().getString(R.string.limit_price,
                        PriceUtils.formatPrice(goodsInfo.ori_min_price)));
            }
        } else {
            oriPriceText.setVisibility(View.GONE);
        }
        // Shown only when the actual minimum and maximum prices differ, and never for types 4 and
        // 5.
        tagText.setVisibility(((viewType == VIEW_TYPE_5 || viewType == VIEW_TYPE_4) || goodsInfo.actual_min_price == goodsInfo.actual_max_price) ? View.GONE : View.VISIBLE);
        priceText.setText(priceText.getContext().getString(R.string.limit_price, PriceUtils.formatPrice(goodsInfo.actual_min_price)));
        nameText.setText(goodsInfo.title);
        BaseHhzImageLoader.loadImage(coverImage, goodsInfo.cover_img);
        // Only the first activity icon is used. Its view is resized to the width and height
        // BitmapUtils gives for that entry before the image loads. INVISIBLE rather than GONE
        // keeps its space. active_icon_list must be non-null.
        if (goodsInfo.active_icon_list.size() > 0) {
            activityIcon.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = activityIcon.getLayoutParams();
            params.width = BitmapUtils.getImageWidth(goodsInfo.active_icon_list.get(0));
            params.height = BitmapUtils.getImageHeight(goodsInfo.active_icon_list.get(0));
            activityIcon.setLayoutParams(params);
            BaseHhzImageLoader.loadImage(activityIcon, goodsInfo.active_icon_list.get(0));
        } else {
            activityIcon.setVisibility(View.INVISIBLE);
        }

        if (itemClickListener != null) {
            // A product whose status is not 1, or whose stock is exactly 0, swaps the price row
            // for the cancel-collect row. The product id goes on the cancel text as its tag for
            // the cancel listener to read.
            if (goodsInfo.status != 1 || goodsInfo.actual_stock == 0) {
                cancelCollectLayout.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);
                cancelCollectText.setTag(goodsInfo.id);
            } else {
                cancelCollectLayout.setVisibility(View.GONE);
                priceLayout.setVisibility(View.VISIBLE);
            }
        }

        if (showReminder) {
            if (!TextUtils.isEmpty(goodsInfo.reminder)) {
                reminderText.setVisibility(View.VISIBLE);
                reminderText.setText(goodsInfo.reminder);
            } else {
                reminderText.setVisibility(View.GONE);
            }
        }
        // The sold-out badge shows for stock at or below zero, or for activity_status 9. A
        // negative stock therefore shows the badge but, unlike zero, does not show the
        // cancel-collect row.
        if (goodsInfo.actual_stock <= 0 || goodsInfo.activity_status == 9) {
            sellOutImage.setVisibility(View.VISIBLE);
        } else {
            sellOutImage.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every child view once; priceText's id comes from another module's resource class.
     */
    private void initViews(View itemView) {
        backgroundLayout = (FrameLayout) itemView.findViewById(R.id.fl_bg);
        coverImage = (HhzImageView) itemView.findViewById(R.id.iv_bg);
        nameText = (TextView) itemView.findViewById(R.id.tv_name);
        cancelCollectText = (TextView) itemView.findViewById(R.id.cancel_collect_tv);
        cancelCollectLayout = (RelativeLayout) itemView.findViewById(R.id.cancel_collect_rl);
        activityIcon = (HhzImageView) itemView.findViewById(R.id.iv_activity);
        priceText = (TextView) itemView.findViewById(com.lorroro.alibc.R.id.tv_price);
        tagText = (TextView) itemView.findViewById(R.id.tv_tag);
        oriPriceText = (TextView) itemView.findViewById(R.id.tv_ori_price);
        priceLayout = (LinearLayout) itemView.findViewById(R.id.ll_price);
        reminderText = (TextView) itemView.findViewById(R.id.tv_reminder);
        baseLayout = (RelativeLayout) itemView.findViewById(R.id.rl_base);
        bottomLayout = (FrameLayout) itemView.findViewById(R.id.fl_bottom);
        sellOutImage = (ImageView) itemView.findViewById(R.id.iv_sell_out);
    }
}
