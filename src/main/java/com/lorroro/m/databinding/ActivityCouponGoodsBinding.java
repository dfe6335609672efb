/*
 * Binds activity_coupon_goods to typed fields for a content frame, a back icon and a title text.
 * inflate builds the view tree and passes its root to bind, which looks the three views up in
 * field order and throws on the first one missing, so a constructed binding has every field
 * non-null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.base.R;

/**
 * Binding for activity_coupon_goods, whose root must be a LinearLayout. The layout id comes from
 * com.lorroro.m.R, while tvTitle's id comes from the imported com.lorroro.base.R.
 */
public final class ActivityCouponGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by a literal int id, the same one ActivityCouponBinding uses for its flContent.
     */
    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    private ActivityCouponGoodsBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContent, @NonNull ImageView ivBack,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.lorroro.m.R.layout.activity_coupon_goods, parent, false);
        // Attaching is kept separate from inflate so that bind receives the layout root; with
        // attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponGoodsBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing.
        String id;
        missingId: {
            FrameLayout flContent = rootView.findViewById(2131362751);
            if (flContent == null) {
                id = "flContent";
                break missingId;
            }
            // Qualified with com.lorroro.m.R because the unqualified R in this class is the base
            // module's.
            ImageView ivBack = rootView.findViewById(com.lorroro.m.R.id.ivBack);
            if (ivBack == null) {
                id = "ivBack";
                break missingId;
            }
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                id = "tvTitle";
                break missingId;
            }
            // The cast throws ClassCastException if bind is given a view that is not a
            // LinearLayout, such as a wrapper ViewGroup whose descendants still hold all three
            // ids.
            return new ActivityCouponGoodsBinding((LinearLayout) rootView, flContent, ivBack,
                    tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
