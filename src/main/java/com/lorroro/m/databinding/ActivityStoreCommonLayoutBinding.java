/*
 * Binds the views of the activity_store_common_layout resource into one object, so callers reach
 * each child through a named final field instead of repeating lookups. Either inflate overload
 * reads the layout and hands the new tree to bind. bind resolves nine child views by id and passes
 * them, with the root cast to ConstraintLayout, to the private constructor. Every field is
 * assigned once there, so a binding that exists holds all nine views; if any one is absent, bind
 * throws instead of returning.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class ActivityStoreCommonLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final View divider1;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final RecyclerView categoryList;
    @NonNull
    public final RecyclerView contentList;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it
     * as null.
     */
    private ActivityStoreCommonLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout headerLayout, @NonNull View divider, @NonNull View divider1, @NonNull HHZLoadingView loadingView, @NonNull AppCompatImageView backIcon, @NonNull RecyclerView categoryList, @NonNull RecyclerView contentList, @NonNull TextView descriptionText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.divider1 = divider1;
        this.loadingView = loadingView;
        this.backIcon = backIcon;
        this.categoryList = categoryList;
        this.contentList = contentList;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityStoreCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is
        // attached nowhere; the caller must add getRoot() to a window or view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreCommonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the inflater uses parent only
        // to build layout params and returns the layout root rather than parent. Attaching is done
        // by addView below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_store_common_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreCommonLayoutBinding bind(@NonNull View rootView) {
        // Each missing view records its name and leaves the block to throw.
        String id;
        // The labeled block runs the lookups in field order and stops at the first absent view, so
        // when several are missing only the first is named. For example, with clHeader found but
        // divider absent, the exception reads "Missing required view with ID: divider".
        missingId: {
            ConstraintLayout clHeader = rootView.findViewById(R.id.clHeader);
            if (clHeader == null) {
                id = "clHeader";
                break missingId;
            }
            // divider and tvTitle are resolved through com.lorroro.base.R, not com.lorroro.m.R.
            View divider = rootView.findViewById(com.lorroro.base.R.id.divider);
            if (divider == null) {
                id = "divider";
                break missingId;
            }
            View divider1 = rootView.findViewById(R.id.divider1);
            if (divider1 == null) {
                id = "divider1";
                break missingId;
            }
            HHZLoadingView hzLoadingView = rootView.findViewById(R.id.hzLoadingView);
            if (hzLoadingView == null) {
                id = "hzLoadingView";
                break missingId;
            }
            AppCompatImageView ivBack = rootView.findViewById(R.id.ivBack);
            if (ivBack == null) {
                id = "ivBack";
                break missingId;
            }
            RecyclerView rvCategory = rootView.findViewById(R.id.rvCategory);
            if (rvCategory == null) {
                id = "rvCategory";
                break missingId;
            }
            RecyclerView rvContent = rootView.findViewById(R.id.rvContent);
            if (rvContent == null) {
                id = "rvContent";
                break missingId;
            }
            TextView tvDesc = rootView.findViewById(R.id.tvDesc);
            if (tvDesc == null) {
                id = "tvDesc";
                break missingId;
            }
            TextView tvTitle = rootView.findViewById(com.lorroro.base.R.id.tvTitle);
            if (tvTitle == null) {
                id = "tvTitle";
                break missingId;
            }
            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // fails here with ClassCastException, even after all lookups pass.
            return new ActivityStoreCommonLayoutBinding((ConstraintLayout) rootView, clHeader, divider, divider1,
                    hzLoadingView, ivBack, rvCategory, rvContent, tvDesc, tvTitle);
        }
        // Reached only through a break, so id is always set by this point.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
