/*
 * Binds the views of the fragment_designer_list layout, whose root is a ConstraintLayout. It
 * exposes a plain background view, the designer list, a Tab2FilterWidget and a loading view.
 * Inflating goes through the three-argument inflate, which hands the inflated root to bind. bind
 * looks the four children up in order, and only when all are found does it cast the root and call
 * the private constructor. The background field is typed as plain View, so a widget of any class
 * with that ID satisfies the lookup.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.decoration.common.filter.Tab2FilterWidget;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentDesignerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final BetterRecyclerView designerListView;

    @NonNull
    public final Tab2FilterWidget filterWidget;

    @NonNull
    public final HHZLoadingView loadingView;

    private FragmentDesignerListBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
                                        @NonNull BetterRecyclerView designerListView,
                                        @NonNull Tab2FilterWidget filterWidget, @NonNull HHZLoadingView loadingView) {
        this.rootView = rootView;
        this.background = background;
        this.designerListView = designerListView;
        this.filterWidget = filterWidget;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returned as ConstraintLayout, a narrower type than the View that ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static FragmentDesignerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDesignerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent, when given, is used only for layout params. Attaching is left to the addView
        // call below, so that root is always the inflated layout itself.
        View root = inflater.inflate(R.layout.fragment_designer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDesignerListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.designer_list_view;
            BetterRecyclerView designerListView = ViewBindings.findChildViewById(rootView, id);
            if (designerListView == null) {
                break missingId;
            }

            id = R.id.filter_widget;
            Tab2FilterWidget filterWidget = ViewBindings.findChildViewById(rootView, id);
            if (filterWidget == null) {
                break missingId;
            }

            id = R.id.loading_view;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. A root of another class
            // passed to bind fails here with ClassCastException even though all four children were
            // found.
            return new FragmentDesignerListBinding((ConstraintLayout) rootView, background, designerListView,
                    filterWidget, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name of the child that was not found, in the
        // form package:id/name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
