/*
 * Shows one SKU line of an order in a RecyclerView row. create inflates the row layout, and the
 * constructor binds the views and attaches the two click listeners. bindData, or bindWithViewLine,
 * which first sets the divider, then fills the views from a SkuInfo and its OrderShopSkusInfo.
 * Click handlers find their data in view tags: llBase carries the goods id and the adapter
 * position, and in refund mode tvRefund carries the SkuInfo. The refundMode flag chooses between
 * an actionable refund button and a read-only refund state label with a team-join status.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.OrderShopSkusInfo;
import com.entity.SkuInfo;
import com.entity.TeamJoinInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.PhotoUtils;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class OrderGoodsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the constructor argument. bindData reads it on every bind to pick which set of
     * refund views to show.
     */
    public boolean refundMode = false;

    @BindView(R.id.iv_icon)
    HhzImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_team_status)
    TextView tvTeamStatus;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.lin_goods_tag)
    LinearLayout mLinGoodsTag;
    @BindView(R.id.goods_tag_1)
    HhzImageView mGoodsTag1;
    @BindView(R.id.goods_tag_2)
    HhzImageView mGoodsTag2;
    @BindView(R.id.tv_buy_price)
    TextView tvBuyPrice;
    @BindView(R.id.tv_sell_price)
    TextView tvSellPrice;
    @BindView(R.id.rl_sell_price)
    RelativeLayout rlSellPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_base)
    LinearLayout llBase;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;
    @BindView(R.id.tv_refund_state)
    TextView tvRefundState;


    /**
     * Inflates with attachToRoot false so that the RecyclerView, not this call, adds the row to
     * the parent.
     */
    public static OrderGoodsViewHolder create(ViewGroup parent, boolean refundMode, View.OnClickListener onSkuClick, View.OnClickListener onRefundClick) {
        return new OrderGoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_sku, parent, false), refundMode, onSkuClick, onRefundClick);
    }

    public OrderGoodsViewHolder(View itemView, boolean refundMode, View.OnClickListener onSkuClick, View.OnClickListener onRefundClick) {
        super(itemView);
        // Must run before the listeners are set, because it fills llBase and tvRefund, which are
        // null until this call.
        ButterKnife.bind(this, itemView);
        this.refundMode = refundMode;
        llBase.setOnClickListener(onSkuClick);
        tvRefund.setOnClickListener(onRefundClick);
    }

    public void bindData(OrderShopSkusInfo goods, SkuInfo data, int position, boolean isRefundOnlyGoods) {
        // The listener on llBase reads these tags: R.id.base holds the goods id and R.id.position
        // holds the adapter position. They are rewritten on every bind because the holder is
        // reused for other rows.
        llBase.setTag(R.id.base, data.goods_id);
        llBase.setTag(R.id.position, position);


        BaseHhzImageLoader.loadImage(ivIcon, data.cover_img);
        tvName.setText(data.title);
        tvInfo.setText(data.sku_desc);
        // At most two activity icons are shown. With a count of 1, only the first tag image is
        // visible, and any entries after the second are ignored.
        int count = data.active_icon_list.size();
        mGoodsTag1.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (count > 0) {
            String imgUrl = data.active_icon_list.get(0);
            int w = BitmapUtils.getImageWidth(imgUrl);
            int h = BitmapUtils.getImageHeight(imgUrl);
            // Width and height are read from the icon URL by BitmapUtils, and the ratio sizes the
            // view before the image loads; for example, 60 by 20 gives 3.0.
            float aspectRatio = (float) w / (float) h;
            mGoodsTag1.setAspectRatio(aspectRatio);
            BaseHhzImageLoader.loadImage(mGoodsTag1, imgUrl);
        }
        mGoodsTag2.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        if (count > 1) {
            String imgUrl = data.active_icon_list.get(1);
            int w = BitmapUtils.getImageWidth(imgUrl);
            int h = BitmapUtils.getImageHeight(imgUrl);
            float aspectRatio = (float) w / (float) h;
            mGoodsTag2.setAspectRatio(aspectRatio);
            BaseHhzImageLoader.loadImage(mGoodsTag2, imgUrl);
        }
        // 设置顶部距离
        int top = count > 0 ? DensityUtil.dip2px(mLinGoodsTag.getContext(), 5.0f) : 0;
        // top is 5 dp converted to pixels when at least one icon is shown, and 0 otherwise, so an
        // empty tag row adds no space.
        mLinGoodsTag.setPadding(0, top, 0, 0);

        // For refund-only goods, the sell price is shown in the buy price view and the second
        // price row is hidden. Otherwise the sell price row appears only when the two prices
        // differ; for example, sell 99 and buy 79 show both prices.
        if (isRefundOnlyGoods) {
            tvBuyPrice.setText(itemView.getContext().getString(R.string.package_dose_price, PriceUtils.formatPrice(data.sell_price)));
            rlSellPrice.setVisibility(View.GONE);
        } else {
            if (data.sell_price == data.buy_price) {
                rlSellPrice.setVisibility(View.GONE);
            } else {
                rlSellPrice.setVisibility(View.VISIBLE);
                tvSellPrice.setText(itemView.getContext().getString(R.string.package_dose_price, PriceUtils.formatPrice(data.sell_price)));
            }
            tvBuyPrice.setText(itemView.getContext().getString(R.string.package_dose_price, PriceUtils.formatPrice(data.buy_price)));
        }



        tvNum.setText(itemView.getContext().getString(R.string.order_number, data.buy_num));
        // The receive-date line is hidden when reserve_receipt_time is null or empty, so a reused
        // holder does not keep an earlier row's date.
        if (!TextUtils.isEmpty(data.reserve_receipt_time)) {
                tvReceiveTime.setVisibility(View.VISIBLE);
                tvReceiveTime.setText("期待收货日期：" + PhotoUtils.formatDate(data.reserve_receipt_time));
        } else {
            tvReceiveTime.setVisibility(View.GONE);
        }
        if (refundMode) {
            // In refund mode, the button shows status_desc whenever refund info exists. The
            // exception is the order-level team join status 1, which hides the button.
            if (data.refund_info == null) {
                tvRefund.setVisibility(View.GONE);
            } else {
                if (goods.team_join_info != null) {
                    if (goods.team_join_info.team_join_status == 1) {
                        tvRefund.setVisibility(View.GONE);
                    } else {
                        tvRefund.setVisibility(View.VISIBLE);
                        tvRefund.setText(data.refund_info.status_desc);
                    }
                } else {
                    tvRefund.setVisibility(View.VISIBLE);
                    tvRefund.setText(data.refund_info.status_desc);
                }
            }
            // The tag is refreshed on every bind regardless of visibility, so the refund listener
            // reads the SkuInfo of the current row.
            tvRefund.setTag(R.id.base, data);
            tvRefundState.setVisibility(View.GONE);
        } else {
            // Outside refund mode, the button is always hidden, and any refund status appears as
            // plain text instead.
            tvRefund.setVisibility(View.GONE);
             if (data.refund_info != null) {
                 tvRefundState.setVisibility(View.VISIBLE);
                 tvRefundState.setText(data.refund_info.status_desc);
             }  else {
                 tvRefundState.setVisibility(View.GONE);
             }
             // This label follows the SKU's own team_join_info, not the order's, and is gone when
             // that info is null.
             tvTeamStatus.setVisibility(data.team_join_info != null ? View.VISIBLE : View.GONE);
             setTeamStatusText(tvTeamStatus, data.team_join_info);

        }
    }

    /**
     * Statuses 1, 2 and 3 each set a fixed label. Null info returns early, and any other status
     * leaves the previous text unchanged.
     */
    private void setTeamStatusText(TextView tvTeamStatus, TeamJoinInfo team_join_info) {
        if (team_join_info == null) {
            return;
        }
        if (1 == team_join_info.team_join_status) {
            tvTeamStatus.setText("拼团中");
        } else if (2 == team_join_info.team_join_status) {
            tvTeamStatus.setText("拼团成功");
        } else if (3 == team_join_info.team_join_status) {
            tvTeamStatus.setText("拼团失败");
        }
    }

    /**
     * 根据 showLine 显示或隐藏分割线，再绑定商品数据
     */
    public void bindWithViewLine(OrderShopSkusInfo goods, SkuInfo data, boolean showLine, int position, boolean isRefundOnlyGoods) {
        // bindData never touches viewLine, so calling bindData directly keeps whatever divider
        // visibility was set last.
        if (showLine) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
        }
        bindData(goods, data, position, isRefundOnlyGoods);
    }
}
