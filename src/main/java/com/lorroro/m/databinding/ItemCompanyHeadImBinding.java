/*
 * Binds the item_company_head_im views to typed fields. Both inflate overloads pass the new tree
 * to bind, which takes the FrameLayout root itself as chatFriend. bind then finds eight children
 * by id in field order, clCardHeadTi first. The holder is built only when all eight exist;
 * otherwise a NullPointerException names the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemCompanyHeadImBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * Holds the root view itself, so it and getRoot return the same FrameLayout.
     */
    @NonNull
    public final FrameLayout chatFriend;

    /**
     * Unlike chatFriend, this is a descendant, found by the clCardHeadTi id.
     */
    @NonNull
    public final ConstraintLayout clCardHeadTi;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivHead;

    /**
     * Typed TextView, not ImageView; a view of another type under iv_more makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final TextView ivMore;

    @NonNull
    public final ImageView ivOpen;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    /**
     * Called only from bind after every lookup has succeeded. Arguments are matched by position
     * and many share a type, so the order must follow the parameter list.
     */
    private ItemCompanyHeadImBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout chatFriend,
            @NonNull ConstraintLayout clCardHeadTi, @NonNull ImageView ivClose,
            @NonNull ImageView ivHead, @NonNull TextView ivMore, @NonNull ImageView ivOpen,
            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
        this.root = rootView;
        this.chatFriend = chatFriend;
        this.clCardHeadTi = clCardHeadTi;
        this.ivClose = ivClose;
        this.ivHead = ivHead;
        this.ivMore = ivMore;
        this.ivOpen = ivOpen;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCompanyHeadImBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompanyHeadImBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The false third argument makes inflate return the item root instead of parent.
        // Attaching, when requested, happens in the next step and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_company_head_im, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompanyHeadImBinding bind(@NonNull View rootView) {
        int id;
        // Every break follows an assignment to id, so id is definitely assigned below and names
        // the missing view; adding a lookup must keep that pattern.
        missingId: {
            // Not a lookup, so it cannot break; a root of another type throws ClassCastException
            // before any id is checked.
            FrameLayout chatFriend = (FrameLayout) rootView;

            id = R.id.clCardHeadTi;
            ConstraintLayout clCardHeadTi = ViewBindings.findChildViewById(rootView, id);
            if (clCardHeadTi == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_more;
            TextView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_open;
            ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivOpen == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            return new ItemCompanyHeadImBinding((FrameLayout) rootView, chatFriend, clCardHeadTi, ivClose, ivHead,
                    ivMore, ivOpen, tv1, tv2, tv3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
