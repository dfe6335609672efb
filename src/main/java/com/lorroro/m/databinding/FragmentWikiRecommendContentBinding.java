/*
 * Holds typed references to the views of the fragment_wiki_recommend_content layout, which has a
 * RelativeLayout root holding a loading view and a recycler view. Both inflate overloads create
 * the view tree and pass its root to bind. bind looks up each required child by id, stops at the
 * first one that is absent, and otherwise builds the holder with its final fields. bind can also
 * be called on its own for a view that was already inflated from this layout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentWikiRecommendContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HHZLoadingView loadingView;

    /**
     * Found under the layout id rvWiki, so the field name and the id differ.
     */
    @NonNull
    public final BetterRecyclerView wikiRecyclerView;

    private FragmentWikiRecommendContentBinding(@NonNull RelativeLayout rootView,
                                                @NonNull HHZLoadingView loadingView,
                                                @NonNull BetterRecyclerView wikiRecyclerView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.wikiRecyclerView = wikiRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWikiRecommendContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWikiRecommendContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root itself. A
        // non-null parent still supplies the layout params. Attaching is done by hand below, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_wiki_recommend_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWikiRecommendContentBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rvWiki;
            BetterRecyclerView wikiRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (wikiRecyclerView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout, and getRoot later returns
            // this same object.
            return new FragmentWikiRecommendContentBinding((RelativeLayout) rootView, loadingView,
                    wikiRecyclerView);
        }
        // getResourceName gives the full package:id/entry name, so a tree without rvWiki produces
        // a message ending in id/rvWiki.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
