/*
 * Binds the example_layout view tree: a LinearLayout root plus seven typed child references,
 * including the app's own HHZLoadingView and BetterRecyclerView types. Callers either inflate a
 * new tree through one of the two inflate overloads or adopt an existing one through bind; both
 * end in bind, which searches for every child in a fixed order and constructs the binding only
 * when all seven are found. The first absent ID is reported in a NullPointerException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class ExampleLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView exampleTitlebarNum;

    @NonNull
    public final TextView exampleTitlebarTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final BetterRecyclerView rvFeeds;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private ExampleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView exampleTitlebarNum,
            @NonNull TextView exampleTitlebarTitle, @NonNull ImageView ivBack,
            @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rlTitle,
            @NonNull BetterRecyclerView rvFeeds, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.exampleTitlebarNum = exampleTitlebarNum;
        this.exampleTitlebarTitle = exampleTitlebarTitle;
        this.ivBack = ivBack;
        this.loadingView = loadingView;
        this.rlTitle = rlTitle;
        this.rvFeeds = rvFeeds;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExampleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-derived layout params and is not attached;
        // the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExampleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can create matching layout params; attachment is
        // done by addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.example_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExampleLayoutBinding bind(@NonNull View rootView) {
        // On the first missing child, fall through and report its resource name.
        int id;
        // Lookups run in declaration order and stop at the first miss; for example, if the first
        // five views exist but rvFeeds does not, id holds R.id.rvFeeds, the exception names it,
        // and swipeRefresh is never searched.
        missingId: {
            id = R.id.example_titlebar_num;
            // A view with this ID but a type other than TextView fails with ClassCastException at
            // this assignment rather than being reported as missing.
            TextView exampleTitlebarNum = ViewBindings.findChildViewById(rootView, id);
            if (exampleTitlebarNum == null) {
                break missingId;
            }

            id = R.id.example_titlebar_title;
            TextView exampleTitlebarTitle = ViewBindings.findChildViewById(rootView, id);
            if (exampleTitlebarTitle == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.loading_view;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rvFeeds;
            BetterRecyclerView rvFeeds = ViewBindings.findChildViewById(rootView, id);
            if (rvFeeds == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout throws
            // ClassCastException only once all children were found.
            return new ExampleLayoutBinding((LinearLayout) rootView, exampleTitlebarNum, exampleTitlebarTitle, ivBack,
                    loadingView, rlTitle, rvFeeds, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
