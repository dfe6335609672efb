/*
 * Binds the item_single_row_brand layout: a ConstraintLayout root holding two nested
 * ConstraintLayouts, five HhzImageViews, one ImageView, three TextViews and a TextBanner. The
 * inflate overloads inflate the layout and pass its root to bind, which resolves all twelve
 * children by id in a fixed order and either returns a binding holding them or throws. Once built,
 * every public field is final and non-null, so callers can use the views without checks for as
 * long as the item view lives.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.textbanner.TextBanner;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemSingleRowBrandBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout crlBottom;
    @NonNull
    public final ConstraintLayout crlFans;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final ImageView ivBrandTitle;
    @NonNull
    public final HhzImageView ivIcon1;
    @NonNull
    public final HhzImageView ivIcon2;
    @NonNull
    public final HhzImageView ivIcon3;
    @NonNull
    public final HhzImageView ivPhoto;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvFansDesc;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextBanner zhuFriendsBanner;

    /**
     * Private so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private ItemSingleRowBrandBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout crlBottom, @NonNull ConstraintLayout crlFans, @NonNull HhzImageView ivAvatar, @NonNull ImageView ivBrandTitle, @NonNull HhzImageView ivIcon1, @NonNull HhzImageView ivIcon2, @NonNull HhzImageView ivIcon3, @NonNull HhzImageView ivPhoto, @NonNull TextView tvDesc, @NonNull TextView tvFansDesc, @NonNull TextView tvTitle, @NonNull TextBanner zhuFriendsBanner) {
        this.rootView = rootView;
        this.crlBottom = crlBottom;
        this.crlFans = crlFans;
        this.ivAvatar = ivAvatar;
        this.ivBrandTitle = ivBrandTitle;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivPhoto = ivPhoto;
        this.tvDesc = tvDesc;
        this.tvFansDesc = tvFansDesc;
        this.tvTitle = tvTitle;
        this.zhuFriendsBanner = zhuFriendsBanner;
    }

    @NonNull
    public static ItemSingleRowBrandBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that on a miss the throw at the end reports the
        // first absent view in this order; if ivIcon2 and tvTitle are both missing, the message
        // names ivIcon2 because the chain stops at the first null.
        int id = R.id.crlBottom;
        ConstraintLayout crlBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.crlBottom);
        if (crlBottom != null) {
            id = R.id.crlFans;
            ConstraintLayout crlFans = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.crlFans);
            if (crlFans != null) {
                id = R.id.ivAvatar;
                // Each cast assumes the layout declares the view with this exact class or a
                // subclass; a view of another type under the same id throws ClassCastException
                // here rather than the NullPointerException below.
                HhzImageView ivAvatar = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
                if (ivAvatar != null) {
                    id = R.id.ivBrandTitle;
                    ImageView ivBrandTitle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBrandTitle);
                    if (ivBrandTitle != null) {
                        id = R.id.ivIcon1;
                        HhzImageView ivIcon1 = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon1);
                        if (ivIcon1 != null) {
                            id = R.id.ivIcon2;
                            HhzImageView ivIcon2 = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon2);
                            if (ivIcon2 != null) {
                                id = R.id.ivIcon3;
                                HhzImageView ivIcon3 = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon3);
                                if (ivIcon3 != null) {
                                    id = R.id.ivPhoto;
                                    HhzImageView ivPhoto = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivPhoto);
                                    if (ivPhoto != null) {
                                        id = R.id.tvDesc;
                                        TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesc);
                                        if (tvDesc != null) {
                                            id = R.id.tvFansDesc;
                                            TextView tvFansDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFansDesc);
                                            if (tvFansDesc != null) {
                                                id = R.id.tvTitle;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                if (tvTitle != null) {
                                                    id = R.id.zhuFriendsBanner;
                                                    TextBanner zhuFriendsBanner = (TextBanner) ViewBindings.findChildViewById(rootView, R.id.zhuFriendsBanner);
                                                    if (zhuFriendsBanner != null) {
                                                        // The root is cast rather than searched, so bind
                                                        // must receive the top view of
                                                        // item_single_row_brand, not one of its descendants.
                                                        return new ItemSingleRowBrandBinding((ConstraintLayout) rootView, crlBottom, crlFans, ivAvatar, ivBrandTitle, ivIcon1, ivIcon2, ivIcon3, ivPhoto, tvDesc, tvFansDesc, tvTitle, zhuFriendsBanner);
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
            }
        }
        // Every failing branch falls through the nested ifs to this line, with id still holding
        // the view just looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSingleRowBrandBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSingleRowBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only lends layout params because attaching is deferred; addView
        // attaches it on request, and passing true with a null parent makes that call throw.
        View root = inflater.inflate(R.layout.item_single_row_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
