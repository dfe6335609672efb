/*
 * Binds the dialog_common_double_button layout: a LinearLayout root with three required TextViews,
 * tv_left, tv_right and tv_title. inflate builds the tree and passes the root to bind. bind checks
 * the three IDs in that order and throws a NullPointerException naming the first one that is
 * absent.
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

public final class DialogCommonDoubleButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;

    private DialogCommonDoubleButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogCommonDoubleButtonBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after the break it holds the ID that failed.
        int id;
        missingId: {
            id = R.id.tv_left;
            // A view found with this ID but of another class throws ClassCastException here
            // instead of producing the missing-view error.
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft != null) {
                id = R.id.tv_right;
                TextView tvRight = ViewBindings.findChildViewById(rootView, id);
                if (tvRight != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // The root must be a LinearLayout; the cast is made only after all three
                        // lookups succeed.
                        return new DialogCommonDoubleButtonBinding((LinearLayout) rootView, tvLeft, tvRight, tvTitle);
                    }
                }
            }
            break missingId;
        }
        // For example, if tv_left is found but tv_right is not, tv_title is never looked up and
        // the message names tv_right.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCommonDoubleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCommonDoubleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_common_double_button, parent, false);
        if (attachToParent) {
            // With a null parent, asking to attach throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
