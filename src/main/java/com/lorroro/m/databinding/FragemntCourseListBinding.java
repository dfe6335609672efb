/*
 * Holds the course-list layout's views in typed fields: a FrameLayout root with a loading view and
 * a recycler list. Either inflate overload builds the layout and hands the root to bind. bind can
 * also be called on a root that was inflated elsewhere. It looks up each child by id and fails at
 * once if one is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragemntCourseListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final BetterRecyclerView rvList;

    private FragemntCourseListBinding(@NonNull FrameLayout rootView, @NonNull HHZLoadingView loadingView, @NonNull BetterRecyclerView rvList) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragemntCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragemntCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so bind can run on it first. The parent is still passed
        // so its layout params apply. Attaching happens below only on request, and a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragemnt_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragemntCourseListBinding bind(@NonNull View rootView) {
        String missingId;
        // id always holds the view being searched for. If loadingView is found but rvList is not,
        // the message names rvList, not loadingView.
        int id = R.id.loadingView;
        HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadingView);
        if (loadingView != null) {
            id = R.id.rvList;
            BetterRecyclerView rvList = (BetterRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvList);
            if (rvList != null) {
                // The root is cast to FrameLayout without a check, so a root of any other type
                // throws ClassCastException here.
                return new FragemntCourseListBinding((FrameLayout) rootView, loadingView, rvList);
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
