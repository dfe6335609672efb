/*
 * Binds the activity_publish_decorate_tag layout, a LinearLayout root exposing a
 * BetterRecyclerView, a VerticalTabLayout, an ImageView, a TextView and the view_head
 * RelativeLayout. inflate builds the tree and hands it to bind. bind resolves the five ids in a
 * fixed order and throws a NullPointerException with the resource name of the first one it cannot
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.vtablayout.VerticalTabLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class ActivityPublishDecorateTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BetterRecyclerView rvDiscovery;

    @NonNull
    public final VerticalTabLayout tablayout;

    @NonNull
    public final ImageView vhIvBack;

    @NonNull
    public final TextView vhTvTitle;

    /**
     * Kept as the plain RelativeLayout with no nested binding; vh_iv_back and vh_tv_title are
     * looked up from the root by their own ids instead.
     */
    @NonNull
    public final RelativeLayout viewHead;

    /**
     * Private; bind is the only caller and passes views already checked for null.
     */
    private ActivityPublishDecorateTagBinding(@NonNull LinearLayout rootView, @NonNull BetterRecyclerView rvDiscovery,
            @NonNull VerticalTabLayout tablayout, @NonNull ImageView vhIvBack, @NonNull TextView vhTvTitle,
            @NonNull RelativeLayout viewHead) {
        this.rootView = rootView;
        this.rvDiscovery = rvDiscovery;
        this.tablayout = tablayout;
        this.vhIvBack = vhIvBack;
        this.vhTvTitle = vhTvTitle;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublishDecorateTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishDecorateTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so this returns it rather than parent, and addView
        // attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_publish_decorate_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublishDecorateTagBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.rvDiscovery;
            // The lookup is generic, so a view with this id that is not a BetterRecyclerView
            // throws ClassCastException on this assignment rather than coming back null.
            BetterRecyclerView rvDiscovery = ViewBindings.findChildViewById(rootView, id);
            if (rvDiscovery == null) {
                break missingId;
            }

            id = R.id.tablayout;
            VerticalTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
            if (tablayout == null) {
                break missingId;
            }

            id = R.id.vh_iv_back;
            ImageView vhIvBack = ViewBindings.findChildViewById(rootView, id);
            if (vhIvBack == null) {
                break missingId;
            }

            id = R.id.vh_tv_title;
            TextView vhTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (vhTvTitle == null) {
                break missingId;
            }

            id = R.id.view_head;
            RelativeLayout viewHead = ViewBindings.findChildViewById(rootView, id);
            if (viewHead == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityPublishDecorateTagBinding((LinearLayout) rootView, rvDiscovery, tablayout, vhIvBack,
                    vhTvTitle, viewHead);
        }
        // Only reached through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
