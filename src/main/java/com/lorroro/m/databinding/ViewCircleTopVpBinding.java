/*
 * Binds the view_circle_top_vp layout, whose ConstraintLayout root holds a header view, an
 * IndicatorView and a ViewPager2. Inflation passes the tree to bind, which looks up the three
 * children by ID in turn and wraps the header in a LayoutCircleTopDesBinding. The binding is built
 * only when all three are present; a missing one ends in a NullPointerException naming it.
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

public final class ViewCircleTopVpBinding implements ViewBinding {
    @NonNull
    public final LayoutCircleTopDesBinding headDes;
    @NonNull
    public final IndicatorView indicator;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ViewPager2 vp2;

    private ViewCircleTopVpBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutCircleTopDesBinding headDes, @NonNull IndicatorView indicator, @NonNull ViewPager2 vp2) {
        this.rootView = rootView;
        this.headDes = headDes;
        this.indicator = indicator;
        this.vp2 = vp2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCircleTopVpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCircleTopVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but added only when attachToParent is true, which
        // then needs parent to be non-null.
        View root = inflater.inflate(R.layout.view_circle_top_vp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCircleTopVpBinding bind(@NonNull View rootView) {
        int i = R.id.head_des;
        View headDes = ViewBindings.findChildViewById(rootView, i);
        if (headDes != null) {
            // Built before indicator and vp2 are checked, so an exception from the nested bind
            // propagates ahead of those lookups.
            LayoutCircleTopDesBinding bindHeadDes = LayoutCircleTopDesBinding.bind(headDes);
            i = R.id.indicator;
            IndicatorView indicator = (IndicatorView) ViewBindings.findChildViewById(rootView, i);
            if (indicator != null) {
                i = R.id.vp2;
                ViewPager2 vp2 = (ViewPager2) ViewBindings.findChildViewById(rootView, i);
                if (vp2 != null) {
                    return new ViewCircleTopVpBinding((ConstraintLayout) rootView, bindHeadDes, indicator, vp2);
                }
            }
        }
        // Example: head_des is found but indicator is not, so i still holds R.id.indicator when
        // the resource name is read.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
