/*
 * Wraps the inflated search layout, whose root is a LinearLayout, and holds direct references to
 * its text input, two image views and a text view. Both inflate overloads end in bind, which looks
 * each child up by id once and throws if any is absent, so callers can use the fields without null
 * checks afterward.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class FragmentMutiSearchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutoCompleteTextView etSearch;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final TextView tvSearch;

    private FragmentMutiSearchBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView etSearch, @NonNull ImageView ivCancel, @NonNull ImageView ivClear, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivCancel = ivCancel;
        this.ivClear = ivClear;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static FragmentMutiSearchBinding bind(@NonNull View view) {
        // Children are checked in a fixed order; when several are missing, only the first one in
        // that order is named in the exception.
        String missingId;
        AutoCompleteTextView etSearch = (AutoCompleteTextView) view.findViewById(R.id.et_search);
        if (etSearch != null) {
            ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
            if (ivCancel != null) {
                ImageView ivClear = (ImageView) view.findViewById(R.id.iv_clear);
                if (ivClear != null) {
                    TextView tvSearch = (TextView) view.findViewById(R.id.tv_search);
                    if (tvSearch != null) {
                        // The cast assumes the passed view is the layout's LinearLayout root; any
                        // other view type fails here with a ClassCastException.
                        return new FragmentMutiSearchBinding((LinearLayout) view, etSearch, ivCancel, ivClear, tvSearch);
                    }
                    missingId = "tvSearch";
                } else {
                    missingId = "ivClear";
                }
            } else {
                missingId = "ivCancel";
            }
        } else {
            missingId = "etSearch";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentMutiSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMutiSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with false lets the inflater give the root layout parameters from the
        // parent without attaching it; attaching is done separately below, so bind always receives
        // the inflated root itself.
        View root = layoutInflater.inflate(R.layout.fragment_muti_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
