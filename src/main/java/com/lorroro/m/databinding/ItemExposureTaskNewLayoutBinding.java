/*
 * Binds R.layout.item_exposure_task_new_layout, pairing an HhzImageView, a TextBanner and a
 * TextView with a ConstraintLayout root. After inflate creates the tree, bind resolves iv_avatar,
 * textBanner and tv_topic in that order. It returns the holder only if all three exist.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.textbanner.TextBanner;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemExposureTaskNewLayoutBinding implements ViewBinding {
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * bind casts this child to TextBanner, so the layout must put that widget class at
     * R.id.textBanner. This class gives it no content.
     */
    @NonNull
    public final TextBanner textBanner;
    @NonNull
    public final TextView tvTopic;

    private ItemExposureTaskNewLayoutBinding(@NonNull ConstraintLayout rootView2, @NonNull HhzImageView ivAvatar2, @NonNull TextBanner textBanner2, @NonNull TextView tvTopic2) {
        this.rootView = rootView2;
        this.ivAvatar = ivAvatar2;
        this.textBanner = textBanner2;
        this.tvTopic = tvTopic2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemExposureTaskNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExposureTaskNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, a given parent only supplies layout params; a true
        // attachToParent adds the root below and needs that parent to be non-null.
        View root = inflater.inflate(R.layout.item_exposure_task_new_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExposureTaskNewLayoutBinding bind(@NonNull View rootView2) {
        // id follows the lookup order. If textBanner is missing after iv_avatar was found, id
        // holds R.id.textBanner, and the exception names that view rather than iv_avatar.
        int id = R.id.iv_avatar;
        HhzImageView ivAvatar2 = (HhzImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_avatar);
        if (ivAvatar2 != null) {
            id = R.id.textBanner;
            TextBanner textBanner2 = (TextBanner) ViewBindings.findChildViewById(rootView2, R.id.textBanner);
            if (textBanner2 != null) {
                id = R.id.tv_topic;
                TextView tvTopic2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_topic);
                if (tvTopic2 != null) {
                    // The cast assumes a ConstraintLayout root; any other type throws
                    // ClassCastException.
                    return new ItemExposureTaskNewLayoutBinding((ConstraintLayout) rootView2, ivAvatar2, textBanner2, tvTopic2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
