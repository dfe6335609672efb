/*
 * Shows a designer company's area, profile and an optional coupon in one RecyclerView row. The
 * public constructor first binds the @BindView fields to the item view with ButterKnife and only
 * then attaches the two click listeners, because the fields are null until binding. bind may be
 * called again each time the row is reused. It writes text only for the data it is given and
 * always sets the coupon's visibility.
 */
package com.lorroro.m.ui.viewHolder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.HZUserInfo;
import com.entity.PersonHotContentEntity;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class UserCenterDesignerCompanyInfoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each field is filled from the view with the id in its annotation; the ids match the lookups
     * in UserCenterDesignerCompanyInfoViewHolder$$ViewBinder.
     */
    @BindView(R.id.tv_area_title)
    TextView tvAreaTitle;
    @BindView(R.id.tv_area_content)
    TextView tvAreaContent;
    @BindView(R.id.tv_decorate_title)
    TextView tvDecorateTitle;
    @BindView(R.id.tv_decorate_content)
    TextView tvDecorateContent;
    @BindView(R.id.tv_introduce_title)
    TextView tvIntroduceTitle;
    @BindView(R.id.tv_introduce_content)
    TextView tvIntroduceContent;
    @BindView(R.id.tv_money_sign)
    TextView tvMoneySign;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_house_coupon_name)
    TextView tvHouseCouponName;
    @BindView(R.id.tv_house_coupon_desc)
    TextView tvHouseCouponDesc;
    @BindView(R.id.cl_coupon)
    ConstraintLayout clCoupon;
    @BindView(R.id.tv_service_info)
    TextView tvServiceInfo;
    @BindView(R.id.ll_service_info)
    LinearLayout llServiceInfo;
    @BindView(R.id.rl_service_info)
    RelativeLayout rlServiceInfo;
    @BindView(R.id.tv_house_coupon_title)
    TextView tvHouseCouponTitle;
    @BindView(R.id.iv_banner)
    HhzImageView ivBanner;
    @BindView(R.id.iv_house_coupon)
    ImageView ivHouseCoupon;

    protected UserCenterDesignerCompanyInfoViewHolder() {
        super(null);
    }

    /** The service row opens the service info; the coupon asks for a reservation. */
    public UserCenterDesignerCompanyInfoViewHolder(View itemView, View.OnClickListener infoListener, View.OnClickListener couponListener) {
        super(itemView);
        // Must run before the two listener lines, since rlServiceInfo and clCoupon are null until
        // ButterKnife fills them.
        ButterKnife.bind(this, itemView);
        rlServiceInfo.setOnClickListener(infoListener);
        clCoupon.setOnClickListener(couponListener);
    }

    /** The coupon shows only when the company has one. */
    public void bind(HZUserInfo userInfo, HZUserInfo.DesignerCompanyCoupon coupon, PersonHotContentEntity.CouponData couponData) {
        // With a null userInfo the area and profile keep whatever text they last held, which in a
        // reused row is the previous item's text.
        if (userInfo != null) {
            tvAreaContent.setText(userInfo.area);
            tvIntroduceContent.setText(userInfo.profile);
        }
        // Visibility is set on every call, so a reused row that showed a coupon hides it again
        // when couponData is null.
        clCoupon.setVisibility(couponData == null ? View.GONE : View.VISIBLE);
        if (couponData != null) {
            // Only the amount and description are set; the coupon title, name and image keep
            // whatever they already held.
            tvMoney.setText(couponData.coupon_amount);
            tvHouseCouponDesc.setText(couponData.coupon_desc);
        }
    }
}
