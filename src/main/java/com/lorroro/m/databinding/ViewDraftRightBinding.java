/*
 * Binds the view_draft_right layout, giving typed access to two TextViews inside a LinearLayout
 * root. Both inflate overloads create the tree and delegate to bind. bind finds tv_collect then
 * tv_delete and either builds the immutable binding or throws naming the absent one. getRoot
 * returns the LinearLayout.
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

import com.lorroro.m.R;

public final class ViewDraftRightBinding implements ViewBinding {
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    private final LinearLayout root;

    private ViewDraftRightBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCollect, @NonNull TextView tvDelete) {
        this.root = rootView;
        this.tvCollect = tvCollect;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ViewDraftRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDraftRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the result is the inflated root. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_draft_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDraftRightBinding bind(@NonNull View rootView) {
        // If tv_collect is missing the message names tvCollect and tv_delete is not searched. If
        // only tv_delete is missing, the message names tvDelete.
        String missingId;
        TextView tvCollect = (TextView)rootView.findViewById(R.id.tv_collect);
        if (tvCollect != null) {
            TextView tvDelete = (TextView)rootView.findViewById(R.id.tv_delete);
            if (tvDelete != null) {
                // The cast requires a LinearLayout at the top of the layout.
                return new ViewDraftRightBinding((LinearLayout)rootView, tvCollect, tvDelete);
            }
            missingId = "tvDelete";
        } else {
            missingId = "tvCollect";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
