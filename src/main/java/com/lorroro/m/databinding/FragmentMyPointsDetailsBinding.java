/*
 * Holds typed references to the points-details layout: a loading view, a BetterRecyclerView and an
 * included header, all under a RelativeLayout root. Both inflate overloads end in bind. bind looks
 * up each child by id and either builds the object or throws an exception naming the first child
 * it could not find. As a result, every public final field of a returned instance is non-null, and
 * getRoot returns the view the lookups started from.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentMyPointsDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final BetterRecyclerView rlvMyPoints;

    @NonNull
    public final ViewHeaderNewBinding viewHeader;

    private FragmentMyPointsDetailsBinding(@NonNull RelativeLayout rootView, @NonNull HHZLoadingView loadingView, @NonNull BetterRecyclerView rlvMyPoints, @NonNull ViewHeaderNewBinding viewHeader) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.rlvMyPoints = rlvMyPoints;
        this.viewHeader = viewHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyPointsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyPointsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. Attaching is done by hand below, so bind
        // always receives the layout's own root rather than the parent that LayoutInflater would
        // return if it attached.
        View root = inflater.inflate(R.layout.fragment_my_points_details, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this line throws a NullPointerException,
            // so callers must supply a parent whenever they ask to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyPointsDetailsBinding bind(@NonNull View rootView) {
        String missingId;
        // This child is looked up by a literal resource id instead of an R constant. The lookups
        // run in field order, and the first one that returns null decides the error message.
        HHZLoadingView loadingView = rootView.findViewById(2131364007);
        if (loadingView != null) {
            BetterRecyclerView rlvMyPoints = rootView.findViewById(R.id.rlv_my_points);
            if (rlvMyPoints != null) {
                View viewHead = rootView.findViewById(R.id.view_head);
                if (viewHead != null) {
                    // The header is an included layout, so its root view is wrapped in its own
                    // ViewHeaderNewBinding instead of being stored as a plain View.
                    ViewHeaderNewBinding viewHeader = ViewHeaderNewBinding.bind(viewHead);
                    // The cast throws ClassCastException if the view passed to bind is not a
                    // RelativeLayout, for example a child view instead of the layout's root.
                    return new FragmentMyPointsDetailsBinding((RelativeLayout) rootView, loadingView, rlvMyPoints, viewHeader);
                }
                missingId = "viewHead";
            } else {
                missingId = "rlvMyPoints";
            }
        } else {
            missingId = "loadingView";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
