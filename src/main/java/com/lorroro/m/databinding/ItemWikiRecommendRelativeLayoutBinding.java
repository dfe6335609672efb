/*
 * Binds the item_wiki_recommend_relative_layout layout to typed fields despite its name: the root
 * is a ConstraintLayout, exposed both by getRoot and as clRanking. inflate builds the tree and
 * delegates to bind, which finds ivLogo and tvRecommendReason by id or throws naming the first one
 * it cannot find.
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

public final class ItemWikiRecommendRelativeLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRanking;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final TextView tvRecommendReason;

    private ItemWikiRecommendRelativeLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRanking, @NonNull AppCompatImageView ivLogo,
            @NonNull TextView tvRecommendReason) {
        this.rootView = rootView;
        this.clRanking = clRanking;
        this.ivLogo = ivLogo;
        this.tvRecommendReason = tvRecommendReason;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWikiRecommendRelativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWikiRecommendRelativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. Attaching
        // is done by hand below, which calls addView on parent and so requires it to be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_wiki_recommend_relative_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWikiRecommendRelativeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw, and id at that
        // point names the view that was missing. Checks run in a fixed order, so with both
        // children absent the message names ivLogo.
        missingId: {
            // The root itself is the ConstraintLayout field, so it is cast instead of searched
            // for, and a root of another class fails here with ClassCastException.
            ConstraintLayout clRanking = (ConstraintLayout) rootView;

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvRecommendReason;
            TextView tvRecommendReason = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendReason == null) {
                break missingId;
            }

            return new ItemWikiRecommendRelativeLayoutBinding((ConstraintLayout) rootView, clRanking,
                    ivLogo, tvRecommendReason);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
