/*
 * Shows a list of coupons in a RecyclerView, with styling and click handling set by a status
 * string fixed at construction. For two statuses the constructor sorts the caller's list in place.
 * For "不可用" it adds a leading tips row, which shifts every coupon down one adapter position.
 * onCreateViewHolder picks a tips holder or a coupon holder by view type, and onBindViewHolder
 * maps the adapter position back to a list index before CouponViewHolder.bind fills the card. For
 * "可使用" a tap returns the picked coupon to the calling Activity and finishes it.
 */
package com.lorroro.m.ui.trade.mall.coupon;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.CouponInfo;
import com.entity.GoodsListEntryParams;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentCouponItemListBinding;
import com.lorroro.m.router.Router;
import com.lorroro.mobile.utils.TimeUtils;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CouponListAdapter extends RecyclerView.Adapter {
    /**
     * View type for the tips row. It differs from the default type 0 that the base class returns,
     * which keeps the two holders apart.
     */
    public static final int TYPE_TIPS = 3333;
    /**
     * The same list object the caller passed in, so the in-place sort and addCoupon changes are
     * visible to anyone else holding it.
     */
    private List<CouponInfo> coupons;
    /**
     * Chosen once. It drives the sorting, the tips row and every branch of the per-card switch in
     * bind.
     */
    private String status;
    /**
     * Compared with each coupon's coupon_vid under "可使用" to pre-check the current choice.
     */
    private String selectedCouponVid;
    /**
     * Only carried back in the result intent when a coupon is picked.
     */
    private String shopId;
    /**
     * True only for "不可用", where it adds one row at position 0.
     */
    private boolean showTips;

    /**
     * status must not be null, because a switch on a null String throws a NullPointerException.
     */
    public CouponListAdapter(List<CouponInfo> coupons, String status, String selectedCouponVid, String shopId) {
        this.selectedCouponVid = selectedCouponVid;
        this.coupons = coupons;
        this.status = status;
        this.shopId = shopId;
        // Under "可使用", Double.compare(o2, o1) puts the larger detract_amount first: amounts 5 and
        // 20 end up as 20 then 5. Other statuses keep the caller's order.
        switch (status) {
            case "可使用":
                // 金额由高到低
                Collections.sort(coupons, (o1, o2) -> Double.compare(o2.detract_amount, o1.detract_amount));
                break;
            case "未使用":
                // Orders by stop_time parsed with the pattern yyyy.MM.dd, latest first. If o1
                // parses to 100 and o2 to 200, Long.compare(200, 100) is positive, so o1 goes
                // after o2.
                Collections.sort(coupons, (o1, o2) -> {
                    long stop1 = TimeUtils.parseUtcTime("yyyy.MM.dd", o1.stop_time);
                    long stop2 = TimeUtils.parseUtcTime("yyyy.MM.dd", o2.stop_time);
                    return Long.compare(stop2, stop1);
                });
                break;
            case "不可用":
                showTips = true;
                break;
        }
    }

    public List<CouponInfo> getCoupons() {
        return coupons;
    }

    @Override
    public int getItemCount() {
        // Adds one extra row when tips are shown, so 3 coupons give 4 rows.
        return coupons.size() + (showTips ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The tips row is always the first row.
        if (showTips && position == 0) {
            return TYPE_TIPS;
        }
        // The base implementation returns 0, which every coupon card uses.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Undoes the tips offset: with tips on, adapter position 2 reads coupons index 1. For the
        // tips row the index becomes -1, but the instanceof check below skips it.
        if (showTips) {
            position--;
        }

        if (holder instanceof CouponViewHolder) {
            ((CouponViewHolder) holder).bind(coupons.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TIPS) {
            return TipsViewHolder.create(parent);
        }

        // Passes parent with attachToRoot false, so the card gets the parent's layout params while
        // RecyclerView does the attaching.
        FragmentCouponItemListBinding binding = FragmentCouponItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CouponViewHolder(binding);
    }

    /**
     * An inner, non-static class, so bind can read the adapter's status, selectedCouponVid and
     * shopId.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public FragmentCouponItemListBinding binding;

        public CouponViewHolder(FragmentCouponItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // These two views are hidden once per holder; bind sets their text and colour but not
            // their visibility. Each setVisibility call is paired with a VdsAgent call that
            // reports the same change.
            binding.couponTypeTv.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.couponTypeTv, View.GONE);
            binding.useScopeTv.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.useScopeTv, View.GONE);
        }

        /**
         * A holder may last have shown another coupon, so bind first resets the shared parts:
         * value text, checkbox, expiry label, remark lines and arrow. The status switch at the end
         * then adds the per-status look and click handlers.
         */
        public void bind(CouponInfo coupon) {
            binding.couponValueTv.setText(coupon.detract_amount + "元");
            SpannableString spannableString = new SpannableString(binding.couponValueTv.getText());
            // The text is the amount followed by 元, and String.valueOf yields the same digits as
            // the concatenation, so both spans cover only the number. If the amount prints as
            // 12.5, characters 0 to 4 become 30dp and bold, and 元 keeps the view's own size.
            spannableString.setSpan(new AbsoluteSizeSpan(30, true), 0, String.valueOf(coupon.detract_amount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(coupon.detract_amount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.couponValueTv.setText(spannableString);
            binding.couponTitleTv.setText(coupon.title);
            // Cleared here so a recycled card does not stay checked; "可使用" re-checks the selected
            // coupon further down.
            binding.couponSelectCb.setChecked(false);

            binding.couponValidityTimeTv.setText(coupon.start_time + "-" + coupon.stop_time);

            binding.couponExpiringTv.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.couponExpiringTv, View.GONE);

            // Both animations are loaded fresh on each bind and captured by the remark click
            // listener below.
            Animation rotateOutAnim = AnimationUtils.loadAnimation(binding.getRoot().getContext(), R.drawable.rotate_0_to_180_anim);
            Animation rotateInAnim = AnimationUtils.loadAnimation(binding.getRoot().getContext(), R.drawable.rotate_180_to_360_anim);
            // Fill-after keeps the arrow at its rotated angle when each animation ends.
            rotateOutAnim.setFillAfter(true);
            rotateInAnim.setFillAfter(true);
            binding.couponRemarkTv.setText(coupon.remark);
            binding.couponRemarkTv.setMaxLines(1);
            // Drops any rotation left from a previously bound coupon, matching the single-line
            // remark set just above.
            binding.couponMoreRemarkIv.clearAnimation();
            // With no remark, the fold-out area and its dot are hidden; "可使用" hides them in every
            // case further down.
            if (StringUtils.isEmpty((CharSequence) coupon.remark)) {
                binding.couponDownLl.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.couponDownLl, View.GONE);
                binding.couponDotView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.couponDotView, View.GONE);
            } else {
                binding.couponDownLl.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.couponDownLl, View.VISIBLE);
                binding.couponDotView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.couponDotView, View.VISIBLE);
            }

            // The line count is only known after the text is laid out, so the arrow's visibility
            // is decided in a posted runnable.
            binding.couponRemarkTv.post(() -> {
                if (binding.couponRemarkTv.getLineCount() <= 1) {
                    binding.couponMoreRemarkIv.setVisibility(View.GONE);
                } else {
                    binding.couponMoreRemarkIv.setVisibility(View.VISIBLE);
                }
            });

            if (coupon.shop_info != null) {
                binding.useScopeTv.setText(coupon.shop_info.shop_name);
            }
            // Runs after the shop name, so when both apply the fixed label for assume 1 wins.
            if (coupon.assume == 1) {
                binding.useScopeTv.setText("示例平台券");
            }

            // With no type_desc the text is cleared, so a recycled card shows no old label.
            if (!TextUtils.isEmpty(coupon.type_desc)) {
                binding.couponTypeTv.setText(coupon.type_desc);
                // Type 1 and unknown ids share mall_price_color; types 2 and 3 get their own
                // colours.
                switch (coupon.type_id) {
                    case 1:
                        binding.couponTypeTv.setTextColor(binding.couponTypeTv.getResources().getColor(R.color.mall_price_color));
                        break;
                    case 2:
                        binding.couponTypeTv.setTextColor(binding.couponTypeTv.getResources().getColor(R.color.coupon_assume));
                        break;
                    case 3:
                        binding.couponTypeTv.setTextColor(binding.couponTypeTv.getResources().getColor(R.color.coupon_category_assume));
                        break;
                    default:
                        binding.couponTypeTv.setTextColor(binding.couponTypeTv.getResources().getColor(R.color.mall_price_color));
                        break;
                }
            } else {
                binding.couponTypeTv.setText("");
            }

            // maxLines serves as the fold state, where 1 means collapsed. A tap on a collapsed
            // remark expands it to unlimited lines and plays the out animation; otherwise it
            // collapses back to one line and plays the in animation.
            binding.couponMoreRemarkIv.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (binding.couponRemarkTv.getMaxLines() == 1) {
                    binding.couponRemarkTv.setMaxLines(Integer.MAX_VALUE);
                    binding.couponMoreRemarkIv.setAnimation(rotateOutAnim);
                    binding.couponMoreRemarkIv.startAnimation(rotateOutAnim);
                } else {
                    binding.couponRemarkTv.setMaxLines(1);
                    binding.couponMoreRemarkIv.setAnimation(rotateInAnim);
                    binding.couponMoreRemarkIv.startAnimation(rotateInAnim);
                }
            });
            // Statuses not listed here get only the shared setup above.
            switch (status) {
                case "未使用":
                    binding.couponStateIv.setVisibility(View.GONE);
                    // Only coupons with assume 2 get a use button; the others hide it so a button
                    // from a recycled card does not linger.
                    if (coupon.assume == 2) {
                        binding.toUseTv.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(binding.toUseTv, View.VISIBLE);
                        binding.toUseTv.setOnClickListener(v -> {
                            VdsAgent.lambdaOnClick(v);
                            AnalysisProxyFactory.create3(AnalysisAPI.class).clickUseCoupon(coupon.coupon_id, coupon.shop_info.shop_id, "my_coupon_list");
                            // Logs the click, then opens a goods list of type 6 built from this
                            // coupon's id and title with need_sort 1. The host's simple class name
                            // is passed as the source.
                            GoodsListEntryParams params = new GoodsListEntryParams().setListType(6).setCoupon_id(coupon.coupon_id).setTitle(coupon.title).setNeed_sort(1);
                            Router.openGoodsList(itemView.getContext().getClass().getSimpleName(), params);
                        });
                    } else {
                        binding.toUseTv.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(binding.toUseTv, View.GONE);
                    }
                    break;

                case "已使用":
                    // "已使用" and "已过期" apply the same grey styling and differ only in the stamp
                    // icon.
                    binding.couponStateIv.setImageResource(R.mipmap.icon_coupon_used);
                    binding.couponUpRl.setBackground(binding.getRoot().getResources().getDrawable(R.mipmap.bg_coupon_gray));
                    binding.couponValueTv.setTextColor(binding.getRoot().getResources().getColor(R.color.hint_color));
                    binding.couponTitleTv.setTextColor(binding.getRoot().getResources().getColor(R.color.hint_color));
                    binding.couponValidityTimeTv.setTextColor(binding.getRoot().getResources().getColor(R.color.hint_color));
                    binding.couponRemarkTv.setTextColor(binding.getRoot().getResources().getColor(R.color.hint_color));
                    binding.couponDownLl.setBackgroundResource(R.mipmap.bg_coupon_down_gray);
                    binding.couponMoreRemarkIv.setImageResource(R.mipmap.icon_coupon_more_remark);
                    binding.couponTypeTv.setTextColor(binding.getRoot().getResources().getColor(R.color.hint_color));
                    binding.useScopeTv.setTextColor(binding.getRoot().getResources().getColor(R.color.hint_color));
                    break;

                case "已过期":
                    binding.couponStateIv.setImageResource(R.mipmap.icon_coupon_overdue);
                    binding.couponUpRl.setBackground(binding.getRoot().getResources().getDrawable(R.mipmap.bg_coupon_gray));
                    binding.couponValueTv.setTextColor(binding.getRoot().getResources().getColor(R.color.hint_color));
                    binding.couponTitleTv.setTextColor(binding.getRoot().getResources().getColor(R.color.hint_color));
                    binding.couponValidityTimeTv.setTextColor(binding.getRoot().getResources().getColor(R.color.hint_color));
                    binding.couponRemarkTv.setTextColor(binding.getRoot().getResources().getColor(R.color.hint_color));
                    binding.couponDownLl.setBackgroundResource(R.mipmap.bg_coupon_down_gray);
                    binding.couponMoreRemarkIv.setImageResource(R.mipmap.icon_coupon_more_remark);
                    binding.couponTypeTv.setTextColor(binding.getRoot().getResources().getColor(R.color.hint_color));
                    binding.useScopeTv.setTextColor(binding.getRoot().getResources().getColor(R.color.hint_color));
                    break;

                // Cards in this status keep their normal colours; a tap only logs an analytics
                // event.
                case "不可用":
                    binding.couponStateIv.setImageResource(R.mipmap.icon_coupon_unavailable);
                    binding.getRoot().setOnClickListener(v -> {
                        VdsAgent.lambdaOnClick(v);
                        AnalysisProxyFactory.create3(AnalysisAPI.class).clickObject("order_coupon_disable_card", coupon.coupon_id);
                    });
                    break;

                case "可使用":
                    // selectedCouponVid must be non-null here, because equals is called on it.
                    if (selectedCouponVid.equals(coupon.coupon_vid)) {
                        binding.couponSelectCb.setChecked(true);
                    }
                    binding.couponSelectCb.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(binding.couponSelectCb, View.VISIBLE);
                    binding.couponStateIv.setVisibility(View.GONE);
                    // A tap checks the card, returns the coupon under COUPON_INFO together with
                    // shop_id as RESULT_OK, and finishes the screen. The item's context must be an
                    // Activity for the casts to succeed.
                    binding.getRoot().setOnClickListener(view -> {
                        VdsAgent.lambdaOnClick(view);
                        binding.couponSelectCb.setChecked(true);
                        Intent intent = new Intent();
                        intent.putExtra("COUPON_INFO", coupon);
                        intent.putExtra("shop_id", shopId);

                        ((Activity) view.getContext()).setResult(Activity.RESULT_OK, intent);
                        ((Activity) view.getContext()).finish();
                    });
                    // Remarks are hidden in picking mode, overriding the remark-based visibility
                    // set earlier.
                    binding.couponDownLl.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(binding.couponDownLl, View.GONE);
                    binding.couponDotView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(binding.couponDotView, View.GONE);
                    break;
            }
        }
    }

    public void addCoupon(CouponInfo couponInfo) {
        // Inserts at index 0 without re-sorting; with tips on, the coupon shows at adapter
        // position 1, just under the tips row. notifyDataSetChanged then rebinds every row.
        coupons.add(0, couponInfo);
        notifyDataSetChanged();
    }

    public void setCoupons(List<CouponInfo> coupons) {
        // Only swaps the reference: no sorting, no change to the tips flag and no notify call
        // happen here.
        this.coupons = coupons;
    }


    /**
     * The tips row carries no coupon data, so this holder has no bind logic. The private
     * constructor routes creation through create.
     */
    static class TipsViewHolder extends RecyclerView.ViewHolder {

        private TipsViewHolder(View itemView) {
            super(itemView);
        }

        public static TipsViewHolder create(ViewGroup root) {
            // Inflated with the parent so layout params resolve, but not attached, because
            // RecyclerView attaches item views itself.
            View view = LayoutInflater.from(root.getContext()).inflate(R.layout.item_coupon_tips, root, false);
            return new TipsViewHolder(view);
        }
    }
}
