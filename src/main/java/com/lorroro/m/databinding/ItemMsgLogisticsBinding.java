/*
 * Binds the item_msg_logistics layout: a LinearLayout root with an HhzImageView, two
 * RelativeLayout containers and four TextViews. The inflate overloads create the tree and hand it
 * to bind, which looks up the seven children in a fixed order. The first absent child stops the
 * search and its field name goes into a NullPointerException. The constructor is private and only
 * bind calls it, so a returned binding never holds a null view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMsgLogisticsBinding implements ViewBinding {
    @NonNull
    public final HhzImageView goodsImage;
    @NonNull
    public final RelativeLayout linShopcatProduct;
    @NonNull
    public final RelativeLayout rlDetail;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUTime;

    private ItemMsgLogisticsBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView goodsImage, @NonNull RelativeLayout linShopcatProduct, @NonNull RelativeLayout rlDetail, @NonNull TextView tvRemark, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvUTime) {
        this.rootView = rootView;
        this.goodsImage = goodsImage;
        this.linShopcatProduct = linShopcatProduct;
        this.rlDetail = rlDetail;
        this.tvRemark = tvRemark;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvUTime = tvUTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMsgLogisticsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMsgLogisticsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so that LayoutParams of the parent's type are built from the
        // XML; attaching is left to the check below.
        View root = layoutInflater.inflate(R.layout.item_msg_logistics, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgLogisticsBinding bind(@NonNull View view) {
        String missingId;
        // Lookups run in the order of the fields. For example, if goods_image and
        // lin_shopcat_product are found but rl_detail is not, the remaining four lookups are
        // skipped and missingId becomes "rlDetail".
        HhzImageView goodsImage = (HhzImageView) view.findViewById(R.id.goods_image);
        if (goodsImage != null) {
            RelativeLayout linShopcatProduct = (RelativeLayout) view.findViewById(R.id.lin_shopcat_product);
            if (linShopcatProduct != null) {
                RelativeLayout rlDetail = (RelativeLayout) view.findViewById(R.id.rl_detail);
                if (rlDetail != null) {
                    TextView tvRemark = (TextView) view.findViewById(R.id.tv_remark);
                    if (tvRemark != null) {
                        TextView tvSubTitle = (TextView) view.findViewById(R.id.tv_sub_title);
                        if (tvSubTitle != null) {
                            // tv_title resolves from com.lorroro.base.R, not from this module's R.
                            TextView tvTitle = (TextView) view.findViewById(com.lorroro.base.R.id.tv_title);
                            if (tvTitle != null) {
                                // This is the last of the seven lookups; reaching the constructor
                                // means every earlier one returned a view.
                                TextView tvUTime = (TextView) view.findViewById(R.id.tv_u_time);
                                if (tvUTime != null) {
                                    // The passed view becomes the root and is cast to
                                    // LinearLayout, which throws ClassCastException for any other
                                    // root type.
                                    return new ItemMsgLogisticsBinding((LinearLayout) view, goodsImage, linShopcatProduct, rlDetail, tvRemark, tvSubTitle, tvTitle, tvUTime);
                                }
                                missingId = "tvUTime";
                            } else {
                                missingId = "tvTitle";
                            }
                        } else {
                            missingId = "tvSubTitle";
                        }
                    } else {
                        missingId = "tvRemark";
                    }
                } else {
                    missingId = "rlDetail";
                }
            } else {
                missingId = "linShopcatProduct";
            }
        } else {
            missingId = "goodsImage";
        }
        // This is the only failure exit. The message carries the Java field name held in
        // missingId, not the XML ID, for example "Missing required view with ID: tvUTime".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
