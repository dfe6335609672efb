package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

/**
 * Holds the views of R.layout.activity_choice_tag. searchEdit comes from R.id.et_search and
 * recommendList from R.id.list_recommend, so a layout rename has to be matched in bind.
 */
public final class ActivityChoiceTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AutoCompleteTextView searchEdit;

    @NonNull
    public final ImageView cancelIcon;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final RecyclerView recommendList;

    @NonNull
    public final HHZLoadingView loadingView;

    /**
     * ivCancel and ivClear are both ImageViews, so swapping their order here or in bind still
     * compiles but binds cancelIcon and clearIcon to each other's views.
     */
    private ActivityChoiceTagBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView etSearch,
            @NonNull ImageView ivCancel, @NonNull ImageView ivClear, @NonNull RecyclerView listRecommend,
            @NonNull HHZLoadingView loadingView) {
        this.root = rootView;
        this.searchEdit = etSearch;
        this.cancelIcon = ivCancel;
        this.clearIcon = ivClear;
        this.recommendList = listRecommend;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityChoiceTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChoiceTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done below, so the view is added at
        // most once.
        View root = inflater.inflate(R.layout.activity_choice_tag, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChoiceTagBinding bind(@NonNull View rootView) {
        // Resolve each required child; break out with the ID of the first one missing.
        int id;
        // Lookups stop at the first absent child in this order, so only that ID is reported.
        missingId: {
            id = R.id.et_search;
            AutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.list_recommend;
            RecyclerView listRecommend = ViewBindings.findChildViewById(rootView, id);
            if (listRecommend == null) {
                break missingId;
            }

            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, otherwise this throws ClassCastException.
            return new ActivityChoiceTagBinding((LinearLayout) rootView, etSearch, ivCancel, ivClear, listRecommend,
                    loadingView);
        }
        // Reached only through a break, so id is the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
