/*
 * Binds the item_searchbyimage_section layout: a RelativeLayout root holding one TextView,
 * tvTitle. bind searches the root's children for tvTitle, casts the root to RelativeLayout and
 * returns the pair. Both inflate overloads end by calling bind on the freshly inflated root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemSearchbyimageSectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private ItemSearchbyimageSectionBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.tvTitle = textView;
    }

    @NonNull
    public static ItemSearchbyimageSectionBinding bind(@NonNull View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (textView != null) {
            // The root cast runs only after tvTitle is found, so a missing title throws
            // NullPointerException even if the root is not a RelativeLayout.
            return new ItemSearchbyimageSectionBinding((RelativeLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTitle)));
    }

    @NonNull
    public static ItemSearchbyimageSectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSearchbyimageSectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done separately by addView
        // when requested.
        View root = layoutInflater.inflate(R.layout.item_searchbyimage_section, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
