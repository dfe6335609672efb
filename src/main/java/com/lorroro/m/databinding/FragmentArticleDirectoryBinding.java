/*
 * Inflates the fragment_article_directory layout, or wraps one already inflated, and exposes typed
 * references to its directory list, title bar and close icon. Both inflate overloads end in bind,
 * which resolves each child by id and throws if any is absent, so every instance holds all three
 * views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentArticleDirectoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BetterRecyclerView rlDirectory;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final ImageView tvClose;

    /**
     * Private: only bind creates instances, after checking each view for null.
     */
    private FragmentArticleDirectoryBinding(@NonNull LinearLayout rootView, @NonNull BetterRecyclerView rlDirectory, @NonNull RelativeLayout rlTitle, @NonNull ImageView tvClose) {
        this.rootView = rootView;
        this.rlDirectory = rlDirectory;
        this.rlTitle = rlTitle;
        this.tvClose = tvClose;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentArticleDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArticleDirectoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; attaching separately below keeps the inflated
        // root, not the parent, as the view handed to bind.
        View root = inflater.inflate(R.layout.fragment_article_directory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArticleDirectoryBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the exception names the first missing view; if
        // tv_close alone is absent, the message ends in id/tv_close.
        int id = R.id.rl_directory;
        BetterRecyclerView rlDirectory = (BetterRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rl_directory);
        if (rlDirectory != null) {
            id = R.id.rl_title;
            RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_title);
            if (rlTitle != null) {
                id = R.id.tv_close;
                ImageView tvClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tv_close);
                if (tvClose != null) {
                    // Casting throws ClassCastException if rootView is not a LinearLayout.
                    return new FragmentArticleDirectoryBinding((LinearLayout) rootView, rlDirectory, rlTitle, tvClose);
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the int id into its
        // package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
