/*
 * Wraps the order-detail layout under a RelativeLayout root: an OrderHandleView, a back image, a
 * RecyclerView list, a loading view, a title bar and a split-line view. bind resolves these six
 * children one after another, mixing ids from this app's R and from com.lorroro.base.R. It
 * constructs the object only when all six are found; otherwise it throws a NullPointerException
 * naming the first missing one. Both inflate overloads delegate to bind, and getRoot returns the
 * root the lookups started from.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.ui.trade.mall.orderCenter.OrderHandleView;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentOrderDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final OrderHandleView handleView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final HHZLoadingView loading;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final View viewSplitLine;

    private FragmentOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull OrderHandleView handleView, @NonNull ImageView ivBack, @NonNull RecyclerView list, @NonNull HHZLoadingView loading, @NonNull RelativeLayout rlTitleBar, @NonNull View viewSplitLine) {
        this.rootView = rootView;
        this.handleView = handleView;
        this.ivBack = ivBack;
        this.list = list;
        this.loading = loading;
        this.rlTitleBar = rlTitleBar;
        this.viewSplitLine = viewSplitLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root as the layout's RelativeLayout. If the inflater
        // attached, it would return the parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
        String missingId;
        // The field is named handleView but the id is R.id.handleview, and the error text below
        // uses the id's spelling, handleview.
        OrderHandleView handleView = rootView.findViewById(R.id.handleview);
        if (handleView != null) {
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack != null) {
                RecyclerView list = rootView.findViewById(R.id.list);
                if (list != null) {
                    // This id is taken from com.lorroro.base.R, so it must be declared in that
                    // module's resources rather than this app's.
                    HHZLoadingView loading = rootView.findViewById(com.lorroro.base.R.id.loading);
                    if (loading != null) {
                        RelativeLayout rlTitleBar = rootView.findViewById(R.id.rlTitleBar);
                        if (rlTitleBar != null) {
                            // viewSplitLine is kept as a plain View, so any view type in the
                            // layout satisfies this lookup; only its presence is checked.
                            View viewSplitLine = rootView.findViewById(R.id.viewSplitLine);
                            if (viewSplitLine != null) {
                                // All six children have been found by this point. The cast still
                                // demands a RelativeLayout root.
                                return new FragmentOrderDetailBinding((RelativeLayout) rootView, handleView, ivBack, list, loading, rlTitleBar, viewSplitLine);
                            }
                            missingId = "viewSplitLine";
                        } else {
                            missingId = "rlTitleBar";
                        }
                    } else {
                        missingId = "loading";
                    }
                } else {
                    missingId = "list";
                }
            } else {
                missingId = "ivBack";
            }
        } else {
            missingId = "handleview";
        }
        // Later lookups are skipped once one fails. For example, a layout that has handleview,
        // iv_back, list and loading but no rlTitleBar throws "Missing required view with ID:
        // rlTitleBar", and viewSplitLine is never searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
