/*
 * Binds the layout_bottom_comment layout, a LinearLayout holding a comment input and four
 * controls, to typed fields. inflate builds the tree and passes its root to bind. bind finds each
 * child by id in order and either returns a binding holding all five or throws naming the first
 * absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.atedittext.AtEditText;
import com.lorroro.m.R;

public final class LayoutBottomCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AtEditText etEditComment;

    @NonNull
    public final ImageView ivEmoji;

    /**
     * tvAt and tvGoods are typed as ImageView, not TextView, so text calls will not compile on
     * them; their ids are tv_at and tv_goods in the layout's snake case.
     */
    @NonNull
    public final ImageView tvAt;

    @NonNull
    public final ImageView tvGoods;

    @NonNull
    public final TextView tvSend;

    private LayoutBottomCommentBinding(@NonNull LinearLayout rootView,
            @NonNull AtEditText etEditComment, @NonNull ImageView ivEmoji, @NonNull ImageView tvAt,
            @NonNull ImageView tvGoods, @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.etEditComment = etEditComment;
        this.ivEmoji = ivEmoji;
        this.tvAt = tvAt;
        this.tvGoods = tvGoods;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate always returns the root itself; attaching is then
        // done by addView, which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.layout_bottom_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomCommentBinding bind(@NonNull View rootView) {
        int id;
        // Because id is updated before every lookup, breaking out leaves it on the first id that
        // failed, and the throw below reports that one. With every child absent, the message names
        // etEditComment.
        missingId: {
            id = R.id.etEditComment;
            // The result is cast to AtEditText at this assignment, so a view under this id of
            // another class throws ClassCastException here rather than the missing-id message.
            AtEditText etEditComment = ViewBindings.findChildViewById(rootView, id);
            if (etEditComment == null) {
                break missingId;
            }

            id = R.id.ivEmoji;
            ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = R.id.tv_at;
            ImageView tvAt = ViewBindings.findChildViewById(rootView, id);
            if (tvAt == null) {
                break missingId;
            }

            id = R.id.tv_goods;
            ImageView tvGoods = ViewBindings.findChildViewById(rootView, id);
            if (tvGoods == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // The root cast happens only after all five lookups succeed, so a non-LinearLayout
            // root surfaces as ClassCastException at this point.
            return new LayoutBottomCommentBinding((LinearLayout) rootView, etEditComment, ivEmoji,
                    tvAt, tvGoods, tvSend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
