/*
 * Binds the sent-buddy chat row layout, whose root is a LinearLayout holding two TextViews,
 * timestamp and tv. Callers can inflate the layout through either inflate overload, both of which
 * end in bind, or they can pass an already inflated root straight to bind. bind looks up each
 * child by id in a fixed order and fails with a NullPointerException naming the first id it cannot
 * find.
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

public final class ItemImRowSentBuddyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView timestamp;
    @NonNull
    public final TextView tv;

    private ItemImRowSentBuddyBinding(@NonNull LinearLayout rootView, @NonNull TextView timestamp,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.timestamp = timestamp;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImRowSentBuddyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the inflater cannot build layout params from the root's layout
        // attributes, and the row is left unattached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImRowSentBuddyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the inflater can build matching layout params, and attaching
        // is done by hand below. A null parent with attachToParent true fails on addView.
        View root = inflater.inflate(R.layout.item_im_row_sent_buddy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImRowSentBuddyBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, so any other root type throws
            // ClassCastException even when both children were found.
            return new ItemImRowSentBuddyBinding((LinearLayout) rootView, timestamp, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
