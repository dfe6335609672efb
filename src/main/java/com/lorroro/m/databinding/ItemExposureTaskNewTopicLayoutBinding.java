/*
 * Binds R.layout.item_exposure_task_new_topic_layout: an HhzImageView and two TextViews under a
 * ConstraintLayout root. It uses the iv_avatar and tv_topic IDs that the neighbouring task layout
 * binding also uses. Each lookup searches only under the root passed to bind, so the results stay
 * within this item.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemExposureTaskNewTopicLayoutBinding implements ViewBinding {
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTopic;

    private ItemExposureTaskNewTopicLayoutBinding(@NonNull ConstraintLayout rootView2, @NonNull HhzImageView ivAvatar2, @NonNull TextView tvSubTitle2, @NonNull TextView tvTopic2) {
        this.rootView = rootView2;
        this.ivAvatar = ivAvatar2;
        this.tvSubTitle = tvSubTitle2;
        this.tvTopic = tvTopic2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemExposureTaskNewTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExposureTaskNewTopicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes layout params here; a true attachToParent adds the root below
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_exposure_task_new_topic_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExposureTaskNewTopicLayoutBinding bind(@NonNull View rootView2) {
        // Lookups run iv_avatar, tv_sub_title, tv_topic. If tv_sub_title is absent, id holds
        // R.id.tv_sub_title, and tv_topic is never searched.
        int id = R.id.iv_avatar;
        HhzImageView ivAvatar2 = (HhzImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_avatar);
        if (ivAvatar2 != null) {
            id = R.id.tv_sub_title;
            TextView tvSubTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_sub_title);
            if (tvSubTitle2 != null) {
                id = R.id.tv_topic;
                TextView tvTopic2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_topic);
                if (tvTopic2 != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new ItemExposureTaskNewTopicLayoutBinding((ConstraintLayout) rootView2, ivAvatar2, tvSubTitle2, tvTopic2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
