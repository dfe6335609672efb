/*
 * Holds the accept-big-goods layout's views in typed fields: a FrameLayout root with a loading
 * view, a refreshable recycler list, a submit text view and an embedded header. The embedded
 * header's children are reached through a ViewHeaderNewBinding. inflate creates the layout and
 * passes it to bind. bind finds the five direct children in a fixed order and stops at the first
 * missing one with a NullPointerException naming it. The header's own children are resolved only
 * after the four other direct views have been found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentAcceptBigGoodsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final HhzRecyclerView recycleView;
    @NonNull
    public final BetterSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView tvSubmit;
    /**
     * The header is kept as its own binding object rather than a raw View, so its children are
     * reached through viewHead.
     */
    @NonNull
    public final ViewHeaderNewBinding viewHead;

    private FragmentAcceptBigGoodsBinding(@NonNull FrameLayout rootView, @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView recycleView, @NonNull BetterSwipeRefreshLayout swipeRefresh, @NonNull TextView tvSubmit, @NonNull ViewHeaderNewBinding viewHead) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recycleView = recycleView;
        this.swipeRefresh = swipeRefresh;
        this.tvSubmit = tvSubmit;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAcceptBigGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no container layout params; the caller must add getRoot()
        // to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAcceptBigGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params for that
        // parent without adding the root. Attachment is left to the addView below.
        View root = inflater.inflate(R.layout.fragment_accept_big_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAcceptBigGoodsBinding bind(@NonNull View rootView) {
        View view_head;
        // Each step sets i before its lookup, so when a lookup returns null the failure message
        // names exactly that id.
        int i = R.id.loadingView;
        HHZLoadingView hHZLoadingView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, i);
        if (hHZLoadingView != null) {
            i = R.id.recycleView;
            HhzRecyclerView hhzRecyclerView = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (hhzRecyclerView != null) {
                i = R.id.swipe_refresh;
                BetterSwipeRefreshLayout betterSwipeRefreshLayout = (BetterSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, i);
                if (betterSwipeRefreshLayout != null) {
                    i = R.id.tvSubmit;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                    // Because && short-circuits, i becomes R.id.view_head only when tvSubmit was
                    // found; if tvSubmit is null, the message names tvSubmit. view_head is found
                    // as a plain View and then handed to ViewHeaderNewBinding.bind, which makes
                    // its own id checks and can throw on its own.
                    if (textView != null && (view_head = ViewBindings.findChildViewById(rootView, (i = R.id.view_head))) != null) {
                        return new FragmentAcceptBigGoodsBinding((FrameLayout) rootView, hHZLoadingView, hhzRecyclerView, betterSwipeRefreshLayout, textView, ViewHeaderNewBinding.bind(view_head));
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the int id into its
        // full package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
