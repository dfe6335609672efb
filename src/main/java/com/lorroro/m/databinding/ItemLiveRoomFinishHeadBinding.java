/*
 * Wraps the views of the item_live_room_finish_head layout so callers reach them through typed
 * final fields instead of repeated lookups. Both inflate overloads inflate the layout without
 * attaching it, add it to a parent only on request, and then hand the root to bind. bind looks up
 * each child by id in a fixed order and constructs the binding only when all of them are present.
 * The root must be a ConstraintLayout, and that one object backs both getRoot() and the head
 * field. A missing child ends binding with a NullPointerException naming that id, so no partly
 * filled binding is returned.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemLiveRoomFinishHeadBinding implements ViewBinding {
    /**
     * Returned by getRoot(); bind stores the same ConstraintLayout instance in head as well.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flAvatar;
    @NonNull
    public final ConstraintLayout head;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final HhzImageView ivSign;
    @NonNull
    public final Space marginSpacer;
    @NonNull
    public final TextView tvAttention;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvName;
    
    /**
     * Private so instances come only from bind, which passes every argument only after checking it
     * is non-null.
     */
    private ItemLiveRoomFinishHeadBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAvatar, @NonNull ConstraintLayout head, @NonNull HhzImageView ivAvatar, @NonNull ImageView ivBack, @NonNull HhzImageView ivSign, @NonNull Space marginSpacer, @NonNull TextView tvAttention, @NonNull TextView tvFinish, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.flAvatar = flAvatar;
        this.head = head;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivSign = ivSign;
        this.marginSpacer = marginSpacer;
        this.tvAttention = tvAttention;
        this.tvFinish = tvFinish;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static ItemLiveRoomFinishHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveRoomFinishHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards, so the call
        // returns the layout's own root rather than the parent, which bind then casts to
        // ConstraintLayout; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_live_room_finish_head, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView before any
        // binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveRoomFinishHeadBinding bind(@NonNull View rootView) {
        // Holds the id being checked so the code after the labelled block can report which lookup
        // failed.
        int id;
        missingId: {
            id = R.id.flAvatar;
            // Checks run in declaration order and stop at the first absent view, so if both ivBack
            // and tvName are missing the error names ivBack.
            FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
            if (flAvatar == null) {
                break missingId;
            }

            // The root is not looked up, because findChildViewById searches only beneath the root;
            // head is taken by casting the root itself, and a root of another type throws
            // ClassCastException here instead of the missing-view error.
            ConstraintLayout head = (ConstraintLayout) rootView;
            id = R.id.ivAvatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSign;
            HhzImageView ivSign = ViewBindings.findChildViewById(rootView, id);
            if (ivSign == null) {
                break missingId;
            }

            id = R.id.marginSpacer;
            Space marginSpacer = ViewBindings.findChildViewById(rootView, id);
            if (marginSpacer == null) {
                break missingId;
            }

            id = R.id.tvAttention;
            TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
            if (tvAttention == null) {
                break missingId;
            }

            id = R.id.tvFinish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemLiveRoomFinishHeadBinding((ConstraintLayout) rootView, flAvatar, head,
                    ivAvatar, ivBack, ivSign, marginSpacer, tvAttention, tvFinish, tvName);
        }
        // The message carries the resource name, for example "com.lorroro.m:id/ivSign" when that view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
