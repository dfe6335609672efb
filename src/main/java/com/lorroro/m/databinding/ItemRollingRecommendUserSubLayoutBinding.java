/*
 * Builds a typed wrapper around the item_rolling_recommend_user_sub_layout layout, a
 * ConstraintLayout with a plain gl1 view, two SimpleHhzImageView images and three text views. bind
 * casts the root first and then looks up six descendants in order, throwing with the name of the
 * first missing one. Both inflate overloads end by calling bind on the new view, so a layout that
 * lacks a child fails at inflation time rather than on first field use.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

public final class ItemRollingRecommendUserSubLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds the root ConstraintLayout itself, so it is the same object returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout clUser;
    /**
     * Kept as a plain View; bind stores whatever findChildViewById returns for gl1 without casting
     * it.
     */
    @NonNull
    public final View gl1;
    @NonNull
    public final SimpleHhzImageView ivUserAvatar;
    @NonNull
    public final SimpleHhzImageView ivUserEmblemAdorn;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final AppCompatTextView tvFollow;
    @NonNull
    public final AppCompatTextView tvUserName;

    private ItemRollingRecommendUserSubLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull View view, @NonNull SimpleHhzImageView simpleHhzImageView, @NonNull SimpleHhzImageView simpleHhzImageView2, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.clUser = constraintLayout2;
        this.gl1 = view;
        this.ivUserAvatar = simpleHhzImageView;
        this.ivUserEmblemAdorn = simpleHhzImageView2;
        this.tvDesc = textView;
        this.tvFollow = appCompatTextView;
        this.tvUserName = appCompatTextView2;
    }

    @NonNull
    public static ItemRollingRecommendUserSubLayoutBinding bind(@NonNull View view) {
        // Unlike the files that look up a child first, the root is cast before any lookup, so a
        // root that is not a ConstraintLayout throws ClassCastException even when every child is
        // present.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i follows the lookup order gl1, ivUserAvatar, ivUserEmblemAdorn, tvDesc, tvFollow,
        // tvUserName; if the first three are found and tvDesc is not, i is R.id.tvDesc and that
        // name ends the exception message.
        int i = R.id.gl1;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.gl1);
        if (findChildViewById != null) {
            i = R.id.ivUserAvatar;
            SimpleHhzImageView simpleHhzImageView = (SimpleHhzImageView) ViewBindings.findChildViewById(view, R.id.ivUserAvatar);
            if (simpleHhzImageView != null) {
                i = R.id.ivUserEmblemAdorn;
                SimpleHhzImageView simpleHhzImageView2 = (SimpleHhzImageView) ViewBindings.findChildViewById(view, R.id.ivUserEmblemAdorn);
                if (simpleHhzImageView2 != null) {
                    i = R.id.tvDesc;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDesc);
                    if (textView != null) {
                        i = R.id.tvFollow;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvFollow);
                        if (appCompatTextView != null) {
                            i = R.id.tvUserName;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvUserName);
                            if (appCompatTextView2 != null) {
                                // constraintLayout fills both the rootView and clUser parameters.
                                return new ItemRollingRecommendUserSubLayoutBinding(constraintLayout, constraintLayout, findChildViewById, simpleHhzImageView, simpleHhzImageView2, textView, appCompatTextView, appCompatTextView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemRollingRecommendUserSubLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses a null parent and no attachment, so the caller must add getRoot to a container
        // itself.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRollingRecommendUserSubLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is never passed on to LayoutInflater; the view is added by addView below,
        // which keeps bind working on the inflated root rather than on the parent.
        View inflate = layoutInflater.inflate(R.layout.item_rolling_recommend_user_sub_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
