/*
 * Binds fragment_msg_tab_new to typed fields. bind checks seven children in declaration order,
 * stops at the first missing one and throws a NullPointerException naming it, and otherwise builds
 * the binding around the RelativeLayout root. One child, rela_head_notify, is not kept as a plain
 * view but wrapped in its own ItemSysmsgHeadBinding, so callers reach its contents through that
 * nested binding. inflate creates the tree without attaching it, optionally adds it to the parent,
 * then binds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentMsgTabNewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BetterRecyclerView imRv;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final HHZLoadingView loadingView;

    /**
     * Holds the nested binding for the rela_head_notify child rather than the view itself; the
     * view is found first and only then handed to ItemSysmsgHeadBinding.bind.
     */
    @NonNull
    public final ItemSysmsgHeadBinding relaHeadNotify;

    /**
     * Typed as a plain View, so nothing beyond View methods is available here without a cast.
     */
    @NonNull
    public final View transView;

    @NonNull
    public final TextView vhTvTitle;

    @NonNull
    public final RelativeLayout viewHead;

    private FragmentMsgTabNewBinding(@NonNull RelativeLayout rootView,
            @NonNull BetterRecyclerView imRv, @NonNull ImageView ivRight,
            @NonNull HHZLoadingView loadingView, @NonNull ItemSysmsgHeadBinding relaHeadNotify,
            @NonNull View transView, @NonNull TextView vhTvTitle,
            @NonNull RelativeLayout viewHead) {
        this.rootView = rootView;
        this.imRv = imRv;
        this.ivRight = ivRight;
        this.loadingView = loadingView;
        this.relaHeadNotify = relaHeadNotify;
        this.transView = transView;
        this.vhTvTitle = vhTvTitle;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMsgTabNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMsgTabNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root even when a parent is given,
        // which bind needs for its RelativeLayout cast.
        View root = inflater.inflate(R.layout.fragment_msg_tab_new, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMsgTabNewBinding bind(@NonNull View rootView) {
        // On a missing view, the block is left with id holding the id that was not found.
        int id;
        // Each step stores the id before the lookup, so a break carries out exactly the id that
        // failed; for example, a missing loadingView leaves id at R.id.loadingView and skips the
        // four lookups after it.
        missingId: {
            id = R.id.imRv;
            BetterRecyclerView imRv = ViewBindings.findChildViewById(rootView, id);
            if (imRv == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rela_head_notify;
            // Found as a plain View and null-checked before the nested bind, so a missing child is
            // reported here under its own id.
            View relaHeadNotify = ViewBindings.findChildViewById(rootView, id);
            if (relaHeadNotify == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so anything it does happens
            // before trans_view and later ids are checked.
            ItemSysmsgHeadBinding binding_relaHeadNotify = ItemSysmsgHeadBinding.bind(relaHeadNotify);

            id = R.id.trans_view;
            View transView = ViewBindings.findChildViewById(rootView, id);
            if (transView == null) {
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

            // All seven lookups succeeded; the root cast throws ClassCastException if the layout's
            // top view is not a RelativeLayout.
            return new FragmentMsgTabNewBinding((RelativeLayout) rootView, imRv, ivRight,
                    loadingView, binding_relaHeadNotify, transView, vhTvTitle, viewHead);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
