/*
 * Binds view_topic_top_vp: a ConstraintLayout root holding a nested head_des layout, an
 * IndicatorView and a ViewPager2. bind finds head_des first and wraps it in its own
 * LayoutTopicTopDesBinding. It then finds indicator and vp2, and builds the outer binding only if
 * all three are present. The inflate overloads produce the root and route through bind, so callers
 * reach the nested views through headDes rather than through a raw View.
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
import androidx.viewpager2.widget.ViewPager2;

import com.alvolia.commonui.widget.indicator.IndicatorView;
import com.lorroro.m.R;

public final class ViewTopicTopVpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding object wrapping the included head_des view, rather than the view itself.
     */
    @NonNull
    public final LayoutTopicTopDesBinding headDes;

    @NonNull
    public final IndicatorView indicator;

    @NonNull
    public final ViewPager2 vp2;

    private ViewTopicTopVpBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutTopicTopDesBinding headDes,
            @NonNull IndicatorView indicator, @NonNull ViewPager2 vp2) {
        this.rootView = rootView;
        this.headDes = headDes;
        this.indicator = indicator;
        this.vp2 = vp2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTopicTopVpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopicTopVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_topic_top_vp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTopicTopVpBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first child view that is missing.
        int id;
        missingId: {
            id = R.id.head_des;
            View headDes = ViewBindings.findChildViewById(rootView, id);
            if (headDes == null) {
                break missingId;
            }
            // Runs before indicator and vp2 are checked, so an exception raised inside the nested
            // bind surfaces before a missing indicator or vp2 would be reported.
            LayoutTopicTopDesBinding binding_headDes = LayoutTopicTopDesBinding.bind(headDes);

            id = R.id.indicator;
            // findChildViewById returns the found view cast to the variable's type, so a view with
            // this id that is not an IndicatorView throws a ClassCastException here.
            IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.vp2;
            ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
            if (vp2 == null) {
                break missingId;
            }

            return new ViewTopicTopVpBinding((ConstraintLayout) rootView, binding_headDes, indicator, vp2);
        }
        // Reached only through a break, with id pointing at whichever of head_des, indicator or
        // vp2 was missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
