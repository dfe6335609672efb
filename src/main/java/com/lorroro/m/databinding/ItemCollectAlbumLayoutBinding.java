/*
 * Gives typed access to the views of the item_collect_album_layout layout. The inflate overloads
 * build the view tree and pass it to bind. bind casts the root, finds the cover image, the private
 * marker and the title by ID in that order, and passes them to the constructor. Every field is set
 * once and not changed afterwards.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemCollectAlbumLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout clParent;
    @NonNull
    public final HhzImageView ivAlbumCover;
    @NonNull
    public final AppCompatImageView ivPrivate;
    @NonNull
    public final TextView tvAlbumTitle;

    private ItemCollectAlbumLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout clParent,
            @NonNull HhzImageView ivAlbumCover, @NonNull AppCompatImageView ivPrivate,
            @NonNull TextView tvAlbumTitle) {
        this.rootLayout = rootLayout;
        this.clParent = clParent;
        this.ivAlbumCover = ivAlbumCover;
        this.ivPrivate = ivPrivate;
        this.tvAlbumTitle = tvAlbumTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCollectAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater only uses parent to build
        // LayoutParams. Attaching happens below, and it requires parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_collect_album_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectAlbumLayoutBinding bind(@NonNull View rootView) {
        // Casting first means a wrong root type fails with a ClassCastException before any child
        // view is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        // Breaks out of the block with the ID of the first missing view.
        int id;
        missingId: {
            // The lookups stop at the first miss. If ivAlbumCover is absent, ivPrivate and
            // tvAlbumTitle are never searched for.
            id = R.id.ivAlbumCover;
            HhzImageView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
            if (ivAlbumCover == null) {
                break missingId;
            }

            id = R.id.ivPrivate;
            AppCompatImageView ivPrivate = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivate == null) {
                break missingId;
            }

            id = R.id.tvAlbumTitle;
            TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumTitle == null) {
                break missingId;
            }

            return new ItemCollectAlbumLayoutBinding((ConstraintLayout) rootView, constraintLayout, ivAlbumCover,
                    ivPrivate, tvAlbumTitle);
        }
        // Example: the first two lookups succeed and tvAlbumTitle is missing. id was last set to
        // R.id.tvAlbumTitle, so that resource's name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
