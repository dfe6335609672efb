/*
 * Gives typed access to the views of the dialog_fonfirm_notitle layout. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up the five required text
 * views under that root and stores them, with the root, in one holder whose fields never change. A
 * caller either inflates a fresh tree or binds one that already exists; either way, a missing view
 * ends in a NullPointerException naming its resource ID instead of a half-filled object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogFonfirmNotitleBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; bind casts whatever view it is given to LinearLayout,
     * so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFour;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvTwo;

    @NonNull
    public final TextView tvZero;

    private DialogFonfirmNotitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFour,
            @NonNull TextView tvOne, @NonNull TextView tvThree, @NonNull TextView tvTwo,
            @NonNull TextView tvZero) {
        this.rootView = rootView;
        this.tvFour = tvFour;
        this.tvOne = tvOne;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
        this.tvZero = tvZero;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFonfirmNotitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFonfirmNotitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent, while a non-null parent still supplies layout parameters; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.dialog_fonfirm_notitle, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFonfirmNotitleBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in the order tv_four, tv_one, tv_three, tv_two, tv_zero, with id updated
            // before each; if tv_one and tv_two are both absent, the block is left at tv_one and
            // only that name reaches the message.
            id = R.id.tv_four;
            TextView tvFour = ViewBindings.findChildViewById(rootView, id);
            if (tvFour == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_three;
            TextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            id = R.id.tv_zero;
            TextView tvZero = ViewBindings.findChildViewById(rootView, id);
            if (tvZero == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException here instead of the missing-view error.
            return new DialogFonfirmNotitleBinding((LinearLayout) rootView, tvFour, tvOne,
                    tvThree, tvTwo, tvZero);
        }
        // Converts the numeric ID into its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
