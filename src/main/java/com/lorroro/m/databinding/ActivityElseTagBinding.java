/*
 * Binds the activity_else_tag layout, whose root is a RelativeLayout, to seven typed fields. The
 * fields are a search box, a cancel label, two RecyclerView lists and their surrounding bars.
 * inflate builds the tree and passes its root to bind. bind resolves each id in turn, casts it and
 * builds the binding, or throws a NullPointerException naming the first id it cannot find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityElseTagBinding implements ViewBinding {
    /**
     * The RelativeLayout passed to bind, exposed through getRoot; the other RelativeLayout fields
     * are children found by id.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView cancelSearchTv;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final RecyclerView rlRecommend;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final RecyclerView searchResultsRl;
    /**
     * Typed as AutoCompleteTextView, so the view with id tvSearchHint must be that class or a
     * subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final AutoCompleteTextView tvSearchHint;

    private ActivityElseTagBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelSearchTv, @NonNull ImageView ivSearch, @NonNull RecyclerView rlRecommend, @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView searchResultsRl, @NonNull AutoCompleteTextView tvSearchHint) {
        this.rootView = rootView;
        this.cancelSearchTv = cancelSearchTv;
        this.ivSearch = ivSearch;
        this.rlRecommend = rlRecommend;
        this.rlSearch = rlSearch;
        this.rlTitleBar = rlTitleBar;
        this.searchResultsRl = searchResultsRl;
        this.tvSearchHint = tvSearchHint;
    }

    /**
     * Nested null checks make the lookups stop at the first absent view, so at most one missing id
     * is reported per call.
     */
    @NonNull
    public static ActivityElseTagBinding bind(@NonNull View view) {
        // Tracks the id under lookup, so the throw reports the one that came back null; if only
        // search_results_rl is absent, the message names it.
        int missingId = R.id.cancel_search_tv;
        TextView cancelSearchTv = (TextView) ViewBindings.findChildViewById(view, R.id.cancel_search_tv);
        if (cancelSearchTv != null) {
            missingId = R.id.ivSearch;
            ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSearch);
            if (ivSearch != null) {
                missingId = R.id.rlRecommend;
                RecyclerView rlRecommend = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rlRecommend);
                if (rlRecommend != null) {
                    missingId = R.id.rl_search;
                    RelativeLayout rlSearch = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_search);
                    if (rlSearch != null) {
                        missingId = R.id.rlTitleBar;
                        RelativeLayout rlTitleBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTitleBar);
                        if (rlTitleBar != null) {
                            missingId = R.id.search_results_rl;
                            RecyclerView searchResultsRl = (RecyclerView) ViewBindings.findChildViewById(view, R.id.search_results_rl);
                            if (searchResultsRl != null) {
                                missingId = R.id.tvSearchHint;
                                AutoCompleteTextView tvSearchHint = (AutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.tvSearchHint);
                                if (tvSearchHint != null) {
                                    // The root cast happens after all seven children resolve, so
                                    // this line needs the bound view itself to be a
                                    // RelativeLayout.
                                    return new ActivityElseTagBinding((RelativeLayout) view, cancelSearchTv, ivSearch, rlRecommend, rlSearch, rlTitleBar, searchResultsRl, tvSearchHint);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the readable resource name for missingId, which becomes the
        // exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ActivityElseTagBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityElseTagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflater only borrows viewGroup for layout params; the
        // root is added by hand when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.activity_else_tag, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
