package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.lib.widget.ShadowLinearLayout;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.brand.weight.BrandDetailView;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Holds the views of R.layout.activity_brand_detail. Field names differ from the layout IDs:
 * shopContainer is R.id.clShop, headPicImage is R.id.hivHeadPic and shopLayout is R.id.llShop.
 * Renaming an ID means changing its lookup in bind.
 */
public final class ActivityBrandDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final BrandDetailView brandDetail;

    @NonNull
    public final ShadowLinearLayout shopContainer;

    @NonNull
    public final HhzImageView headPicImage;

    @NonNull
    public final LinearLayout shopLayout;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final SimpleDraweeView shopIcon;

    @NonNull
    public final View transView;

    @NonNull
    public final TextView shopNameText;

    private ActivityBrandDetailBinding(@NonNull ConstraintLayout rootView, @NonNull BrandDetailView brandDetailView,
            @NonNull ShadowLinearLayout clShop, @NonNull HhzImageView hivHeadPic, @NonNull LinearLayout llShop,
            @NonNull HHZLoadingView loadingView, @NonNull SimpleDraweeView sdvShopIcon, @NonNull View transView,
            @NonNull TextView tvShopName) {
        this.root = rootView;
        this.brandDetail = brandDetailView;
        this.shopContainer = clShop;
        this.headPicImage = hivHeadPic;
        this.shopLayout = llShop;
        this.loadingView = loadingView;
        this.shopIcon = sdvShopIcon;
        this.transView = transView;
        this.shopNameText = tvShopName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching happens
        // below, so the view is added at most once.
        View root = inflater.inflate(R.layout.activity_brand_detail, parent, false);
        // parent may be null only when attachToParent is false, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrandDetailBinding bind(@NonNull View rootView) {
        // Resolve each required child; break out with the ID of the first one missing.
        int id;
        // Stops at the first absent child in this order, so each call reports a single missing ID
        // even if several are gone.
        missingId: {
            id = R.id.brandDetailView;
            BrandDetailView brandDetailView = ViewBindings.findChildViewById(rootView, id);
            if (brandDetailView == null) {
                break missingId;
            }

            id = R.id.clShop;
            ShadowLinearLayout clShop = ViewBindings.findChildViewById(rootView, id);
            if (clShop == null) {
                break missingId;
            }

            id = R.id.hivHeadPic;
            HhzImageView hivHeadPic = ViewBindings.findChildViewById(rootView, id);
            if (hivHeadPic == null) {
                break missingId;
            }

            id = R.id.llShop;
            LinearLayout llShop = ViewBindings.findChildViewById(rootView, id);
            if (llShop == null) {
                break missingId;
            }

            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.sdvShopIcon;
            SimpleDraweeView sdvShopIcon = ViewBindings.findChildViewById(rootView, id);
            if (sdvShopIcon == null) {
                break missingId;
            }

            id = R.id.transView;
            // Typed as a plain View, so a view of any type with this ID passes the check.
            View transView = ViewBindings.findChildViewById(rootView, id);
            if (transView == null) {
                break missingId;
            }

            id = R.id.tvShopName;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            // Requires the inflated root to be a ConstraintLayout, otherwise this throws
            // ClassCastException.
            return new ActivityBrandDetailBinding((ConstraintLayout) rootView, brandDetailView, clShop, hivHeadPic,
                    llShop, loadingView, sdvShopIcon, transView, tvShopName);
        }
        // id is the last value assigned before the break, which is the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
