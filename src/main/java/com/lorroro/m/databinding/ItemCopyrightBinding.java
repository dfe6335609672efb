/*
 * Binds item_copyright, whose LinearLayout root contains two TextViews found by ID. Either inflate
 * overload inflates the layout and calls bind, and bind can also be called on a view inflated
 * elsewhere. A missing ID stops bind with a NullPointerException naming it, so any returned
 * binding has both fields non-null.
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

public final class ItemCopyrightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAnnouncement;

    @NonNull
    public final TextView tvTime;

    private ItemCopyrightBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAnnouncement, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvAnnouncement = tvAnnouncement;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that the returned view is the layout root, then adds it to
     * parent only if attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static ItemCopyrightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_copyright, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCopyrightBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported after the block.
        int id;
        // tvAnnouncement is checked first, then tv_time; the first null result ends the block with
        // id left at that lookup's ID.
        missingId: {
            id = R.id.tvAnnouncement;
            TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncement == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after both lookups succeed.
            return new ItemCopyrightBinding((LinearLayout) rootView, tvAnnouncement, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
