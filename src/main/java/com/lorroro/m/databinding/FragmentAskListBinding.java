/*
 * Binds the fragment_ask_list layout, a RelativeLayout root containing an ImageView ivLeft, an
 * HHZLoadingView, a RelativeLayout title bar, an HhzRecyclerView rvIdeaBook and two TextViews.
 * bind verifies the six children in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing id; both inflate overloads feed their freshly
 * inflated root into it.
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
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentAskListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final HhzRecyclerView rvIdeaBook;
    @NonNull
    public final TextView tvSmallTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Six children plus the root, all non-null because bind checked them before calling.
     */
    private FragmentAskListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft, @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rlTitleBar, @NonNull HhzRecyclerView rvIdeaBook, @NonNull TextView tvSmallTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.loadingView = loadingView;
        this.rlTitleBar = rlTitleBar;
        this.rvIdeaBook = rvIdeaBook;
        this.tvSmallTitle = tvSmallTitle;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Root is inflated against parent but not attached by the inflater, so the view passed to
        // bind is the layout root; attachToParent triggers the manual addView.
        View root = inflater.inflate(R.layout.fragment_ask_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAskListBinding bind(@NonNull View rootView) {
        // id trails the current lookup; with the first four found and tv_small_title absent, the
        // exception text ends in id/tv_small_title.
        int id = R.id.ivLeft;
        ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLeft);
        if (ivLeft != null) {
            id = R.id.loadingView;
            HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadingView);
            if (loadingView != null) {
                id = R.id.rlTitleBar;
                RelativeLayout rlTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlTitleBar);
                if (rlTitleBar != null) {
                    id = R.id.rvIdeaBook;
                    HhzRecyclerView rvIdeaBook = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvIdeaBook);
                    if (rvIdeaBook != null) {
                        // The field is tvSmallTitle but the resource id is tv_small_title, so the
                        // error message uses the underscored name.
                        id = R.id.tv_small_title;
                        TextView tvSmallTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_small_title);
                        if (tvSmallTitle != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                            if (tvTitle != null) {
                                // rootView must be a RelativeLayout here or the cast throws.
                                return new FragmentAskListBinding((RelativeLayout) rootView, ivLeft, loadingView, rlTitleBar, rvIdeaBook, tvSmallTitle, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the int id through rootView's Resources to its full entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
