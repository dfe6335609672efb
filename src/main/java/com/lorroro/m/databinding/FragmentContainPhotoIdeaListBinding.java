/*
 * Ties the fragment_contain_photo_idea_list layout to eight typed child views, from ivAvatar to
 * viewHead, under a RelativeLayout root. Both inflate overloads build the tree and call bind,
 * which resolves the children by ID in a fixed order. The first one not found aborts the whole
 * bind with a NullPointerException naming its resource, and only a complete set reaches the
 * private constructor. The lookups search the whole tree below the root, so a child deep inside a
 * nested container counts the same as a direct child.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentContainPhotoIdeaListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzImageView ivAvatar;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final HhzRecyclerView recyclerView;

    /**
     * bind assigns whatever view carries rl_refresh to this field, so a view of another class
     * under that ID fails with ClassCastException.
     */
    @NonNull
    public final SwipeRefreshLayout rlRefresh;

    @NonNull
    public final ImageView vhIvBack;

    @NonNull
    public final TextView vhTvRight;

    @NonNull
    public final TextView vhTvTitle;

    /**
     * A child RelativeLayout found by view_head, separate from the private root even though both
     * share the type.
     */
    @NonNull
    public final RelativeLayout viewHead;

    private FragmentContainPhotoIdeaListBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView ivAvatar,
            @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView recyclerView,
            @NonNull SwipeRefreshLayout rlRefresh, @NonNull ImageView vhIvBack, @NonNull TextView vhTvRight,
            @NonNull TextView vhTvTitle, @NonNull RelativeLayout viewHead) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.rlRefresh = rlRefresh;
        this.vhIvBack = vhIvBack;
        this.vhTvRight = vhTvRight;
        this.vhTvTitle = vhTvTitle;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainPhotoIdeaListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a binding whose root is not yet in any parent; the caller attaches
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainPhotoIdeaListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_contain_photo_idea_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainPhotoIdeaListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivAvatar;
            // The generic return type is inferred from this variable, so a view of another class
            // under ivAvatar fails with ClassCastException here rather than returning null.
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            HhzRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_refresh;
            SwipeRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (rlRefresh == null) {
                break missingId;
            }

            id = R.id.vh_iv_back;
            ImageView vhIvBack = ViewBindings.findChildViewById(rootView, id);
            if (vhIvBack == null) {
                break missingId;
            }

            id = R.id.vh_tv_right;
            TextView vhTvRight = ViewBindings.findChildViewById(rootView, id);
            if (vhTvRight == null) {
                break missingId;
            }

            id = R.id.vh_tv_title;
            TextView vhTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (vhTvTitle == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all eight IDs resolved.
            id = R.id.view_head;
            RelativeLayout viewHead = ViewBindings.findChildViewById(rootView, id);
            if (viewHead == null) {
                break missingId;
            }

            return new FragmentContainPhotoIdeaListBinding((RelativeLayout) rootView, ivAvatar, loadingView,
                    recyclerView, rlRefresh, vhIvBack, vhTvRight, vhTvTitle, viewHead);
        }
        // Only the first missing ID is reported; for example, with both vh_tv_right and view_head
        // absent, id is R.id.vh_tv_right because the block exits before view_head is searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
