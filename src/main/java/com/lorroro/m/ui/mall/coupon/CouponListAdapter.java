/*
 * Shows a list of coupons in one fixed status, chosen once by the constructor from one of five
 * status labels. The constructor may sort the caller's list in place and may add a banner row at
 * position 0. Every later position is then shifted by one in getItemCount, getItemViewType and
 * onBindViewHolder. Each coupon row's CouponViewHolder.bind fills texts and a collapsible remark,
 * then switches on the same status. Depending on the status, it greys the row, offers a button
 * that opens a goods list for the coupon, or makes a tap return the chosen coupon to the calling
 * Activity and close it. addCoupon puts a new coupon at the top without re-sorting.
 */
package com.lorroro.m.ui.mall.coupon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.CouponInfo;
import com.entity.GoodsListEntryParams;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.router.Router;
import com.lorroro.m.utils.CountDownUtils;
import com.lorroro.m.widget.PointDividerView;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CouponListAdapter extends RecyclerView.Adapter {
    /**
     * Coupon vid that starts out checked in "可使用" mode. It is only read in that mode, and it must
     * then be non-null.
     */
    private String selectedVid;
    /**
     * This is the caller's own list: the constructor sorts it and addCoupon inserts into it
     * directly.
     */
    private List<CouponInfo> coupons;
    /**
     * It is only assigned in the constructor, so every row in one adapter uses the same status
     * branch. Colours set by one branch therefore never need resetting for another branch.
     */
    private String status;
    /**
     * When this is true, position 0 is a banner row and coupon i sits at position i + 1.
     */
    private boolean hasDisabledBanner;
    /**
     * This is passed back with the selected coupon in the result Intent.
     */
    private String shopId;

    public CouponListAdapter(List<CouponInfo> coupons, String status, String selectedVid, String shopId) {
        this.selectedVid = selectedVid;
        this.coupons = coupons;
        this.status = status;
        this.shopId = shopId;
        // status must be non-null, because switching on a null String throws NullPointerException.
        // Labels not listed here leave the list unsorted and add no banner.
        switch (status) {
            case "可使用":
                // Highest detract_amount comes first: amounts 5, 20, 10 become 20, 10, 5.
                Collections.sort(coupons, (a, b) -> Integer.compare(b.detract_amount, a.detract_amount));
                break;
            case "未使用":
                Collections.sort(coupons, (a, b) -> {
                    // stop_time is parsed with the yyyy.MM.dd pattern so coupons can be ordered by
                    // stop date, latest first. For example, 2024.03.01 sorts before 2024.01.15.
                    long stop1 = CountDownUtils.parseTime("yyyy.MM.dd", a.stop_time);
                    long stop2 = CountDownUtils.parseTime("yyyy.MM.dd", b.stop_time);
                    return Long.compare(stop2, stop1);
                });
                break;
            case "不可用":
                hasDisabledBanner = true;
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With the banner, 3 coupons give 4 rows.
        return coupons.size() + (hasDisabledBanner ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasDisabledBanner && position == 0) {
            // 3333 tags the banner row, and onCreateViewHolder checks for the same value. Every
            // other row keeps the default type from super.
            return 3333;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (hasDisabledBanner) {
            // This undoes the banner offset. The banner itself gets -1, but it is not a
            // CouponViewHolder, so no list lookup happens for it.
            position--;
        }
        if (holder instanceof CouponViewHolder) {
            CouponInfo couponInfo = coupons.get(position);
            ((CouponViewHolder) holder).bind(couponInfo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 3333) {
            return EmptyViewHolder2.create(viewGroup);
        }

        // The row is inflated without attaching it to the parent, because RecyclerView adds item
        // views itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558906, viewGroup, false);

        return new CouponViewHolder(view);
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        @BindView(R.id.coupon_value_tv)
        TextView mCouponValueTv;
        @BindView(R.id.coupon_title_tv)
        TextView mCouponTitleTv;
        @BindView(R.id.coupon_validity_time_tv)
        TextView mCouponValidityTimeTv;
        @BindView(R.id.coupon_expiring_tv)
        TextView mCouponExpiringTv;
        @BindView(R.id.coupon_select_cb)
        CheckBox mCouponSelectCb;
        @BindView(R.id.coupon_state_iv)
        ImageView mCouponStateIv;
        @BindView(R.id.coupon_up_rl)
        RelativeLayout mCouponUpRl;
        @BindView(R.id.coupon_remark_tv)
        TextView mCouponRemarkTv;
        @BindView(R.id.coupon_more_remark_iv)
        ImageView mCouponMoreRemarkIv;
        @BindView(R.id.coupon_down_ll)
        LinearLayout mCouponDownLl;
        @BindView(R.id.coupon_dot_view)
        PointDividerView mCouponDotView;

        @BindView(R.id.tv_ues_scope)
        TextView mUseScopeTv;
        @BindView(R.id.tv_coupon_type)
        TextView mCouponTypeTv;
        @BindView(R.id.tv_to_use)
        TextView mTvToUse;

        /**
         * Views are bound before use, and the scope and type labels start hidden. bind only sets
         * their text and colour.
         */
        public CouponViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
            mUseScopeTv.setVisibility(View.GONE);
            mCouponTypeTv.setVisibility(View.GONE);
        }

        /**
         * Holders are recycled, so each bind resets the checkbox, expiring label, remark line
         * limit and arrow animation before applying this coupon's state.
         */
        public void bind(CouponInfo info) {
            // The amount text is built as the number followed by 元. The spans then cover just the
            // digits: for 50, the text "50元" gets 30dp bold on characters 0 to 2, and 元 keeps the
            // default style.
            mCouponValueTv.setText(info.detract_amount + "元");
            SpannableString spannableString = new SpannableString(mCouponValueTv.getText());
            spannableString.setSpan(new AbsoluteSizeSpan(30, true), 0, String.valueOf(info.detract_amount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置字体大小 true表示前面的数字单位为dp
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(info.detract_amount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mCouponValueTv.setText(spannableString);
            mCouponTitleTv.setText(info.title);
            mCouponSelectCb.setChecked(false);

            mCouponValidityTimeTv.setText(info.start_time + "-" + info.stop_time);
            mCouponExpiringTv.setVisibility(View.GONE);

            // A fresh pair of animations is loaded on every bind. fillAfter keeps the arrow at its
            // end pose after the animation finishes.
            Animation mAnimationExpand = AnimationUtils.loadAnimation(rootView.getContext(), 2131231603);
            Animation mAnimationCollapse = AnimationUtils.loadAnimation(rootView.getContext(), 2131231604);
            mAnimationExpand.setFillAfter(true);
            mAnimationCollapse.setFillAfter(true);
            mCouponRemarkTv.setText(info.remark);
            mCouponRemarkTv.setMaxLines(1);
            // This removes any arrow pose left over from a previously bound coupon, matching the
            // one-line reset just above.
            mCouponMoreRemarkIv.clearAnimation();
            if (StringUtils.isEmpty(info.remark)) {
                mCouponDownLl.setVisibility(View.GONE);
                mCouponDotView.setVisibility(View.GONE);
            } else {
                mCouponDownLl.setVisibility(View.VISIBLE);
                mCouponDotView.setVisibility(View.VISIBLE);
            }
            // The line count is only known after layout, so the arrow is shown or hidden once the
            // text view has been laid out. Remarks that fit on one line get no arrow.
            mCouponRemarkTv.post(() -> {
                if (mCouponRemarkTv.getLineCount() <= 1) {
                    mCouponMoreRemarkIv.setVisibility(View.GONE);
                } else {
                    mCouponMoreRemarkIv.setVisibility(View.VISIBLE);
                }
            });
            if (info.shop_info != null) {
                mCouponTypeTv.setText(info.shop_info.shop_name);
            }
            // When assume is 1, this fixed label replaces any shop name set just above.
            if (info.assume == 1) {
                mCouponTypeTv.setText("示例平台券");
            }
            if (!TextUtils.isEmpty(info.type_desc)) {
                mUseScopeTv.setText(info.type_desc);
                // type_id 1 and any unlisted id get the same colour. Ids 2 and 3 each get their
                // own colour.
                switch (info.type_id) {
                    case 1:
                        mUseScopeTv.setTextColor(mUseScopeTv.getResources().getColor(2131100032));
                        break;
                    case 2:
                        mUseScopeTv.setTextColor(mUseScopeTv.getResources().getColor(2131099899));
                        break;
                    case 3:
                        mUseScopeTv.setTextColor(mUseScopeTv.getResources().getColor(2131099901));
                        break;
                    default:
                        mUseScopeTv.setTextColor(mUseScopeTv.getResources().getColor(2131100032));
                        break;
                }
            } else {
                // Text is cleared so that a recycled row does not keep the previous coupon's scope
                // text.
                mUseScopeTv.setText("");
            }
            mCouponMoreRemarkIv.setOnClickListener(v -> {
                // A maximum of 1 line means the remark is collapsed. Tapping the arrow toggles
                // between one line and unlimited lines, and plays the matching animation.
                if (mCouponRemarkTv.getMaxLines() == 1) {
                    mCouponRemarkTv.setMaxLines(Integer.MAX_VALUE);
                    mCouponMoreRemarkIv.setAnimation(mAnimationExpand);
                    mCouponMoreRemarkIv.startAnimation(mAnimationExpand);

                } else {
                    mCouponRemarkTv.setMaxLines(1);
                    mCouponMoreRemarkIv.setAnimation(mAnimationCollapse);
                    mCouponMoreRemarkIv.startAnimation(mAnimationCollapse);
                }
            });
            switch (status) {
                case "未使用":
                    mCouponStateIv.setVisibility(View.GONE);
                    // Only coupons with assume == 2 get the use button. Its click logs the coupon
                    // and its shop, then opens goods-list type 6 filtered by this coupon, with
                    // sorting requested. The current screen's class name is given as the origin.
                    if (info.assume == 2) {
                        mTvToUse.setVisibility(View.VISIBLE);
                        mTvToUse.setOnClickListener(v -> {
                            ServiceLocator.get(AnalyticsService.class).trackCouponClick(info.coupon_id, info.shop_info.shop_id, "my_coupon_list");
                            GoodsListEntryParams startParams = new GoodsListEntryParams().setListType(6)
                                    .setCoupon_id(info.coupon_id)
                                    .setTitle(info.title)
                                    .setNeed_sort(1);
                            Router.start(itemView.getContext().getClass().getSimpleName(), startParams);
                        });

                    } else {
                        // The button is hidden explicitly because a recycled row may still show it
                        // from an assume == 2 coupon.
                        mTvToUse.setVisibility(View.GONE);
                    }

                    break;
                case "不可用":
                    mCouponStateIv.setImageResource(2131690141);
                    // In this mode a tap only records an analytics event. The row cannot be
                    // selected.
                    rootView.setOnClickListener(v -> {
                        ServiceLocator.get(AnalyticsService.class).track("order_coupon_disable_card", info.coupon_id);
                    });
                    break;
                case "可使用":
                    // The coupon matching selectedVid starts checked. The others stay unchecked
                    // because of the reset at the start of bind.
                    if (selectedVid.equals(info.coupon_vid)) {
                        mCouponSelectCb.setChecked(true);
                    }
                    mCouponSelectCb.setVisibility(View.VISIBLE);
                    mCouponStateIv.setVisibility(View.GONE);
                    // A tap picks this coupon: the row's context must be an Activity. The coupon
                    // and shopId go back as its result, and the Activity finishes.
                    rootView.setOnClickListener(v -> {
                        mCouponSelectCb.setChecked(true);
                        Intent intent = new Intent();
                        intent.putExtra("COUPON_INFO", info);
                        intent.putExtra("shop_id", shopId);
                        ((Activity) v.getContext()).setResult(Activity.RESULT_OK, intent);
                        ((Activity) v.getContext()).finish();
                    });
                    // Remarks are always hidden in this mode, overriding the remark visibility set
                    // earlier in bind.
                    mCouponDownLl.setVisibility(View.GONE);
                    mCouponDotView.setVisibility(View.GONE);
                    break;
                // "已使用" and "已过期" apply the same greyed colours and backgrounds and differ only in
                // the state icon.
                case "已使用":
                    mCouponStateIv.setImageResource(2131690142);
                    mCouponUpRl.setBackground(rootView.getResources().getDrawable(2131689522));
                    mCouponValueTv.setTextColor(rootView.getResources().getColor(2131099994));
                    mCouponTitleTv.setTextColor(rootView.getResources().getColor(2131099994));
                    mCouponValidityTimeTv.setTextColor(rootView.getResources().getColor(2131099994));
                    mCouponRemarkTv.setTextColor(rootView.getResources().getColor(2131099994));
                    mCouponDownLl.setBackgroundResource(2131689521);
                    mCouponMoreRemarkIv.setImageResource(2131690138);

                    mUseScopeTv.setTextColor(rootView.getResources().getColor(2131099994));
                    mCouponTypeTv.setTextColor(rootView.getResources().getColor(2131099994));
                    break;
                case "已过期":
                    mCouponStateIv.setImageResource(2131690140);
                    mCouponUpRl.setBackground(rootView.getResources().getDrawable(2131689522));
                    mCouponValueTv.setTextColor(rootView.getResources().getColor(2131099994));
                    mCouponTitleTv.setTextColor(rootView.getResources().getColor(2131099994));
                    mCouponValidityTimeTv.setTextColor(rootView.getResources().getColor(2131099994));
                    mCouponRemarkTv.setTextColor(rootView.getResources().getColor(2131099994));
                    mCouponDownLl.setBackgroundResource(2131689521);
                    mCouponMoreRemarkIv.setImageResource(2131690138);

                    mUseScopeTv.setTextColor(rootView.getResources().getColor(2131099994));
                    mCouponTypeTv.setTextColor(rootView.getResources().getColor(2131099994));
                    break;
            }


        }
    }

    /**
     * This holder is used for the banner row at position 0 and carries no data.
     */
    static class EmptyViewHolder2 extends RecyclerView.ViewHolder {

        private EmptyViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The banner layout is inflated without attaching it, the same way as coupon rows.
         */
        public static EmptyViewHolder2 create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(2131559237, parent, false);
            return new EmptyViewHolder2(view);
        }
    }

    /**
     * The new coupon goes to index 0 without re-sorting. With the banner it shows at position 1,
     * and every row is redrawn.
     */
    public void addCoupon(CouponInfo info) {
        coupons.add(0, info);
        notifyDataSetChanged();
    }
}
