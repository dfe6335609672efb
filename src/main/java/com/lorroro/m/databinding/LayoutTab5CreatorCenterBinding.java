/*
 * Binds the views of the layout_tab5_creator_center layout to typed fields. inflate builds the
 * view tree from that layout and passes its root to bind, which looks up four children by id and
 * only then builds an instance. bind throws rather than return a partial result, so every field of
 * an existing instance is non-null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.textbanner.TextBanner;
import com.lorroro.m.R;

public final class LayoutTab5CreatorCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llItemCreatorCenter;
    @NonNull
    public final LinearLayout llOuter;
    @NonNull
    public final TextBanner rvScroller;

    /**
     * Private, so instances come only from bind, after all four lookups have succeeded.
     */
    private LayoutTab5CreatorCenterBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llContainer,
            @NonNull LinearLayout llItemCreatorCenter, @NonNull LinearLayout llOuter, @NonNull TextBanner rvScroller) {
        this.root = rootView;
        this.llContainer = llContainer;
        this.llItemCreatorCenter = llItemCreatorCenter;
        this.llOuter = llOuter;
        this.rvScroller = rvScroller;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutTab5CreatorCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned tree is detached and its root gets no layout parameters
        // from a parent, so the caller must add it to a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTab5CreatorCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach forced to false, so the inflater can take layout parameters
        // from parent without adding the view. Attaching is done just below when asked, and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_tab5_creator_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTab5CreatorCenterBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so on a miss it still names the child that failed.
        // For example, if ll_container is found but ll_item_creator_center is not, the thrown
        // message names ll_item_creator_center.
        int id = R.id.ll_container;
        LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
        if (llContainer != null) {
            id = R.id.ll_item_creator_center;
            LinearLayout llItemCreatorCenter = ViewBindings.findChildViewById(rootView, id);
            if (llItemCreatorCenter != null) {
                id = R.id.ll_outer;
                LinearLayout llOuter = ViewBindings.findChildViewById(rootView, id);
                if (llOuter != null) {
                    id = R.id.rvScroller;
                    TextBanner rvScroller = ViewBindings.findChildViewById(rootView, id);
                    if (rvScroller != null) {
                        return new LayoutTab5CreatorCenterBinding((ConstraintLayout) rootView, llContainer, llItemCreatorCenter, llOuter, rvScroller);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
