/*
 * Shows a shop's coupons as one full-width item: none hides everything, exactly one shows a
 * detailed card (rlCoupon), and several show a horizontal list through ShopCouponSmallAdapter. The
 * constructor binds the views and hands the adapter the holder's own couponInfos list. bindCoupons
 * refills that list in place and then notifies the adapter. One click listener serves both the
 * card and the small adapter. The card stores its CouponInfo as a tag under R.id.id_position_data,
 * and ShopInfoFragment's coupon listener reads that tag.
 */
package com.lorroro.m.ui.mall.shopDetail;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.CouponInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShopCouponViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.list_coupon)
    HhzRecyclerView listCoupon;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.rlCoupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rlItem)
    FrameLayout rlItem;
    @BindView(R.id.tvAssume)
    TextView tvAssume;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvReceive)
    TextView tvReceive;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvUse)
    TextView tvUse;
    @BindView(R.id.view)
    View view;
    /**
     * The small adapter keeps this exact list instance, so bindCoupons clears and refills it and
     * never assigns a new list.
     */
    List<CouponInfo> couponInfos = new ArrayList<>();
    LinearLayoutManager layoutManager;
    ShopCouponSmallAdapter adapter;

    public ShopCouponViewHolder(View itemView, View.OnClickListener couponListener) {
        super(itemView);
        // Full span makes the item stretch across every column of a StaggeredGridLayoutManager
        // rather than taking one cell.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        // The bound fields are null until this call, so it must come before listCoupon and
        // rlCoupon are used below.
        ButterKnife.bind(this, itemView);
        layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The same couponListener is passed here and set on rlCoupon below, so taps on list
        // entries and on the card reach one handler.
        adapter = new ShopCouponSmallAdapter(itemView.getContext(), couponInfos, couponListener);
        listCoupon.setLayoutManager(layoutManager);
        listCoupon.setAdapter(adapter);
        rlCoupon.setOnClickListener(couponListener);
    }

    /**
     * Chooses among three cases by size: null or empty, more than one, or exactly one.
     */
    public void bindCoupons(List<CouponInfo> list) {
        // A null or empty list hides both the card and the horizontal list, leaving the item with
        // no coupon content.
        if (list == null || list.size() == 0) {
            rlCoupon.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlCoupon, View.GONE);
            listCoupon.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(listCoupon, View.GONE);
            return;
        }
        if (list.size() > 1) {
            // Clearing and refilling keeps the list the adapter holds, and notifyDataSetChanged
            // then redraws every entry; for example, two coupons give two entries and the card is
            // hidden.
            couponInfos.clear();
            couponInfos.addAll(list);
            adapter.notifyDataSetChanged();
            rlCoupon.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlCoupon, View.GONE);
            listCoupon.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(listCoupon, View.VISIBLE);
        } else {
            // Exactly one coupon: the detailed card is shown instead of the list.
            CouponInfo gData = list.get(0);
            rlCoupon.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlCoupon, View.VISIBLE);
            listCoupon.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(listCoupon, View.GONE);
            // The tag is set on every bind, so a recycled holder never carries the previous coupon
            // to the click listener.
            rlCoupon.setTag(R.id.id_position_data, list.get(0));
            // In the single-card case tvUse is always hidden, whatever the coupon's state.
            tvUse.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvUse, View.GONE);
            // The newline puts the date range on its own line under the fixed label.
            tvTime.setText("有效期\n" + gData.time_range_desc);
            // Concatenating with "" turns the amount into a string whatever its numeric type; the
            // same string is measured next to pick the text size.
            tvPrice.setText("" + gData.detract_amount);
            String price = "" + gData.detract_amount;
            tvTitle.setText(gData.title);
            // Longer amounts get a smaller size in dip: "1000" has 4 characters and gets
            // 30, "500" gets 35.
            if (price.length() > 3) {
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
            } else {
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
            }
            // An is_receive of 0 shows the receive button; any other value hides it and shows
            // ivState instead.
            if (gData.is_receive == 0) {
                tvReceive.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvReceive, View.VISIBLE);
                ivState.setVisibility(View.GONE);
            } else {
                tvReceive.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvReceive, View.GONE);
                ivState.setVisibility(View.VISIBLE);
            }
            // A null or empty type_desc hides tvAssume; otherwise it shows the text in
            // R.color.black_99.
            if (!TextUtils.isEmpty(gData.type_desc)) {
                tvAssume.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvAssume, View.VISIBLE);
                tvAssume.setText(gData.type_desc);
                tvAssume.setTextColor(tvAssume.getResources().getColor(R.color.black_99));
            } else {
                tvAssume.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvAssume, View.GONE);
            }
        }
    }
}
