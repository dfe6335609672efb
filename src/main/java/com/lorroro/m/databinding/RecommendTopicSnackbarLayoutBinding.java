/*
 * Binds the recommend_topic_snackbar_layout layout, whose root is a ConstraintLayout, to typed
 * fields. inflate creates the view tree and passes its root to bind, which looks up six required
 * children and builds the instance through the private constructor. The root is stored twice: once
 * as the private rootView returned by getRoot, and once as the public field clParent. Any missing
 * child makes bind throw, so no partly filled binding can exist.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class RecommendTopicSnackbarLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clParent;
    @NonNull
    public final AppCompatImageView ivGo;
    @NonNull
    public final HhzImageView ivRecommTopicIcon;
    @NonNull
    public final ConstraintLayout rlRecommendContent;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView viewCloseRecomm;

    /**
     * Private, so the only route to an instance is bind, which passes the root as both rootView
     * and clParent.
     */
    private RecommendTopicSnackbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent, @NonNull AppCompatImageView ivGo, @NonNull HhzImageView ivRecommTopicIcon, @NonNull ConstraintLayout rlRecommendContent, @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull ImageView viewCloseRecomm) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivGo = ivGo;
        this.ivRecommTopicIcon = ivRecommTopicIcon;
        this.rlRecommendContent = rlRecommendContent;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewCloseRecomm = viewCloseRecomm;
    }

    @NonNull
    public static RecommendTopicSnackbarLayoutBinding bind(@NonNull View view) {
        ConstraintLayout clParent = (ConstraintLayout) view;
        int id = R.id.ivGo;
        AppCompatImageView ivGo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivGo);
        if (ivGo != null) {
            id = R.id.ivRecommTopicIcon;
            HhzImageView ivRecommTopicIcon = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivRecommTopicIcon);
            if (ivRecommTopicIcon != null) {
                id = R.id.rlRecommendContent;
                ConstraintLayout rlRecommendContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.rlRecommendContent);
                if (rlRecommendContent != null) {
                    id = R.id.tvContent;
                    TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
                    if (tvContent != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (tvTitle != null) {
                            id = R.id.viewCloseRecomm;
                            ImageView viewCloseRecomm = (ImageView) ViewBindings.findChildViewById(view, R.id.viewCloseRecomm);
                            if (viewCloseRecomm != null) {
                                // clParent appears twice because the root fills both the rootView
                                // slot and the clParent field.
                                return new RecommendTopicSnackbarLayoutBinding(clParent, clParent, ivGo, ivRecommTopicIcon, rlRecommendContent, tvContent, tvTitle, viewCloseRecomm);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the name comes from the id recorded just before that
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecommendTopicSnackbarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecommendTopicSnackbarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.recommend_topic_snackbar_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
