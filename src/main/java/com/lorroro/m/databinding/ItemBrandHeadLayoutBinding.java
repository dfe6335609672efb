/*
 * Binds the item_brand_head_layout layout, exposing its ConstraintLayout root and seven child
 * views as final fields. inflate builds the tree and passes the root to bind. bind looks up each
 * child by id in field order, and the first absent one aborts the binding with a
 * NullPointerException naming its id. Because the constructor is private and only bind calls it,
 * every instance holds all seven views.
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

public final class ItemBrandHeadLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView ivAvatar;

    @NonNull
    public final HhzImageView ivSign;

    @NonNull
    public final TextView tvBrandName;

    /**
     * tvFollow and tvFollowed are two distinct required views; bind fails if either id is absent
     * from the layout.
     */
    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvFollowed;

    @NonNull
    public final TextView tvLikeAndCollect;

    @NonNull
    public final TextView tvLikeAndCollectTitle;

    private ItemBrandHeadLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivSign,
            @NonNull TextView tvBrandName, @NonNull TextView tvFollow, @NonNull TextView tvFollowed,
            @NonNull TextView tvLikeAndCollect, @NonNull TextView tvLikeAndCollectTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivSign = ivSign;
        this.tvBrandName = tvBrandName;
        this.tvFollow = tvFollow;
        this.tvFollowed = tvFollowed;
        this.tvLikeAndCollect = tvLikeAndCollect;
        this.tvLikeAndCollectTitle = tvLikeAndCollectTitle;
    }

    @NonNull
    public static ItemBrandHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from any container until a caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrandHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_brand_head_layout, parent, false);
        // Attaching is done by hand after a detached inflate, so inflate always returns the
        // layout's own root and never the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrandHeadLayoutBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the throw after the block can name whichever
        // view was missing.
        int id;
        missingId: {
            id = R.id.ivAvatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivSign;
            HhzImageView ivSign = ViewBindings.findChildViewById(rootView, id);
            if (ivSign == null) {
                break missingId;
            }

            id = R.id.tvBrandName;
            TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandName == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tvFollowed;
            TextView tvFollowed = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowed == null) {
                break missingId;
            }

            id = R.id.tvLikeAndCollect;
            TextView tvLikeAndCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeAndCollect == null) {
                break missingId;
            }

            id = R.id.tvLikeAndCollectTitle;
            TextView tvLikeAndCollectTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeAndCollectTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException at
            // this cast.
            return new ItemBrandHeadLayoutBinding((ConstraintLayout) rootView, ivAvatar, ivSign,
                    tvBrandName, tvFollow, tvFollowed, tvLikeAndCollect, tvLikeAndCollectTitle);
        }
        // Reached only through a break, which means one lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
