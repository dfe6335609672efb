/*
 * Binds the layout_muti_search_content layout, whose FrameLayout root must contain a LinearLayout
 * with id lin_search_history_list and a list with id rvSearchMatch. bind looks these up in that
 * order. If either is absent, it throws before any instance is made, naming the first one missing.
 * The inflate overloads inflate the layout and route it through bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class LayoutMutiSearchContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout linSearchHistoryList;
    @NonNull
    public final HhzRecyclerView rvSearchMatch;

    private LayoutMutiSearchContentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linSearchHistoryList, @NonNull HhzRecyclerView rvSearchMatch) {
        this.rootView = rootView;
        this.linSearchHistoryList = linSearchHistoryList;
        this.rvSearchMatch = rvSearchMatch;
    }

    @NonNull
    public static LayoutMutiSearchContentBinding bind(@NonNull View view) {
        // Starts at the first id so that a failed first lookup is still reported correctly. Each
        // later lookup overwrites it before running.
        int missingId = R.id.lin_search_history_list;
        LinearLayout linSearchHistoryList = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lin_search_history_list);
        if (linSearchHistoryList != null) {
            missingId = R.id.rvSearchMatch;
            HhzRecyclerView rvSearchMatch = (HhzRecyclerView) ViewBindings.findChildViewById(view, R.id.rvSearchMatch);
            if (rvSearchMatch != null) {
                // The root passed to bind has to be a FrameLayout, otherwise this cast throws.
                return new LayoutMutiSearchContentBinding((FrameLayout) view, linSearchHistoryList, rvSearchMatch);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutMutiSearchContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMutiSearchContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used here only for layout params. Adding the view happens separately below
        // when attachToParent is true, and that case needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_muti_search_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
