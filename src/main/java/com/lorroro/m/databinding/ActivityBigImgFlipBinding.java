/*
 * Binds the activity_big_img_flip layout: a FrameLayout root with a title bar, title text, back,
 * delete and more images, and a ScaleViewPager. The inflate overloads inflate the layout and pass
 * its root to bind. bind finds each of the six children by ID and constructs the binding only when
 * all are present. Otherwise it throws and names the first absent ID. The pager is the one field
 * whose type comes from outside the app's own packages.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.ScaleViewPager;
import com.lorroro.m.R;

public final class ActivityBigImgFlipBinding implements ViewBinding {
    /**
     * Returned by getRoot as a FrameLayout, the same type bind casts the root to.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Each ImageView field needs an ImageView, or a subclass, in the layout under its ID; another
     * class makes bind throw ClassCastException.
     */
    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * The pager type comes from com.lorroro.lib.widget, so the layout must declare that exact class
     * or a subclass under this ID.
     */
    @NonNull
    public final ScaleViewPager vpBigImg;

    /**
     * Private, so every instance comes from bind with all six children already found.
     */
    private ActivityBigImgFlipBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
                                      @NonNull ImageView ivDelete, @NonNull ImageView ivMore,
                                      @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvTitle,
                                      @NonNull ScaleViewPager vpBigImg) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivMore = ivMore;
        this.rlTitleBar = rlTitleBar;
        this.tvTitle = tvTitle;
        this.vpBigImg = vpBigImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBigImgFlipBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's XML layout params are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBigImgFlipBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root rather than parent; parent, when given, still
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_big_img_flip, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBigImgFlipBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block.
        int id;
        // id is set before each search, so a break leaves it on the failing ID. For example, if
        // ivMore and vpBigImg are both absent, ivMore is reported.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Checked last, so it is reported only when all five views before it were found.
            id = R.id.vpBigImg;
            ScaleViewPager vpBigImg = ViewBindings.findChildViewById(rootView, id);
            if (vpBigImg == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout.
            return new ActivityBigImgFlipBinding((FrameLayout) rootView, ivBack, ivDelete, ivMore, rlTitleBar,
                    tvTitle, vpBigImg);
        }
        // Only reached through a break; the resource name makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
