/*
 * Binds the fragment_search_whole_result layout, rooted in a ConstraintLayout, to fourteen public
 * view fields. They cover ConstraintLayouts, LinearLayouts, image and text views, a loading view,
 * a recycler view and a SwipeRefreshLayout. Both inflate overloads hand the new tree to bind,
 * which fetches thirteen children by ID and reuses the root itself for clParent. The binding is
 * built only when nothing is missing. The first null lookup aborts with a NullPointerException
 * naming that ID, so no partial binding is ever returned.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentSearchWholeResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clHotWord;
    /**
     * This field is not looked up by ID. bind assigns the root view here, so clParent and
     * getRoot() are always the same object.
     */
    @NonNull
    public final ConstraintLayout clParent;
    @NonNull
    public final LinearLayout contentScreenRl;
    @NonNull
    public final TextView defaultTv;
    @NonNull
    public final ImageView ivAllType;
    @NonNull
    public final ImageView ivDefault;
    /**
     * The field is typed as AppCompatImageView, so the view at this ID must be that class or a
     * subclass. A plain ImageView would fail with ClassCastException when the lookup result is
     * assigned.
     */
    @NonNull
    public final AppCompatImageView ivSingle;
    @NonNull
    public final AppCompatImageView ivWaterFull;
    @NonNull
    public final LinearLayout llAllType;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final TextView onlyShowUserContent;
    @NonNull
    public final BetterRecyclerView recycleView;
    @NonNull
    public final TextView tvAllType;
    /**
     * This is the androidx SwipeRefreshLayout, unlike the BetterSwipeRefreshLayout used by
     * FragmentSearchResultBinding.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    private FragmentSearchWholeResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHotWord, @NonNull ConstraintLayout clParent,
            @NonNull LinearLayout contentScreenRl, @NonNull TextView defaultTv, @NonNull ImageView ivAllType,
            @NonNull ImageView ivDefault, @NonNull AppCompatImageView ivSingle,
            @NonNull AppCompatImageView ivWaterFull, @NonNull LinearLayout llAllType,
            @NonNull HHZLoadingView loadingView, @NonNull TextView onlyShowUserContent,
            @NonNull BetterRecyclerView recycleView, @NonNull TextView tvAllType,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.clHotWord = clHotWord;
        this.clParent = clParent;
        this.contentScreenRl = contentScreenRl;
        this.defaultTv = defaultTv;
        this.ivAllType = ivAllType;
        this.ivDefault = ivDefault;
        this.ivSingle = ivSingle;
        this.ivWaterFull = ivWaterFull;
        this.llAllType = llAllType;
        this.loadingView = loadingView;
        this.onlyShowUserContent = onlyShowUserContent;
        this.recycleView = recycleView;
        this.tvAllType = tvAllType;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchWholeResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchWholeResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot must be false here. With true, inflate would return parent instead of the
        // layout root, and the ConstraintLayout cast in bind would receive the wrong view.
        View root = inflater.inflate(R.layout.fragment_search_whole_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchWholeResultBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its ID for the error message.
        int id;
        missingId: {
            id = R.id.cl_hot_word;
            ConstraintLayout clHotWord = ViewBindings.findChildViewById(rootView, id);
            if (clHotWord == null) {
                break missingId;
            }

            // The root doubles as clParent, so no lookup runs and id still holds the ID of
            // cl_hot_word. This cast runs before the remaining lookups, so a root of another type
            // throws ClassCastException here even if later children are also missing.
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            id = R.id.content_screen_rl;
            LinearLayout contentScreenRl = ViewBindings.findChildViewById(rootView, id);
            if (contentScreenRl == null) {
                break missingId;
            }

            // Lookups continue in declaration order. That order only decides which ID the error
            // reports when several children are absent.
            id = R.id.default_tv;
            TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
            if (defaultTv == null) {
                break missingId;
            }

            id = R.id.ivAllType;
            ImageView ivAllType = ViewBindings.findChildViewById(rootView, id);
            if (ivAllType == null) {
                break missingId;
            }

            id = R.id.ivDefault;
            ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
            if (ivDefault == null) {
                break missingId;
            }

            id = R.id.ivSingle;
            AppCompatImageView ivSingle = ViewBindings.findChildViewById(rootView, id);
            if (ivSingle == null) {
                break missingId;
            }

            id = R.id.ivWaterFull;
            AppCompatImageView ivWaterFull = ViewBindings.findChildViewById(rootView, id);
            if (ivWaterFull == null) {
                break missingId;
            }

            id = R.id.llAllType;
            LinearLayout llAllType = ViewBindings.findChildViewById(rootView, id);
            if (llAllType == null) {
                break missingId;
            }

            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.only_show_user_content;
            TextView onlyShowUserContent = ViewBindings.findChildViewById(rootView, id);
            if (onlyShowUserContent == null) {
                break missingId;
            }

            // For example, a layout lacking both only_show_user_content and recycleView reports
            // only_show_user_content, the earlier of the two.
            id = R.id.recycleView;
            BetterRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.tvAllType;
            TextView tvAllType = ViewBindings.findChildViewById(rootView, id);
            if (tvAllType == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root reaches the constructor twice: once as rootView and once as clParent from
            // the earlier cast. Both fields therefore point to one ConstraintLayout.
            return new FragmentSearchWholeResultBinding((ConstraintLayout) rootView, clHotWord, clParent,
                    contentScreenRl, defaultTv, ivAllType, ivDefault, ivSingle, ivWaterFull, llAllType, loadingView,
                    onlyShowUserContent, recycleView, tvAllType, swipeRefreshLayout);
        }
        // id is the last value assigned before the break. It is always a real lookup ID, because
        // the clParent step never changes it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
