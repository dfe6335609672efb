/*
 * Holds the views of the fragment_choose_circle layout under a RelativeLayout root: a LinearLayout
 * container, a loading view, a SwipeRefreshLayout and a RecyclerView. inflate builds the layout
 * and hands its root to bind. bind resolves the ids cl, loadView, refresh and rvCircle in that
 * order. It returns a full instance only if all four are found, and otherwise throws with the
 * first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentChooseCircleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final RecyclerView circleList;

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Arguments are ordered by id (cl, loadView, refresh, rvCircle), while the fields are stored
     * as contentLayout, loadingView, refreshLayout and circleList.
     */
    private FragmentChooseCircleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cl,
            @NonNull HHZLoadingView loadView, @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvCircle) {
        this.root = rootView;
        this.contentLayout = cl;
        this.loadingView = loadView;
        this.refreshLayout = refresh;
        this.circleList = rvCircle;
    }

    @NonNull
    public static FragmentChooseCircleBinding bind(@NonNull View rootView) {
        // i names the lookup in progress. If refresh is the first id not found, i is R.id.refresh
        // when the exception is built, and rvCircle is never looked up.
        int i = R.id.cl;
        LinearLayout cl = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cl);
        if (cl != null) {
            i = R.id.loadView;
            HHZLoadingView loadView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadView);
            if (loadView != null) {
                i = R.id.refresh;
                SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh);
                if (refresh != null) {
                    i = R.id.rvCircle;
                    // The cast requires the layout to declare this id as a RecyclerView or a
                    // subclass of it.
                    RecyclerView rvCircle = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCircle);
                    if (rvCircle != null) {
                        return new FragmentChooseCircleBinding((RelativeLayout) rootView, cl, loadView, refresh, rvCircle);
                    }
                }
            }
        }
        // Every path that does not return ends here. The message carries the full resource name of
        // id i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentChooseCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentChooseCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater from attaching the view. Attachment, if requested,
        // happens once through addView below, which then needs a non-null parent.
        View root2 = inflater.inflate(R.layout.fragment_choose_circle, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }
}
