/*
 * Gives typed access to the views of the dialog_fonfirm_title layout. Inflating the layout
 * resource produces a root that bind searches for three required text views, a title and two
 * others. bind then wraps them with the root in a holder whose fields never change. Missing views
 * stop the binding with a NullPointerException instead of yielding a partial holder.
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

public final class DialogFonfirmTitleBinding implements ViewBinding {
    /**
     * bind casts the root it receives to LinearLayout, so the layout's top element must be of that
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTwo;

    private DialogFonfirmTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOne,
            @NonNull TextView tvTitle, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.tvOne = tvOne;
        this.tvTitle = tvTitle;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFonfirmTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFonfirmTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false here so the call returns the layout root, which bind needs; a
        // non-null parent still shapes the root's layout parameters, and addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.dialog_fonfirm_title, parent, false);
        // A true attachToParent with a null parent fails at addView, so both must be given
        // together.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFonfirmTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Checked in the order tv_one, tv_title, tv_two; with only tv_two missing, the first
            // two succeed and the message names tv_two.
            id = R.id.tv_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            // Built only after every lookup returned a view; a root of another type fails the cast
            // with ClassCastException.
            return new DialogFonfirmTitleBinding((LinearLayout) rootView, tvOne, tvTitle, tvTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
