/*
 * Binds the item_recommend_album_layout tree to typed final fields: a plain View named Anchor, the
 * root as clParent, and image, blur and text children. inflate builds the tree and delegates to
 * bind, which walks seven required ids in a fixed order inside a labeled block. It constructs the
 * binding only if all of them resolve. The first null lookup aborts the walk and becomes a
 * NullPointerException naming that id, so later ids are not checked.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.blurview.ShapeBlurView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLTextView;

public final class ItemRecommendAlbumLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so callers get no widget-specific methods from this field.
     */
    @NonNull
    public final View Anchor;

    /**
     * Same object as rootView, because bind casts the root into it rather than searching for a
     * child.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final AppCompatImageView ivChoice;

    @NonNull
    public final HhzImageView ivWikiBg;

    @NonNull
    public final ShapeBlurView ivWikiBg1;

    @NonNull
    public final HhzImageView ivWikiCover;

    @NonNull
    public final AppCompatTextView tvVisitNum;

    @NonNull
    public final BLTextView tvWikiTitle;

    private ItemRecommendAlbumLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View Anchor,
            @NonNull ConstraintLayout clParent, @NonNull AppCompatImageView ivChoice, @NonNull HhzImageView ivWikiBg,
            @NonNull ShapeBlurView ivWikiBg1, @NonNull HhzImageView ivWikiCover,
            @NonNull AppCompatTextView tvVisitNum, @NonNull BLTextView tvWikiTitle) {
        this.rootView = rootView;
        this.Anchor = Anchor;
        this.clParent = clParent;
        this.ivChoice = ivChoice;
        this.ivWikiBg = ivWikiBg;
        this.ivWikiBg1 = ivWikiBg1;
        this.ivWikiCover = ivWikiCover;
        this.tvVisitNum = tvVisitNum;
        this.tvWikiTitle = tvWikiTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root has no parent-derived layout params until
        // it is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true the view is added
        // manually below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_recommend_album_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendAlbumLayoutBinding bind(@NonNull View rootView) {
        // Holds the id under lookup, and on a break it still names the failing id. For example, if
        // Anchor, ivChoice and ivWikiBg were found but the blur view was not, it holds ivWikiBg1.
        int id;
        missingId: {
            id = R.id.Anchor;
            View Anchor = ViewBindings.findChildViewById(rootView, id);
            if (Anchor == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a ConstraintLayout, and it
            // runs only after Anchor was found.
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            id = R.id.ivChoice;
            AppCompatImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
            if (ivChoice == null) {
                break missingId;
            }

            id = R.id.ivWikiBg;
            HhzImageView ivWikiBg = ViewBindings.findChildViewById(rootView, id);
            if (ivWikiBg == null) {
                break missingId;
            }

            id = R.id.ivWikiBg1;
            ShapeBlurView ivWikiBg1 = ViewBindings.findChildViewById(rootView, id);
            if (ivWikiBg1 == null) {
                break missingId;
            }

            id = R.id.ivWikiCover;
            HhzImageView ivWikiCover = ViewBindings.findChildViewById(rootView, id);
            if (ivWikiCover == null) {
                break missingId;
            }

            id = R.id.tvVisitNum;
            AppCompatTextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitNum == null) {
                break missingId;
            }

            id = R.id.tvWikiTitle;
            BLTextView tvWikiTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWikiTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null, which is what the NonNull
            // field annotations rely on.
            return new ItemRecommendAlbumLayoutBinding((ConstraintLayout) rootView, Anchor, clParent, ivChoice, ivWikiBg,
                    ivWikiBg1, ivWikiCover, tvVisitNum, tvWikiTitle);
        }
        // getResourceName turns the numeric id into a readable package:id/entry string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
