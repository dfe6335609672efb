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

/**
 * Holder for the item_msg_logistics layout. bind casts the root to LinearLayout, so a layout with
 * any other root type fails there with ClassCastException.
 */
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

    private ItemMsgLogisticsBinding(@NonNull LinearLayout linearLayout, @NonNull HhzImageView hhzImageView, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.goodsImage = hhzImageView;
        this.linShopcatProduct = relativeLayout;
        this.rlDetail = relativeLayout2;
        this.tvRemark = textView;
        this.tvSubTitle = textView2;
        this.tvTitle = textView3;
        this.tvUTime = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMsgLogisticsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_* attributes in the XML are not resolved against any
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMsgLogisticsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false even when a parent is given, so the parent is used only to
        // build layout params.
        View inflate = layoutInflater.inflate(R.layout.item_msg_logistics, viewGroup, false);
        // Adding the view here, rather than inside inflate, means the root returned by the binding
        // is always the inflated view and never the parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemMsgLogisticsBinding bind(@NonNull View view) {
        String str;
        // Views are looked up in a fixed order. The first one that findViewById cannot locate
        // stops the chain and decides the message.
        HhzImageView hhzImageView = (HhzImageView) view.findViewById(R.id.goods_image);
        if (hhzImageView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.lin_shopcat_product);
            if (relativeLayout != null) {
                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.rl_detail);
                if (relativeLayout2 != null) {
                    TextView textView = (TextView) view.findViewById(R.id.tv_remark);
                    if (textView != null) {
                        TextView textView2 = (TextView) view.findViewById(R.id.tv_sub_title);
                        if (textView2 != null) {
                            // tv_title resolves from com.lorroro.base.R, not from this module's R.
                            TextView textView3 = (TextView) view.findViewById(com.lorroro.base.R.id.tv_title);
                            if (textView3 != null) {
                                TextView textView4 = (TextView) view.findViewById(R.id.tv_u_time);
                                if (textView4 != null) {
                                    return new ItemMsgLogisticsBinding((LinearLayout) view, hhzImageView, relativeLayout, relativeLayout2, textView, textView2, textView3, textView4);
                                }
                                str = "tvUTime";
                            } else {
                                str = "tvTitle";
                            }
                        } else {
                            str = "tvSubTitle";
                        }
                    } else {
                        str = "tvRemark";
                    }
                } else {
                    str = "rlDetail";
                }
            } else {
                str = "linShopcatProduct";
            }
        } else {
            str = "goodsImage";
        }
        // The message names the binding field, not the XML ID. For example, a missing tv_u_time
        // reports "tvUTime".
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
