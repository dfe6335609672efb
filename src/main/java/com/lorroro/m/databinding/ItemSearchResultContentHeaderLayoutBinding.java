/*
 * Gives typed access to the views of the item_search_result_content_header_layout layout, whose
 * root must be a LinearLayout. Both inflate overloads build the layout and pass its root to bind.
 * bind finds six required child views by id and hands them, with the root, to the private
 * constructor. Code that already holds the root can call bind directly. The object holds only
 * these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;

public final class ItemSearchResultContentHeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView hotRecommendIv;

    @NonNull
    public final JellyLayout jellyLayout;

    @NonNull
    public final TextView notHaveAdminTagTv;

    @NonNull
    public final View placeholderView;

    @NonNull
    public final RecyclerView rvContentRecommend;

    @NonNull
    public final RelativeLayout searchResultsEmptyHeadRl;

    private ItemSearchResultContentHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView hotRecommendIv, @NonNull JellyLayout jellyLayout, @NonNull TextView notHaveAdminTagTv, @NonNull View placeholderView, @NonNull RecyclerView rvContentRecommend, @NonNull RelativeLayout searchResultsEmptyHeadRl) {
        this.rootView = rootView;
        this.hotRecommendIv = hotRecommendIv;
        this.jellyLayout = jellyLayout;
        this.notHaveAdminTagTv = notHaveAdminTagTv;
        this.placeholderView = placeholderView;
        this.rvContentRecommend = rvContentRecommend;
        this.searchResultsEmptyHeadRl = searchResultsEmptyHeadRl;
    }

    @NonNull
    public static ItemSearchResultContentHeaderLayoutBinding bind(@NonNull View view) {
        // i tracks the id being looked up, so when any lookup returns null the exception at the
        // end names that id; lookups run in this order and stop at the first miss.
        int i = R.id.hot_recommend_iv;
        ImageView hotRecommendIv = (ImageView) ViewBindings.findChildViewById(view, i);
        if (hotRecommendIv != null) {
            i = R.id.jellyLayout;
            JellyLayout jellyLayout = (JellyLayout) ViewBindings.findChildViewById(view, i);
            if (jellyLayout != null) {
                i = R.id.not_have_admin_tag_tv;
                TextView notHaveAdminTagTv = (TextView) ViewBindings.findChildViewById(view, i);
                View placeholderView;
                // If notHaveAdminTagTv is null, short-circuiting skips the assignment to i, so the
                // message names not_have_admin_tag_tv; placeholderView is kept as a plain View and
                // needs no cast.
                if (notHaveAdminTagTv != null && (placeholderView = ViewBindings.findChildViewById(view, (i = R.id.placeholderView))) != null) {
                    i = R.id.rvContentRecommend;
                    RecyclerView rvContentRecommend = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (rvContentRecommend != null) {
                        i = R.id.search_results_empty_head_rl;
                        RelativeLayout searchResultsEmptyHeadRl = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                        if (searchResultsEmptyHeadRl != null) {
                            // Casting the root here throws ClassCastException if it is not a
                            // LinearLayout, even when every child was found.
                            return new ItemSearchResultContentHeaderLayoutBinding((LinearLayout) view, hotRecommendIv, jellyLayout, notHaveAdminTagTv, placeholderView, rvContentRecommend, searchResultsEmptyHeadRl);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemSearchResultContentHeaderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent means the root gets no layout params from its layout_ attributes at this
        // point, and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSearchResultContentHeaderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, not the parent, which is
        // what bind needs; a non-null viewGroup still supplies the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.item_search_result_content_header_layout, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, a null viewGroup makes this throw NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
