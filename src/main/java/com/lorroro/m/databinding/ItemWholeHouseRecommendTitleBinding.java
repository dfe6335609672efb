/*
 * Binds the item_whole_house_recommend_title layout: a ConstraintLayout root holding one required
 * TextView. inflate builds the tree and calls bind. bind returns a binding only when
 * tvRecommendTitle is present, and throws a NullPointerException with that ID otherwise.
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

public final class ItemWholeHouseRecommendTitleBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, unlike the LinearLayout roots of the other item bindings, so
     * getRoot returns that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvRecommendTitle;

    private ItemWholeHouseRecommendTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvRecommendTitle) {
        this.rootView = rootView;
        this.tvRecommendTitle = tvRecommendTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWholeHouseRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWholeHouseRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach off keeps root as the item itself; attaching, if asked, happens on
        // the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_whole_house_recommend_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWholeHouseRecommendTitleBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the lookup with its ID.
        int id;
        missingId: {
            id = R.id.tvRecommendTitle;
            TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            // The cast requires the bound view's root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new ItemWholeHouseRecommendTitleBinding((ConstraintLayout) rootView, tvRecommendTitle);
        }
        // Since there is only one lookup, a failure here always names tvRecommendTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
