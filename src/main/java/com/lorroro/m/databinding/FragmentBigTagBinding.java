/*
 * Wraps the views of the fragment_big_tag layout. inflate builds the view tree from that layout
 * and hands its root to bind. bind looks up the loadingView and recycleView children by id and
 * stores them, with the root, in final fields. A tree that lacks either child makes bind throw a
 * NullPointerException naming the missing id, so a caller either gets a holder with every field
 * set or no holder at all.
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

public final class FragmentBigTagBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final BetterRecyclerView recycleView;

    private FragmentBigTagBinding(@NonNull RelativeLayout rootView, @NonNull HHZLoadingView loadingView,
            @NonNull BetterRecyclerView recycleView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recycleView = recycleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBigTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBigTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to it, while false keeps the
        // root detached. Attaching is done by the explicit addView below, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_big_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBigTagBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the id that was not found.
        missingId: {
            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recycleView;
            BetterRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            // Throws ClassCastException if the tree's root is not a RelativeLayout.
            return new FragmentBigTagBinding((RelativeLayout) rootView, loadingView, recycleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
