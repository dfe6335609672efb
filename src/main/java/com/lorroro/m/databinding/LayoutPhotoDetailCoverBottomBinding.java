/*
 * Binds R.layout.layout_photo_detail_cover_bottom, whose root is an HHZBaseImageBrowseCover, to
 * fields for an action view, a cover view, two content lines and a title. Both inflate overloads
 * end in bind, which walks five ids in order, stops at the first one not found beneath the root
 * and reports it by resource name. Only a complete set produces a binding. coverView is typed as a
 * plain View, so callers get no widget-specific methods from it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;
import com.lorroro.piclooker.entity.HHZBaseImageBrowseCover;

public final class LayoutPhotoDetailCoverBottomBinding implements ViewBinding {
    @NonNull
    private final HHZBaseImageBrowseCover rootView;
    @NonNull
    public final HhzBottomWithWikiActionView actionView;
    /**
     * Typed View because the lookup for R.id.iv_cover asks only for a View; any view class under
     * that id binds here.
     */
    @NonNull
    public final View coverView;
    @NonNull
    public final SimpleDraweeSpanTextView contentLine1;
    @NonNull
    public final SimpleDraweeSpanTextView contentLine2;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order here must match the argument order in bind, since the two content lines
     * share one type and a swap would still compile.
     */
    private LayoutPhotoDetailCoverBottomBinding(@NonNull HHZBaseImageBrowseCover rootView, @NonNull HhzBottomWithWikiActionView bAction, @NonNull View ivCover, @NonNull SimpleDraweeSpanTextView tvContentLine1, @NonNull SimpleDraweeSpanTextView tvContentLine2, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.actionView = bAction;
        this.coverView = ivCover;
        this.contentLine1 = tvContentLine1;
        this.contentLine2 = tvContentLine2;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public HHZBaseImageBrowseCover getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPhotoDetailCoverBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPhotoDetailCoverBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the root is added by addView instead,
        // which requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_photo_detail_cover_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPhotoDetailCoverBottomBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.bAction;
            HhzBottomWithWikiActionView bAction = ViewBindings.findChildViewById(rootView, id);
            if (bAction == null) {
                break missingId;
            }

            // If bAction was found but iv_cover was not, id now holds R.id.iv_cover, and that is
            // the name the exception reports.
            id = R.id.iv_cover;
            View ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_content_line1;
            SimpleDraweeSpanTextView tvContentLine1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContentLine1 == null) {
                break missingId;
            }

            id = R.id.tv_content_line2;
            SimpleDraweeSpanTextView tvContentLine2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContentLine2 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutPhotoDetailCoverBottomBinding((HHZBaseImageBrowseCover) rootView, bAction, ivCover, tvContentLine1, tvContentLine2, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
