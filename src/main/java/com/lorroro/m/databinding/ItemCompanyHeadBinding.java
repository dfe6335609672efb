/*
 * Binds the item_company_head views to typed fields. inflate creates the tree and passes it to
 * bind, which takes the root itself as clCardHeadTi. bind then looks up seven children by id in
 * order, throwing a NullPointerException that names the first one missing. Because the root fills
 * both root and clCardHeadTi, those fields always hold the same ConstraintLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemCompanyHeadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Same view as root; bind never searches for it by id.
     */
    @NonNull
    public final ConstraintLayout clCardHeadTi;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivHead;

    /**
     * Typed TextView; the view with id iv_more must be one, or the lookup in bind fails with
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
     * Only bind calls this. Seven of the arguments are ImageView or TextView, so swapped positions
     * would compile and misbind silently.
     */
    private ItemCompanyHeadBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCardHeadTi, @NonNull ImageView ivClose,
            @NonNull ImageView ivHead, @NonNull TextView ivMore, @NonNull ImageView ivOpen,
            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
        this.root = rootView;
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
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCompanyHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompanyHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned view is the item root, not parent. addView
        // below does the attaching when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_company_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompanyHeadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Runs before any id is stored and cannot break out; a root that isn't a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout clCardHeadTi = (ConstraintLayout) rootView;

            // From here each id is stored before its lookup, so after a break id names the missing
            // view.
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

            return new ItemCompanyHeadBinding((ConstraintLayout) rootView, clCardHeadTi, ivClose, ivHead,
                    ivMore, ivOpen, tv1, tv2, tv3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
