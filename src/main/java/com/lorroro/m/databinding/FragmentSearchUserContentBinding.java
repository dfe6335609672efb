/*
 * Binds the fragment_search_user_content layout's LinearLayout root to an AutoCompleteTextView,
 * two ImageViews and two TextViews. Every instance comes from bind, called directly or through
 * inflate. bind confirms each child in order and throws on the first one missing, and the
 * resulting fields are final and set once.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentSearchUserContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AutoCompleteTextView etSearch;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final ImageView ivClear;
    /**
     * Unlike FragmentSearchBinding, this class also requires a search_hint_text TextView, so a
     * tree without it cannot be bound here.
     */
    @NonNull
    public final TextView searchHintText;
    @NonNull
    public final TextView tvSearch;
    private FragmentSearchUserContentBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView etSearch,
            @NonNull ImageView ivCancel, @NonNull ImageView ivClear, @NonNull TextView searchHintText,
            @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivCancel = ivCancel;
        this.ivClear = ivClear;
        this.searchHintText = searchHintText;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchUserContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchUserContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToRoot false even when attachToParent is true, so bind always
        // receives the layout root. The optional addView comes after.
        View root = inflater.inflate(R.layout.fragment_search_user_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchUserContentBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its ID for the error message.
        int id;
        missingId: {
            // The ID constant here is etSearch, not the et_search used by FragmentSearchBinding.
            // The two layouts cannot be bound interchangeably even though their fields nearly
            // match.
            id = R.id.etSearch;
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

            id = R.id.search_hint_text;
            TextView searchHintText = ViewBindings.findChildViewById(rootView, id);
            if (searchHintText == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // All lookups have succeeded by this point. The cast of rootView to LinearLayout is
            // the last check and throws ClassCastException if the root is another type.
            return new FragmentSearchUserContentBinding((LinearLayout) rootView, etSearch, ivCancel, ivClear,
                    searchHintText, tvSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
