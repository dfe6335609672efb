/*
 * Holds typed references to the views of the fragment_idea_new layout. The inflate overloads
 * inflate that layout and hand the root to bind. bind looks up seven children in a fixed order and
 * builds the instance only when all of them are present; otherwise it throws, naming the first
 * missing one. As a result, every public field of a returned binding is non-null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentIdeaNewBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind casts the given view to LinearLayout only
     * after all seven children were found.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final HHZLoadingView loadAnimationView;
    @NonNull
    public final HhzRecyclerView recycleView;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView vhTvRight;
    @NonNull
    public final TextView vhTvTitle;

    /**
     * Reachable only from bind, which calls it after all seven lookups succeeded.
     */
    private FragmentIdeaNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull HHZLoadingView loadAnimationView,
            @NonNull HhzRecyclerView recycleView, @NonNull RelativeLayout rlTitleBar, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView vhTvRight, @NonNull TextView vhTvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.loadAnimationView = loadAnimationView;
        this.recycleView = recycleView;
        this.rlTitleBar = rlTitleBar;
        this.swipeRefresh = swipeRefresh;
        this.vhTvRight = vhTvRight;
        this.vhTvTitle = vhTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentIdeaNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIdeaNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. parent only shapes the root's layout parameters
        // and is dereferenced only when attachToParent is true, so attachment needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_idea_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIdeaNewBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the final exception names the view that was missing.
        // For example, if iv_back, loadAnimationView and recycleView are found but rlTitleBar is
        // not, id is R.id.rlTitleBar when control reaches the throw.
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack != null) {
            id = R.id.loadAnimationView;
            HHZLoadingView loadAnimationView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadAnimationView);
            if (loadAnimationView != null) {
                id = R.id.recycleView;
                HhzRecyclerView recycleView = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycleView);
                if (recycleView != null) {
                    id = R.id.rlTitleBar;
                    RelativeLayout rlTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlTitleBar);
                    if (rlTitleBar != null) {
                        id = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipe_refresh);
                        if (swipeRefresh != null) {
                            id = R.id.vh_tv_right;
                            TextView vhTvRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.vh_tv_right);
                            if (vhTvRight != null) {
                                id = R.id.vh_tv_title;
                                TextView vhTvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.vh_tv_title);
                                if (vhTvTitle != null) {
                                    // Reached only when all seven lookups returned non-null. A
                                    // root that is not a LinearLayout fails here with
                                    // ClassCastException.
                                    return new FragmentIdeaNewBinding((LinearLayout) rootView, ivBack, loadAnimationView, recycleView, rlTitleBar,
                                            swipeRefresh, vhTvRight, vhTvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. The message carries the full resource name,
        // such as com.lorroro.m:id/swipe_refresh when the swipe layout is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
