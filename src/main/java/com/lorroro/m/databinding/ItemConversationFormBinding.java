/*
 * Wraps an inflated item_conversation_form layout and keeps direct references to its views, so
 * callers can reach them without repeated ID lookups. Control enters through one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or through bind directly with a
 * root that was inflated elsewhere. bind resolves every required child by ID. It stops at the
 * first one that is absent and throws an exception naming it; otherwise it builds an instance
 * whose fields are fixed for its lifetime. Nothing is shared between instances, and each binding
 * belongs to the root view it was built from.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.msgview.MsgNumTabView;

/**
 * Implements ViewBinding, whose getRoot returns the top-level layout; every other view is exposed
 * as a public final field.
 */
public final class ItemConversationFormBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, kept private and reached through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by ID: bind passes the root layout for this field too, so adContainer and
     * getRoot() refer to the same ConstraintLayout object.
     */
    @NonNull
    public final ConstraintLayout adContainer;

    @NonNull
    public final ConstraintLayout clCard;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivFlow;

    @NonNull
    public final HorizontalScrollView scroll;

    @NonNull
    public final TextView tvCommunicate;

    @NonNull
    public final TextView tvCommunicateNum;

    @NonNull
    public final TextView tvExposureNum;

    @NonNull
    public final TextView tvFlow;

    @NonNull
    public final TextView tvFlowAddition;

    @NonNull
    public final TextView tvFlowDesc;

    @NonNull
    public final TextView tvHandle;

    @NonNull
    public final TextView tvHandleNum;

    @NonNull
    public final TextView tvHint;

    /**
     * The five MsgNumTabView fields are required like the others, so a layout change that drops or
     * renames any of their IDs makes bind throw.
     */
    @NonNull
    public final MsgNumTabView tvMsgAttent;

    @NonNull
    public final MsgNumTabView tvMsgCommentCalled;

    @NonNull
    public final MsgNumTabView tvMsgHapping;

    @NonNull
    public final MsgNumTabView tvMsgPraisePrivate;

    @NonNull
    public final MsgNumTabView tvMsgSystem;

    @NonNull
    public final TextView tvNoFlow;

    @NonNull
    public final TextView tvNoFlowNum;

    @NonNull
    public final TextView tvPromptString;

    /**
     * Typed as plain View, so bind checks only that a view with this ID exists, and any view class
     * in the layout satisfies it.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View viewLine;

    /**
     * Private, so instances are made only by bind after every lookup has succeeded; the clAd
     * parameter is stored in adContainer and, from bind, always receives the root layout.
     */
    private ItemConversationFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAd, @NonNull ConstraintLayout clCard,
            @NonNull ImageView ivBg, @NonNull ImageView ivFlow,
            @NonNull HorizontalScrollView scroll, @NonNull TextView tvCommunicate,
            @NonNull TextView tvCommunicateNum, @NonNull TextView tvExposureNum,
            @NonNull TextView tvFlow, @NonNull TextView tvFlowAddition,
            @NonNull TextView tvFlowDesc, @NonNull TextView tvHandle,
            @NonNull TextView tvHandleNum, @NonNull TextView tvHint,
            @NonNull MsgNumTabView tvMsgAttent, @NonNull MsgNumTabView tvMsgCommentCalled,
            @NonNull MsgNumTabView tvMsgHapping, @NonNull MsgNumTabView tvMsgPraisePrivate,
            @NonNull MsgNumTabView tvMsgSystem, @NonNull TextView tvNoFlow,
            @NonNull TextView tvNoFlowNum, @NonNull TextView tvPromptString, @NonNull View view,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.adContainer = clAd;
        this.clCard = clCard;
        this.ivBg = ivBg;
        this.ivFlow = ivFlow;
        this.scroll = scroll;
        this.tvCommunicate = tvCommunicate;
        this.tvCommunicateNum = tvCommunicateNum;
        this.tvExposureNum = tvExposureNum;
        this.tvFlow = tvFlow;
        this.tvFlowAddition = tvFlowAddition;
        this.tvFlowDesc = tvFlowDesc;
        this.tvHandle = tvHandle;
        this.tvHandleNum = tvHandleNum;
        this.tvHint = tvHint;
        this.tvMsgAttent = tvMsgAttent;
        this.tvMsgCommentCalled = tvMsgCommentCalled;
        this.tvMsgHapping = tvMsgHapping;
        this.tvMsgPraisePrivate = tvMsgPraisePrivate;
        this.tvMsgSystem = tvMsgSystem;
        this.tvNoFlow = tvNoFlow;
        this.tvNoFlowNum = tvNoFlowNum;
        this.tvPromptString = tvPromptString;
        this.view = view;
        this.viewLine = viewLine;
    }

    /**
     * Returns the same root that was passed to bind, typed as ConstraintLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: the layout is inflated without parent layout params and is not
     * attached anywhere.
     */
    @NonNull
    public static ItemConversationFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and, if asked, attaches by hand afterwards; this way
     * LayoutInflater.inflate returns the inflated root rather than the parent, and that root is
     * the view bind must receive. parent may be null only when attachToParent is false, since it
     * is dereferenced otherwise.
     */
    @NonNull
    public static ItemConversationFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here still lets the inflater build layout params from it, even though the
        // view is not attached yet.
        View root = inflater.inflate(R.layout.item_conversation_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as it is a ConstraintLayout containing all
     * the required IDs.
     */
    @NonNull
    public static ItemConversationFormBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before any missing-ID error could be reported.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // Each lookup records its ID so the first missing view can be reported after the block.
        int id;
        // Lookups run in a fixed order from clCard to view_line, and when several IDs are missing
        // only the first in that order is named; for example, if tv_flow and view_line were both
        // absent, the block breaks at tv_flow with id holding R.id.tv_flow, and view_line is never
        // checked.
        missingId: {
            id = R.id.clCard;
            ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
            if (clCard == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_flow;
            ImageView ivFlow = ViewBindings.findChildViewById(rootView, id);
            if (ivFlow == null) {
                break missingId;
            }

            id = R.id.scroll;
            HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.tv_communicate;
            TextView tvCommunicate = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunicate == null) {
                break missingId;
            }

            id = R.id.tv_communicate_num;
            TextView tvCommunicateNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunicateNum == null) {
                break missingId;
            }

            id = R.id.tv_exposure_num;
            TextView tvExposureNum = ViewBindings.findChildViewById(rootView, id);
            if (tvExposureNum == null) {
                break missingId;
            }

            id = R.id.tv_flow;
            TextView tvFlow = ViewBindings.findChildViewById(rootView, id);
            if (tvFlow == null) {
                break missingId;
            }

            id = R.id.tv_flow_addition;
            TextView tvFlowAddition = ViewBindings.findChildViewById(rootView, id);
            if (tvFlowAddition == null) {
                break missingId;
            }

            id = R.id.tv_flow_desc;
            TextView tvFlowDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvFlowDesc == null) {
                break missingId;
            }

            id = R.id.tv_handle;
            TextView tvHandle = ViewBindings.findChildViewById(rootView, id);
            if (tvHandle == null) {
                break missingId;
            }

            id = R.id.tv_handle_num;
            TextView tvHandleNum = ViewBindings.findChildViewById(rootView, id);
            if (tvHandleNum == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_msg_attent;
            MsgNumTabView tvMsgAttent = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgAttent == null) {
                break missingId;
            }

            id = R.id.tv_msg_comment_called;
            MsgNumTabView tvMsgCommentCalled = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgCommentCalled == null) {
                break missingId;
            }

            id = R.id.tv_msg_happing;
            MsgNumTabView tvMsgHapping = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgHapping == null) {
                break missingId;
            }

            id = R.id.tv_msg_praise_private;
            MsgNumTabView tvMsgPraisePrivate = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgPraisePrivate == null) {
                break missingId;
            }

            id = R.id.tv_msg_system;
            MsgNumTabView tvMsgSystem = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgSystem == null) {
                break missingId;
            }

            id = R.id.tv_no_flow;
            TextView tvNoFlow = ViewBindings.findChildViewById(rootView, id);
            if (tvNoFlow == null) {
                break missingId;
            }

            id = R.id.tv_no_flow_num;
            TextView tvNoFlowNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNoFlowNum == null) {
                break missingId;
            }

            id = R.id.tv_prompt_string;
            TextView tvPromptString = ViewBindings.findChildViewById(rootView, id);
            if (tvPromptString == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // root is passed twice: once as the binding's root and once as the adContainer field.
            return new ItemConversationFormBinding(root,
                    root, clCard, ivBg, ivFlow, scroll, tvCommunicate,
                    tvCommunicateNum, tvExposureNum, tvFlow, tvFlowAddition, tvFlowDesc, tvHandle,
                    tvHandleNum, tvHint, tvMsgAttent, tvMsgCommentCalled, tvMsgHapping,
                    tvMsgPraisePrivate, tvMsgSystem, tvNoFlow, tvNoFlowNum, tvPromptString, view,
                    viewLine);
        }
        // Reached only through a break, so id holds the ID of the lookup that returned null;
        // getResourceName turns it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning a partial binding means every public field of a returned
        // instance is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
