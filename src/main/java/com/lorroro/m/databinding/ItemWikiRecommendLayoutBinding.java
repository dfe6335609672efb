/*
 * Binds the item_wiki_recommend_layout layout, giving typed access to its ConstraintLayout root
 * and ten named descendants. Those descendants are three ConstraintLayout groups, a Guideline, two
 * AppCompatImageViews, a LinearLayout and three TextViews. inflate creates the tree and delegates
 * to bind. bind looks each child up in declaration order and returns a complete binding only when
 * all ten are found. On the first miss it throws a NullPointerException naming that ID, so no
 * field of a returned binding is null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemWikiRecommendLayoutBinding implements ViewBinding {
    /**
     * Root and three of the fields share the ConstraintLayout type; only rootView is the item
     * itself, while clGoodsList, clRanking and clRecommend are found inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clGoodsList;

    @NonNull
    public final ConstraintLayout clRanking;

    @NonNull
    public final ConstraintLayout clRecommend;

    /**
     * A Guideline is a View, so it is looked up and required like any other child even though it
     * draws nothing.
     */
    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final AppCompatImageView ivGoodsList;

    @NonNull
    public final AppCompatImageView ivRank;

    @NonNull
    public final LinearLayout llRecommend;

    @NonNull
    public final TextView tvGoodsList;

    @NonNull
    public final TextView tvRanking;

    @NonNull
    public final TextView tvRecommendTitle;

    /**
     * Private; reached only from bind after all ten lookups have succeeded.
     */
    private ItemWikiRecommendLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clGoodsList,
            @NonNull ConstraintLayout clRanking, @NonNull ConstraintLayout clRecommend, @NonNull Guideline guideline4,
            @NonNull AppCompatImageView ivGoodsList, @NonNull AppCompatImageView ivRank,
            @NonNull LinearLayout llRecommend, @NonNull TextView tvGoodsList, @NonNull TextView tvRanking,
            @NonNull TextView tvRecommendTitle) {
        this.rootView = rootView;
        this.clGoodsList = clGoodsList;
        this.clRanking = clRanking;
        this.clRecommend = clRecommend;
        this.guideline4 = guideline4;
        this.ivGoodsList = ivGoodsList;
        this.ivRank = ivRank;
        this.llRecommend = llRecommend;
        this.tvGoodsList = tvGoodsList;
        this.tvRanking = tvRanking;
        this.tvRecommendTitle = tvRecommendTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root unattached and without LayoutParams.
     */
    @NonNull
    public static ItemWikiRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWikiRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always off at inflate time so that root is this layout's own ConstraintLayout;
        // attaching, when asked, happens next and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_wiki_recommend_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWikiRecommendLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the lookup with its ID.
        int id;
        missingId: {
            // The lookups follow declaration order, so with several IDs absent the error names the
            // earliest one, for example clGoodsList before tvRanking.
            id = R.id.clGoodsList;
            ConstraintLayout clGoodsList = ViewBindings.findChildViewById(rootView, id);
            if (clGoodsList == null) {
                break missingId;
            }

            id = R.id.clRanking;
            ConstraintLayout clRanking = ViewBindings.findChildViewById(rootView, id);
            if (clRanking == null) {
                break missingId;
            }

            id = R.id.clRecommend;
            ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
            if (clRecommend == null) {
                break missingId;
            }

            // Even if a guideline is only a layout aid, a layout without guideline4 fails this
            // binding.
            id = R.id.guideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.ivGoodsList;
            AppCompatImageView ivGoodsList = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsList == null) {
                break missingId;
            }

            id = R.id.ivRank;
            AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
            if (ivRank == null) {
                break missingId;
            }

            id = R.id.llRecommend;
            LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
            if (llRecommend == null) {
                break missingId;
            }

            id = R.id.tvGoodsList;
            TextView tvGoodsList = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsList == null) {
                break missingId;
            }

            id = R.id.tvRanking;
            TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
            if (tvRanking == null) {
                break missingId;
            }

            id = R.id.tvRecommendTitle;
            TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout root element; a view of any other type
            // throws ClassCastException here rather than at a later field access.
            return new ItemWikiRecommendLayoutBinding((ConstraintLayout) rootView, clGoodsList, clRanking, clRecommend,
                    guideline4, ivGoodsList, ivRank, llRecommend, tvGoodsList, tvRanking, tvRecommendTitle);
        }
        // id was assigned just before the failing lookup, so the message names exactly the view
        // that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
