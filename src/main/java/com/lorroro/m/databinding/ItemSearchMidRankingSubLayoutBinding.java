/*
 * Binds the views of the item_search_mid_ranking_sub_layout resource to typed fields. Callers
 * either inflate the layout through one of the two inflate overloads, both of which end in bind,
 * or pass an already inflated root straight to bind. bind casts the root to ConstraintLayout and
 * then looks up four children by ID in a fixed order, stopping at the first one that is absent.
 * The resulting object only holds view references and does no further work after construction.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemSearchMidRankingSubLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Refers to the same object as rootLayout; bind passes the root for both rather than looking
     * this one up.
     */
    @NonNull
    public final ConstraintLayout clParent;
    @NonNull
    public final HhzImageView advImage;
    @NonNull
    public final HhzImageView rankNumImage;
    @NonNull
    public final AppCompatTextView rankNumText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Private so that every instance comes from bind, which has already checked each argument for
     * null.
     */
    private ItemSearchMidRankingSubLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent, @NonNull HhzImageView ivAdv, @NonNull HhzImageView ivRankNum, @NonNull AppCompatTextView tvRankNum, @NonNull AppCompatTextView tvTitle) {
        this.rootLayout = rootView;
        this.clParent = clParent;
        this.advImage = ivAdv;
        this.rankNumImage = ivRankNum;
        this.rankNumText = tvRankNum;
        this.titleText = tvTitle;
    }

    @NonNull
    public static ItemSearchMidRankingSubLayoutBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException even when all four children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id is reassigned before each lookup, so when a lookup returns null it still holds the
        // missing view's ID. For example, with ivAdv present and ivRankNum absent, the exception
        // at the end reports the ivRankNum resource name and the last two IDs are never searched.
        int id = R.id.ivAdv;
        HhzImageView advImageView = (HhzImageView) ViewBindings.findChildViewById(rootView, id);
        if (advImageView != null) {
            id = R.id.ivRankNum;
            HhzImageView rankNumImageView = (HhzImageView) ViewBindings.findChildViewById(rootView, id);
            if (rankNumImageView != null) {
                id = R.id.tvRankNum;
                AppCompatTextView rankNumTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (rankNumTextView != null) {
                    id = R.id.tvTitle;
                    AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleTextView != null) {
                        // The root is passed twice, as the root and as clParent, because
                        // findChildViewById searches only the root's children and cannot return
                        // the root itself.
                        return new ItemSearchMidRankingSubLayoutBinding(constraintLayout, constraintLayout, advImageView, rankNumImageView, rankNumTextView, titleTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSearchMidRankingSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from XML are not turned into LayoutParams,
        // and the view is left unattached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemSearchMidRankingSubLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so that LayoutParams are built, but never lets the inflater
        // attach. With attachToRoot true the inflater would return parent instead of the layout
        // root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.item_search_mid_ranking_sub_layout, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
