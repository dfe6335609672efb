/*
 * Binds the views of the item_waterfall_store layout to typed fields, with a ConstraintLayout as
 * root and six required children. The inflate overloads build the tree and delegate to bind. bind
 * looks up each child by id in declaration order and throws on the first one it cannot find.
 * Callers then read the public fields directly.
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

public final class ItemWaterfallStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A child container of the root, found by id, and distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout crlBottom;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final ImageView ivBrandTitle;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final HhzImageView tvPhoto;
    @NonNull
    public final TextView tvTitle;

    private ItemWaterfallStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout crlBottom, @NonNull HhzImageView ivAvatar, @NonNull ImageView ivBrandTitle, @NonNull TextView tvDesc, @NonNull HhzImageView tvPhoto, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.crlBottom = crlBottom;
        this.ivAvatar = ivAvatar;
        this.ivBrandTitle = ivBrandTitle;
        this.tvDesc = tvDesc;
        this.tvPhoto = tvPhoto;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemWaterfallStoreBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the exception below can report it. For example, if
        // crlBottom and ivAvatar exist but ivBrandTitle does not, id ends as R.id.ivBrandTitle.
        int id = R.id.crlBottom;
        ConstraintLayout crlBottom = ViewBindings.findChildViewById(rootView, R.id.crlBottom);
        if (crlBottom != null) {
            id = R.id.ivAvatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
            if (ivAvatar != null) {
                id = R.id.ivBrandTitle;
                ImageView ivBrandTitle = ViewBindings.findChildViewById(rootView, R.id.ivBrandTitle);
                if (ivBrandTitle != null) {
                    id = R.id.tvDesc;
                    TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
                    if (tvDesc != null) {
                        id = R.id.tvPhoto;
                        HhzImageView tvPhoto = ViewBindings.findChildViewById(rootView, R.id.tvPhoto);
                        if (tvPhoto != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                            if (tvTitle != null) {
                                // The root must be a ConstraintLayout for this cast to succeed.
                                return new ItemWaterfallStoreBinding((ConstraintLayout) rootView, crlBottom, ivAvatar, ivBrandTitle, tvDesc, tvPhoto, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemWaterfallStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static ItemWaterfallStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the item root; attaching, if wanted, happens
        // separately just below.
        View root = inflater.inflate(R.layout.item_waterfall_store, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
