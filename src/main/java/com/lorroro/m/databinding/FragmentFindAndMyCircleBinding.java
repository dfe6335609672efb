/*
 * Binds the fragment_find_and_my_circle layout, whose root is a RelativeLayout, to seven typed
 * child views: an app bar, a content container, a loading view, a swipe-refresh wrapper, a circle
 * list, a top list and a join-count text. Both inflate overloads produce the view tree and pass it
 * to bind. bind resolves every child by id in sequence and constructs the binding only when all
 * are present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * id not found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.circleWidget.circleTopViewPager.CircleTopRecyclerView;

public final class FragmentFindAndMyCircleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RecyclerView circleRecyclerView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final TextView joinCountText;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CircleTopRecyclerView topRecyclerView;

    /**
     * Parameter names match the layout ids, while several fields are renamed. For example, cl is
     * stored as contentLayout, loadView as loadingView, refresh as refreshLayout and top_rv as
     * topRecyclerView. Use this mapping when tracing a field back to the layout.
     */
    private FragmentFindAndMyCircleBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
                                           @NonNull LinearLayout cl, @NonNull HHZLoadingView loadView,
                                           @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvCircle,
                                           @NonNull CircleTopRecyclerView topRv, @NonNull TextView tvJoinCount) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.contentLayout = cl;
        this.loadingView = loadView;
        this.refreshLayout = refresh;
        this.circleRecyclerView = rvCircle;
        this.topRecyclerView = topRv;
        this.joinCountText = tvJoinCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFindAndMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFindAndMyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attachToParent fixed at false avoids a double attach, because the view is
        // added to parent explicitly below. A true flag with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.fragment_find_and_my_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFindAndMyCircleBinding bind(@NonNull View rootView) {
        int missingId;
        // missingId is overwritten before each lookup. Breaking out leaves it pointing at the view
        // that failed. For example, a missing rvCircle after appBarLayout, cl, loadView and
        // refresh were found yields R.id.rvCircle.
        missingId: {
            missingId = R.id.appBarLayout;
            final AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
            if (appBarLayout == null) {
                break missingId;
            }

            missingId = R.id.cl;
            final LinearLayout cl = ViewBindings.findChildViewById(rootView, R.id.cl);
            if (cl == null) {
                break missingId;
            }

            missingId = R.id.loadView;
            final HHZLoadingView loadView = ViewBindings.findChildViewById(rootView, R.id.loadView);
            if (loadView == null) {
                break missingId;
            }

            missingId = R.id.refresh;
            final SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, R.id.refresh);
            if (refresh == null) {
                break missingId;
            }

            missingId = R.id.rvCircle;
            final RecyclerView rvCircle = ViewBindings.findChildViewById(rootView, R.id.rvCircle);
            if (rvCircle == null) {
                break missingId;
            }

            missingId = R.id.top_rv;
            final CircleTopRecyclerView topRv = ViewBindings.findChildViewById(rootView, R.id.top_rv);
            if (topRv == null) {
                break missingId;
            }

            missingId = R.id.tv_join_count;
            final TextView tvJoinCount = ViewBindings.findChildViewById(rootView, R.id.tv_join_count);
            if (tvJoinCount == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null. The cast assumes the layout
            // root is a RelativeLayout.
            return new FragmentFindAndMyCircleBinding((RelativeLayout) rootView, appBarLayout, cl,
                    loadView, refresh, rvCircle, topRv, tvJoinCount);
        }
        // Converts the recorded numeric id into its full resource name for the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
