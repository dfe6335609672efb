/*
 * Gives typed access to the fifteen child views of the item_feed_blindbox layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and hands the new root to bind. bind
 * looks up each child by ID in a fixed order and builds the object only if every lookup succeeds.
 * The first ID that finds no view ends the search, and its resource name is reported in a
 * NullPointerException. Every field is final and is set once by the private constructor, so an
 * instance keeps pointing at the views it was bound to.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.FeedUserInfoView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFeedBlindboxBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is private and exposed only through getRoot, which returns
     * it already typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bgPrize;

    @NonNull
    public final FrameLayout flPrize;

    @NonNull
    public final ImageView ivBgWatermark;

    @NonNull
    public final HhzImageView ivBrand;

    @NonNull
    public final HhzImageView ivGoodsImage;

    @NonNull
    public final RelativeLayout llContent;

    @NonNull
    public final RelativeLayout rlPrize;

    @NonNull
    public final RelativeLayout rlPrizeCoupon;

    @NonNull
    public final RelativeLayout rlPrizebg;

    @NonNull
    public final TextView tvBrand;

    @NonNull
    public final TextView tvGoods;

    @NonNull
    public final TextView tvGoodsValue;

    /**
     * This field is a plain View rather than a TextView, and bind fills it from the resource ID
     * tv_line, not from an ID spelled tvLine.
     */
    @NonNull
    public final View tvLine;

    @NonNull
    public final TextView tvPrizeCoupon;

    @NonNull
    public final FeedUserInfoView userView;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a view, so none
     * of the arguments is null.
     */
    private ItemFeedBlindboxBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgPrize,
            @NonNull FrameLayout flPrize, @NonNull ImageView ivBgWatermark, @NonNull HhzImageView ivBrand,
            @NonNull HhzImageView ivGoodsImage, @NonNull RelativeLayout llContent, @NonNull RelativeLayout rlPrize,
            @NonNull RelativeLayout rlPrizeCoupon, @NonNull RelativeLayout rlPrizebg, @NonNull TextView tvBrand,
            @NonNull TextView tvGoods, @NonNull TextView tvGoodsValue, @NonNull View tvLine,
            @NonNull TextView tvPrizeCoupon, @NonNull FeedUserInfoView userView) {
        this.rootView = rootView;
        this.bgPrize = bgPrize;
        this.flPrize = flPrize;
        this.ivBgWatermark = ivBgWatermark;
        this.ivBrand = ivBrand;
        this.ivGoodsImage = ivGoodsImage;
        this.llContent = llContent;
        this.rlPrize = rlPrize;
        this.rlPrizeCoupon = rlPrizeCoupon;
        this.rlPrizebg = rlPrizebg;
        this.tvBrand = tvBrand;
        this.tvGoods = tvGoods;
        this.tvGoodsValue = tvGoodsValue;
        this.tvLine = tvLine;
        this.tvPrizeCoupon = tvPrizeCoupon;
        this.userView = userView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root's layout_ attributes have no parent to resolve against, and
     * the returned view is not attached to anything.
     */
    @NonNull
    public static ItemFeedBlindboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedBlindboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToRoot set to false even when attaching is requested.
        // The parent is still passed so the inflater can build layout params for the root, and the
        // explicit addView below does the attaching. If attachToParent is true, parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.item_feed_blindbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run against the new root, whether or not it was added to the parent.
        return bind(root);
    }

    @NonNull
    public static ItemFeedBlindboxBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it still names the
        // view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path. The only way to
        // reach the end of the block normally is the return, so the throw below runs only when a
        // view is missing.
        missingId: {
            id = R.id.bgPrize;
            ImageView bgPrize = ViewBindings.findChildViewById(rootView, id);
            if (bgPrize == null) {
                break missingId;
            }

            id = R.id.flPrize;
            FrameLayout flPrize = ViewBindings.findChildViewById(rootView, id);
            if (flPrize == null) {
                break missingId;
            }

            id = R.id.ivBgWatermark;
            ImageView ivBgWatermark = ViewBindings.findChildViewById(rootView, id);
            if (ivBgWatermark == null) {
                break missingId;
            }

            id = R.id.ivBrand;
            HhzImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
            if (ivBrand == null) {
                break missingId;
            }

            id = R.id.ivGoodsImage;
            HhzImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsImage == null) {
                break missingId;
            }

            id = R.id.llContent;
            RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rlPrize;
            RelativeLayout rlPrize = ViewBindings.findChildViewById(rootView, id);
            if (rlPrize == null) {
                break missingId;
            }

            id = R.id.rlPrizeCoupon;
            RelativeLayout rlPrizeCoupon = ViewBindings.findChildViewById(rootView, id);
            if (rlPrizeCoupon == null) {
                break missingId;
            }

            id = R.id.rlPrizebg;
            RelativeLayout rlPrizebg = ViewBindings.findChildViewById(rootView, id);
            if (rlPrizebg == null) {
                break missingId;
            }

            id = R.id.tvBrand;
            TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
            if (tvBrand == null) {
                break missingId;
            }

            id = R.id.tvGoods;
            TextView tvGoods = ViewBindings.findChildViewById(rootView, id);
            if (tvGoods == null) {
                break missingId;
            }

            id = R.id.tvGoodsValue;
            TextView tvGoodsValue = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsValue == null) {
                break missingId;
            }

            id = R.id.tv_line;
            View tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tvPrizeCoupon;
            TextView tvPrizeCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvPrizeCoupon == null) {
                break missingId;
            }

            id = R.id.userView;
            FeedUserInfoView userView = ViewBindings.findChildViewById(rootView, id);
            if (userView == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a LinearLayout; any other type fails
            // here with a ClassCastException, even after all fifteen lookups have succeeded.
            return new ItemFeedBlindboxBinding((LinearLayout) rootView, bgPrize, flPrize, ivBgWatermark, ivBrand,
                    ivGoodsImage, llContent, rlPrize, rlPrizeCoupon, rlPrizebg, tvBrand, tvGoods, tvGoodsValue, tvLine,
                    tvPrizeCoupon, userView);
        }
        // getResourceName turns the numeric ID into its full resource name in package:type/entry
        // form, which is more readable in the error than the integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Suppose ivBrand is absent. The three lookups before it succeed, the one for ivBrand
        // returns null, and the message names the ivBrand ID; the remaining eleven lookups never
        // run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
