/*
 * Inflates or wraps layout_function_3_area, whose root is a LinearLayout, and keeps final
 * references to three ImageViews and six TextViews inside it. inflate delegates to bind, which
 * looks up the nine IDs one by one and casts each to its field type. It returns a binding only
 * when all nine are present; the first missing ID ends the chain with a NullPointerException
 * naming it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

/**
 * The nine fields share the suffixes 01, 02 and 03, and each suffix has one ImageView and two
 * TextViews. The constructor and bind both take the three images first, then the text views pair
 * by pair.
 */
public final class LayoutFunction3AreaBinding implements ViewBinding {

    /**
     * Typed LinearLayout, and bind casts the passed root to that class. Any other root class fails
     * with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImg01;

    @NonNull
    public final ImageView ivImg02;

    @NonNull
    public final ImageView ivImg03;

    @NonNull
    public final TextView tvMid01;

    @NonNull
    public final TextView tvMid01Up;

    @NonNull
    public final TextView tvMid02;

    @NonNull
    public final TextView tvMid02Up;

    @NonNull
    public final TextView tvMid03;

    @NonNull
    public final TextView tvMid03Up;

    private LayoutFunction3AreaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg01, @NonNull ImageView ivImg02, @NonNull ImageView ivImg03, @NonNull TextView tvMid01, @NonNull TextView tvMid01Up, @NonNull TextView tvMid02, @NonNull TextView tvMid02Up, @NonNull TextView tvMid03, @NonNull TextView tvMid03Up) {
        this.rootView = rootView;
        this.ivImg01 = ivImg01;
        this.ivImg02 = ivImg02;
        this.ivImg03 = ivImg03;
        this.tvMid01 = tvMid01;
        this.tvMid01Up = tvMid01Up;
        this.tvMid02 = tvMid02;
        this.tvMid02Up = tvMid02Up;
        this.tvMid03 = tvMid03;
        this.tvMid03Up = tvMid03Up;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * This overload has no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static LayoutFunction3AreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFunction3AreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given with attachToRoot false, so the inflater can build layout params from
        // it. The check below adds the root, and it needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_function_3_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFunction3AreaBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when one returns null, id still holds the ID
        // that was missing.
        int id = R.id.iv_img01;
        ImageView ivImg01 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img01);
        if (ivImg01 != null) {
            id = R.id.iv_img02;
            ImageView ivImg02 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img02);
            if (ivImg02 != null) {
                id = R.id.iv_img03;
                ImageView ivImg03 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img03);
                if (ivImg03 != null) {
                    id = R.id.tv_mid01;
                    TextView tvMid01 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mid01);
                    if (tvMid01 != null) {
                        id = R.id.tv_mid01_up;
                        TextView tvMid01Up = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mid01_up);
                        if (tvMid01Up != null) {
                            id = R.id.tv_mid02;
                            TextView tvMid02 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mid02);
                            if (tvMid02 != null) {
                                id = R.id.tv_mid02_up;
                                TextView tvMid02Up = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mid02_up);
                                if (tvMid02Up != null) {
                                    id = R.id.tv_mid03;
                                    TextView tvMid03 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mid03);
                                    if (tvMid03 != null) {
                                        id = R.id.tv_mid03_up;
                                        TextView tvMid03Up = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mid03_up);
                                        if (tvMid03Up != null) {
                                            // Reached only when all nine lookups succeed. The
                                            // LinearLayout cast is the only check on the root's
                                            // class.
                                            return new LayoutFunction3AreaBinding((LinearLayout) rootView, ivImg01, ivImg02, ivImg03, tvMid01, tvMid01Up, tvMid02, tvMid02Up, tvMid03, tvMid03Up);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the three images and tv_mid01 are found but tv_mid01_up is not, id is
        // R.id.tv_mid01_up, and getResourceName puts its full name at the end of the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
