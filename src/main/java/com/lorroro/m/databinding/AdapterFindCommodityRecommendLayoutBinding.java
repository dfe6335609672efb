/*
 * Binds adapter_find_commodity_recommend_layout: a ConstraintLayout root with two nested
 * ConstraintLayouts, a LinearLayout content container and three AppCompatTextView labels. inflate
 * reads the resource, and bind resolves the six children by id, in field order, before handing
 * them with the cast root to the private constructor. A missing child ends bind with a
 * NullPointerException that names it, so a returned binding has every field set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class AdapterFindCommodityRecommendLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout parentLayout;
    @NonNull
    public final ConstraintLayout recommendLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView lookMoreText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Reached only from bind. The parameter order matches the lookup order in bind, so adding a
     * view means changing both the parameter list here and the argument list there.
     */
    private AdapterFindCommodityRecommendLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout parentLayout, @NonNull ConstraintLayout recommendLayout, @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView lookMoreText, @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.parentLayout = parentLayout;
        this.recommendLayout = recommendLayout;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.lookMoreText = lookMoreText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdapterFindCommodityRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and left detached
        // for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterFindCommodityRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false whatever attachToParent says, so inflate returns the layout root,
        // which bind needs; attaching is done by addView afterward.
        View root = inflater.inflate(R.layout.adapter_find_commodity_recommend_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterFindCommodityRecommendLayoutBinding bind(@NonNull View rootView) {
        // Each missing view records its name and leaves the block to throw.
        String id;
        // Lookups run top to bottom and stop at the first null, so a layout missing both llContent
        // and tvTitle reports only llContent.
        missingId: {
            ConstraintLayout clParent = rootView.findViewById(R.id.clParent);
            if (clParent == null) {
                id = "clParent";
                break missingId;
            }
            ConstraintLayout clRecommend = rootView.findViewById(R.id.clRecommend);
            if (clRecommend == null) {
                id = "clRecommend";
                break missingId;
            }
            LinearLayout llContent = rootView.findViewById(R.id.llContent);
            if (llContent == null) {
                id = "llContent";
                break missingId;
            }
            AppCompatTextView tvDesc = rootView.findViewById(R.id.tvDesc);
            if (tvDesc == null) {
                id = "tvDesc";
                break missingId;
            }
            AppCompatTextView tvLookMore = rootView.findViewById(R.id.tvLookMore);
            if (tvLookMore == null) {
                id = "tvLookMore";
                break missingId;
            }
            // tvTitle is resolved through com.lorroro.base.R, unlike the other IDs here, which come
            // from com.lorroro.m.R.
            AppCompatTextView tvTitle = rootView.findViewById(com.lorroro.base.R.id.tvTitle);
            if (tvTitle == null) {
                id = "tvTitle";
                break missingId;
            }
            // The root cast throws ClassCastException if the top element is not a
            // ConstraintLayout, even when all six children were found.
            return new AdapterFindCommodityRecommendLayoutBinding((ConstraintLayout) rootView, clParent, clRecommend,
                    llContent, tvDesc, tvLookMore, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
