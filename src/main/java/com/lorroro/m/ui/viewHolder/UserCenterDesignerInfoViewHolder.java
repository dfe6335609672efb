/*
 * Shows a designer's area, price and profile in one RecyclerView row. The constructor binds the
 * @BindView fields with ButterKnife and then attaches the more and glory click listeners. bind
 * fills the three text views and can be called again on a reused row.
 */
package com.lorroro.m.ui.viewHolder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.HZUserInfo;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class UserCenterDesignerInfoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_area_content)
    TextView mAreaView;
    @BindView(R.id.price_view)
    TextView mPriceView;
    @BindView(R.id.glory_view)
    TextView mGloryView;
    @BindView(R.id.describe_view)
    TextView mDescribeView;
    @BindView(R.id.glory_icon_view)
    ImageView mGloryIconView;
    @BindView(R.id.tv_introduce_content)
    TextView mIntroduceView;
    /**
     * This view is bound by a numeric literal id, which must match the one used for mMoreView in
     * UserCenterDesignerInfoViewHolder$$ViewBinder.
     */
    @BindView(2131365321)
    TextView mMoreView;
    @BindView(R.id.identification_icon_view)
    ImageView mIdentificationIconView;
    @BindView(R.id.identification_view)
    TextView mIdentificationView;
    @BindView(R.id.iv_banner)
    HhzImageView ivBanner;
    @BindView(R.id.fl_glory)
    FrameLayout flGlory;

    protected UserCenterDesignerInfoViewHolder() {
        super(null);
    }

    /** The "more" view opens the service info; the glory row opens the designer's story. */
    public UserCenterDesignerInfoViewHolder(View itemView, View.OnClickListener moreListener, View.OnClickListener gloryListener) {
        super(itemView);
        // The listener lines below depend on this call, since mMoreView and flGlory are null until
        // it fills them.
        ButterKnife.bind(this, itemView);
        mMoreView.setOnClickListener(moreListener);
        flGlory.setOnClickListener(gloryListener);
    }

    public void bind(HZUserInfo userInfo) {
        // A null userInfo leaves every view as it was, which in a reused row means the previous
        // item's values.
        if (userInfo == null) {
            return;
        }
        // Only area, price and profile are written; the glory, describe, identification and banner
        // views keep their existing content.
        mAreaView.setText(userInfo.area);
        mPriceView.setText(userInfo.designer_price);
        mIntroduceView.setText(userInfo.profile);
    }
}
