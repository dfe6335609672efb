/*
 * Binds item_choose_photo, a layout with a SquareRelativeLayout root and eight child views. Both
 * inflate overloads end in bind, which looks up the children one at a time in declaration order
 * and stops at the first absent one. Callers get either a complete binding, with every field
 * non-null, or a NullPointerException that names the missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.SquareRelativeLayout;
import com.lorroro.m.R;

public final class ItemChoosePhotoBinding implements ViewBinding {
    @NonNull
    private final SquareRelativeLayout rootLayout;
    @NonNull
    public final View bannerView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final View coverView;
    @NonNull
    public final ImageView gifIcon;
    @NonNull
    public final AppCompatImageView videoIcon;
    @NonNull
    public final FrameLayout selectIndexContainer;
    @NonNull
    public final TextView selectIndexLabel;
    @NonNull
    public final TextView timeLabel;

    /**
     * The parameter order matches both the lookup order in bind and the argument list built there,
     * so adding a view means extending all three together.
     */
    private ItemChoosePhotoBinding(@NonNull SquareRelativeLayout rootView, @NonNull View banV,
            @NonNull CheckBox cbChecked, @NonNull View cover, @NonNull ImageView ivGif,
            @NonNull AppCompatImageView ivVideo, @NonNull FrameLayout selectIndexFl,
            @NonNull TextView tvSelectIndex, @NonNull TextView tvTime) {
        this.rootLayout = rootView;
        this.bannerView = banV;
        this.checkBox = cbChecked;
        this.coverView = cover;
        this.gifIcon = ivGif;
        this.videoIcon = ivVideo;
        this.selectIndexContainer = selectIndexFl;
        this.selectIndexLabel = tvSelectIndex;
        this.timeLabel = tvTime;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChoosePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation is detached, so bind sees the layout's own root; when attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_choose_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChoosePhotoBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id, looks up the view and breaks on null. For example, with ivGif absent,
        // the lookups for ban_v, cbChecked and cover succeed, id is R.id.ivGif at the break, and
        // the later views are never searched.
        missingId: {
            id = R.id.ban_v;
            View banV = ViewBindings.findChildViewById(rootView, id);
            if (banV == null) {
                break missingId;
            }

            id = R.id.cbChecked;
            CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
            if (cbChecked == null) {
                break missingId;
            }

            id = R.id.cover;
            View cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.ivGif;
            ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
            if (ivGif == null) {
                break missingId;
            }

            id = R.id.ivVideo;
            // The target type comes from the assignment, so a view with this id that is not an
            // AppCompatImageView throws ClassCastException here instead of returning null.
            AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.selectIndexFl;
            FrameLayout selectIndexFl = ViewBindings.findChildViewById(rootView, id);
            if (selectIndexFl == null) {
                break missingId;
            }

            id = R.id.tvSelectIndex;
            TextView tvSelectIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectIndex == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast only here, after all eight lookups succeed; a root of the wrong
            // type still passes every lookup and fails at this cast.
            return new ItemChoosePhotoBinding((SquareRelativeLayout) rootView, banV, cbChecked, cover, ivGif, ivVideo,
                    selectIndexFl, tvSelectIndex, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
