/*
 * Binds the item_article_and_blank_guide_view layout, whose RelativeLayout root holds an ImageView
 * closeIv and a TextView guideTv. inflate creates the tree and passes it to bind. bind resolves
 * both children by id and throws as soon as one is absent. The binding keeps only these
 * references.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemArticleAndBlankGuideViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final TextView guideTv;

    private ItemArticleAndBlankGuideViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv, @NonNull TextView guideTv) {
        this.root = rootView;
        this.closeIv = closeIv;
        this.guideTv = guideTv;
    }

    @NonNull
    public static ItemArticleAndBlankGuideViewBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order, close_iv then guide_tv, and i follows the current one. If
        // close_iv is missing, the second lookup never runs and the message names close_iv.
        int i = R.id.close_iv;
        ImageView closeIv = ViewBindings.findChildViewById(rootView, R.id.close_iv);
        if (closeIv != null) {
            i = R.id.guide_tv;
            TextView guideTv = ViewBindings.findChildViewById(rootView, R.id.guide_tv);
            if (guideTv != null) {
                return new ItemArticleAndBlankGuideViewBinding((RelativeLayout) rootView, closeIv, guideTv);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemArticleAndBlankGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and never attaches, so the root gets no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemArticleAndBlankGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_article_and_blank_guide_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
