/*
 * Binds a tag item layout: a LinearLayout root holding an HhzImageView ivDelete, a RelativeLayout
 * rlTag and a TextView tvTag. inflate loads R.layout.adapter_article__child_tag detached, adds it
 * to parent if asked, and calls bind. bind resolves iv_delete, rl_tag and tv_tag in that order and
 * throws on the first one missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterArticleChildTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HhzImageView ivDelete;
    @NonNull
    public final RelativeLayout rlTag;
    @NonNull
    public final TextView tvTag;

    private AdapterArticleChildTagBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivDelete, @NonNull RelativeLayout rlTag, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.rlTag = rlTag;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Covariant override, so callers holding this type get the LinearLayout without a cast.
        return this.rootView;
    }

    @NonNull
    public static AdapterArticleChildTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterArticleChildTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_article__child_tag, parent, false);
        // Asking for attachment with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterArticleChildTagBinding bind(@NonNull View rootView) {
        // Example: if iv_delete is found but rl_tag is not, id is R.id.rl_tag when control reaches
        // the throw, and tv_tag is never looked up.
        int id = R.id.iv_delete;
        HhzImageView ivDelete = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_delete);
        if (ivDelete != null) {
            id = R.id.rl_tag;
            RelativeLayout rlTag = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_tag);
            if (rlTag != null) {
                id = R.id.tv_tag;
                TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tag);
                if (tvTag != null) {
                    // The root is cast to LinearLayout last; a different root type would throw
                    // ClassCastException here.
                    return new AdapterArticleChildTagBinding((LinearLayout) rootView, ivDelete, rlTag, tvTag);
                }
            }
        }
        // The message carries the full resource name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
