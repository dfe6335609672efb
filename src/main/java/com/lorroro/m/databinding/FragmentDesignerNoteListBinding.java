/*
 * Binds the views of the fragment_designer_note_list layout under a RelativeLayout root. These are
 * two RecyclerViews for a collection and a note list, a loading view, a SwipeRefreshLayout and a
 * top filter built on EmbeddedRecyclerView. The inflate overloads inflate the layout without
 * attaching through the inflater, add it to the parent themselves when asked, and pass the root to
 * bind. bind checks the five children in a fixed order and throws NullPointerException naming the
 * first absent one. A returned binding therefore always has all five fields set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.EmbeddedRecyclerView;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentDesignerNoteListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView collectionView;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final RecyclerView noteListView;

    @NonNull
    public final SwipeRefreshLayout rlSwipeRefresh;

    @NonNull
    public final EmbeddedRecyclerView topFilterView;

    private FragmentDesignerNoteListBinding(@NonNull RelativeLayout rootView,
                                            @NonNull RecyclerView collectionView, @NonNull HHZLoadingView loadingView,
                                            @NonNull RecyclerView noteListView,
                                            @NonNull SwipeRefreshLayout rlSwipeRefresh,
                                            @NonNull EmbeddedRecyclerView topFilterView) {
        this.rootView = rootView;
        this.collectionView = collectionView;
        this.loadingView = loadingView;
        this.noteListView = noteListView;
        this.rlSwipeRefresh = rlSwipeRefresh;
        this.topFilterView = topFilterView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDesignerNoteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDesignerNoteListBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false on every path. With true, LayoutInflater would return the
        // parent instead of the layout root, and bind would then search the wrong view and cast
        // the parent to RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_designer_note_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDesignerNoteListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The labeled block is the single exit for all five failures. Each break skips the
        // constructor call and falls through to the throw, with id left at the failed lookup. For
        // example, if collection_view and loading_view are found but note_list_view is not, the
        // exception names note_list_view. In that case rl_swipe_refresh and top_filter_view are
        // never searched.
        missingId: {
            id = R.id.collection_view;
            RecyclerView collectionView = ViewBindings.findChildViewById(rootView, id);
            if (collectionView == null) {
                break missingId;
            }

            id = R.id.loading_view;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.note_list_view;
            RecyclerView noteListView = ViewBindings.findChildViewById(rootView, id);
            if (noteListView == null) {
                break missingId;
            }

            id = R.id.rl_swipe_refresh;
            SwipeRefreshLayout rlSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (rlSwipeRefresh == null) {
                break missingId;
            }

            id = R.id.top_filter_view;
            EmbeddedRecyclerView topFilterView = ViewBindings.findChildViewById(rootView, id);
            if (topFilterView == null) {
                break missingId;
            }

            // Reached only after all five lookups returned views. The root must be a
            // RelativeLayout, or this cast throws ClassCastException.
            return new FragmentDesignerNoteListBinding((RelativeLayout) rootView, collectionView, loadingView,
                    noteListView, rlSwipeRefresh, topFilterView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
