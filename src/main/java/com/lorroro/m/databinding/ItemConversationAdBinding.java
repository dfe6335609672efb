/*
 * Wraps the item_conversation_ad layout and gives typed access to its root, two custom image
 * views, a plain image view and two text views. inflate inflates the layout, optionally adds it to
 * a parent and calls bind, which is also usable on a view inflated elsewhere. bind stores the cast
 * root as clAd, then looks up iv_ad, iv_ad_tips, iv_close, tvDesc and tvTitle in that order. The
 * first missing child aborts the lookup with an exception naming it.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemConversationAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root itself, as bind casts rootView into this field, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clAd;

    @NonNull
    public final HhzImageView ivAd;

    @NonNull
    public final HhzImageView ivAdTips;

    /**
     * Typed as the platform ImageView while the other two image fields use the custom type, so
     * bind requires only that iv_close be some ImageView.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private ItemConversationAdBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAd, @NonNull HhzImageView ivAd,
            @NonNull HhzImageView ivAdTips, @NonNull ImageView ivClose, @NonNull TextView tvDesc,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clAd = clAd;
        this.ivAd = ivAd;
        this.ivAdTips = ivAdTips;
        this.ivClose = ivClose;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConversationAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConversationAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view the inflated root, and the parent only supplies
        // layout params until addView is called below.
        View root = inflater.inflate(R.layout.item_conversation_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConversationAdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The cast runs before any child lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException before any missing-view check.
            ConstraintLayout clAd = (ConstraintLayout) rootView;

            id = R.id.iv_ad;
            HhzImageView ivAd = ViewBindings.findChildViewById(rootView, id);
            if (ivAd == null) {
                break missingId;
            }

            // Reached only if iv_ad was found. If iv_ad and iv_close are both missing, the message
            // names iv_ad, because each check exits on its first failure.
            id = R.id.iv_ad_tips;
            HhzImageView ivAdTips = ViewBindings.findChildViewById(rootView, id);
            if (ivAdTips == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The last required child; passing this check means all five lookups succeeded and the
            // holder can be built.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemConversationAdBinding((ConstraintLayout) rootView, clAd, ivAd, ivAdTips,
                    ivClose, tvDesc, tvTitle);
        }
        // Uses the id assigned just before the failed lookup, turned into its resource name, to
        // build the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
