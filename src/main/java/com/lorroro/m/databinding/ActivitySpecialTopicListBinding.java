/*
 * Binds the activity_special_topic_list layout to a back icon, a list, a loading view and a title
 * bar under a RelativeLayout root. inflate builds the tree and passes it to bind. bind resolves
 * the four IDs and returns an instance with every field set, or throws a NullPointerException
 * naming the first view it did not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.base.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

/**
 * Binds activity_special_topic_list. The imported R is com.lorroro.base.R, so every R.id below
 * belongs to that module.
 */
public final class ActivitySpecialTopicListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final ImageView backIcon;
    
    /**
     * Bound to R.id.list and reported as "list". The layout element must be a BetterRecyclerView,
     * or the assignment cast in bind throws ClassCastException.
     */
    @NonNull
    public final BetterRecyclerView recyclerView;
    
    @NonNull
    public final HHZLoadingView loadingView;
    
    @NonNull
    public final RelativeLayout titleBar;

    private ActivitySpecialTopicListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
            @NonNull BetterRecyclerView recyclerView, @NonNull HHZLoadingView loadingView,
            @NonNull RelativeLayout titleBar) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpecialTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the root is returned standalone with its layout_
        // attributes unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpecialTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is qualified with com.lorroro.m.R because the unqualified R in this file refers
        // to com.lorroro.base.R.
        View root = inflater.inflate(com.lorroro.m.R.layout.activity_special_topic_list, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpecialTopicListBinding bind(@NonNull View rootView) {
        // Each lookup records the view name that is reported if the view is missing.
        int id;
        String missingId;
        // Lookups go ivBack, list, loading, rlTitle. With both loading and rlTitle missing, the
        // message names loading and the last lookup never runs.
        missingId: {
            id = R.id.ivBack;
            missingId = "ivBack";
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.list;
            missingId = "list";
            BetterRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.loading;
            missingId = "loading";
            HHZLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            missingId = "rlTitle";
            RelativeLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The RelativeLayout cast means a different root type fails here with
            // ClassCastException.
            return new ActivitySpecialTopicListBinding((RelativeLayout) rootView, backIcon, recyclerView,
                    loadingView, titleBar);
        }
        // Reached only through a break, so missingId always names the view whose lookup returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
