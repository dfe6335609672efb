/*
 * Binds the fragment_circle_details layout, whose RelativeLayout root must contain an
 * HHZLoadingView, a SwipeRefreshLayout and a RecyclerView. Both inflate overloads end in bind.
 * bind looks the three views up by ID in that order and builds the binding only if none is
 * missing. The resulting object cannot be changed and gives callers direct, typed access to these
 * views and the root.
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
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentCircleDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final HHZLoadingView loadView;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvCircle;

    private FragmentCircleDetailsBinding(@NonNull RelativeLayout rootView, @NonNull HHZLoadingView loadView, @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvCircle) {
        this.rootLayout = rootView;
        this.loadView = loadView;
        this.refresh = refresh;
        this.rvCircle = rvCircle;
    }

    @NonNull
    public static FragmentCircleDetailsBinding bind(@NonNull View rootView) {
        // i is set to each ID right before its lookup; if loadView and refresh exist but rvCircle
        // does not, the throw reports the rvCircle resource.
        int i = R.id.loadView;
        HHZLoadingView loadView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadView);
        if (loadView != null) {
            i = R.id.refresh;
            // If the view with this ID has another type, the cast to SwipeRefreshLayout fails with
            // ClassCastException, which the null check below does not catch.
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh);
            if (refresh != null) {
                i = R.id.rvCircle;
                RecyclerView rvCircle = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCircle);
                if (rvCircle != null) {
                    return new FragmentCircleDetailsBinding((RelativeLayout) rootView, loadView, refresh, rvCircle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentCircleDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Takes the same inflate-then-bind path as the one-argument overload, which passes a null
     * parent and false. A true flag requires a non-null viewGroup for the addView call.
     */
    @NonNull
    public static FragmentCircleDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_circle_details, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
