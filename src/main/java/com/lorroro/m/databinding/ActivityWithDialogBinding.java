/*
 * Binds the dialog-style layout. Its FrameLayout root is also exposed as flBase, and it holds two
 * HhzImageView banners, a close ImageView, two RelativeLayout containers, a LinearLayout button
 * row, two button TextViews, and title and description TextViews. inflate loads the layout
 * detached, adds it to a parent if asked, and calls bind, which checks ten children in a fixed
 * order and throws on the first one missing. Because flBase is taken from the root itself, it is
 * never looked up and can never be the reported missing id.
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
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Eleven public views plus the root, where rootView and flBase refer to the same object.
 */
public final class ActivityWithDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Same instance as rootView, so changes made through either reference affect the one root
     * view.
     */
    @NonNull
    public final FrameLayout flBase;
    @NonNull
    public final HhzImageView ivBanner;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final HhzImageView ivInnerBanner;
    @NonNull
    public final LinearLayout llButton;
    @NonNull
    public final RelativeLayout rlBase;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final TextView tvButtonL;
    @NonNull
    public final TextView tvButtonR;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    private ActivityWithDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBase, @NonNull HhzImageView ivBanner, @NonNull ImageView ivClose, @NonNull HhzImageView ivInnerBanner, @NonNull LinearLayout llButton, @NonNull RelativeLayout rlBase, @NonNull RelativeLayout rlContent, @NonNull TextView tvButtonL, @NonNull TextView tvButtonR, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flBase = flBase;
        this.ivBanner = ivBanner;
        this.ivClose = ivClose;
        this.ivInnerBanner = ivInnerBanner;
        this.llButton = llButton;
        this.rlBase = rlBase;
        this.rlContent = rlContent;
        this.tvButtonL = tvButtonL;
        this.tvButtonR = tvButtonR;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that is also exposed as flBase.
        return this.rootView;
    }

    @NonNull
    public static ActivityWithDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens after inflating, so parent may be null only when attachToParent is
        // false.
        View root = inflater.inflate(R.layout.activity_with_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to FrameLayout before any lookup runs. A root of another type therefore
     * fails with ClassCastException before any missing-view check.
     */
    @NonNull
    public static ActivityWithDialogBinding bind(@NonNull View rootView) {
        // The root view doubles as the flBase view
        FrameLayout flBase = (FrameLayout) rootView;
        // id starts at the first real lookup and advances as each view is found. If everything
        // through rl_base is present but rl_content is missing, id is R.id.rl_content when the
        // nested ifs fall through to the throw.
        int id = R.id.ivBanner;
        HhzImageView ivBanner = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivBanner);
        if (ivBanner != null) {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
            if (ivClose != null) {
                id = R.id.ivInnerBanner;
                HhzImageView ivInnerBanner = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivInnerBanner);
                if (ivInnerBanner != null) {
                    id = R.id.ll_button;
                    LinearLayout llButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_button);
                    if (llButton != null) {
                        id = R.id.rl_base;
                        RelativeLayout rlBase = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_base);
                        if (rlBase != null) {
                            id = R.id.rl_content;
                            RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_content);
                            if (rlContent != null) {
                                id = R.id.tvButtonL;
                                TextView tvButtonL = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvButtonL);
                                if (tvButtonL != null) {
                                    id = R.id.tvButtonR;
                                    TextView tvButtonR = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvButtonR);
                                    if (tvButtonR != null) {
                                        id = R.id.tvDesc;
                                        TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesc);
                                        if (tvDesc != null) {
                                            id = R.id.tvTitle;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                            if (tvTitle != null) {
                                                // flBase is passed twice: once as the root and once
                                                // as the public flBase field.
                                                ActivityWithDialogBinding activityWithDialogBinding = new ActivityWithDialogBinding(flBase, flBase, ivBanner, ivClose, ivInnerBanner, llButton, rlBase, rlContent, tvButtonL, tvButtonR, tvDesc, tvTitle);
                                                return activityWithDialogBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
