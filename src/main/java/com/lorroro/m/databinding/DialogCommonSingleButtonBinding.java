/*
 * Binds the dialog_common_single_button layout: a LinearLayout root with three required TextViews,
 * tv_content, tv_left and tv_title. inflate builds the tree and passes its root to bind. bind
 * checks the IDs in that order and returns a binding only if all three are present. Otherwise it
 * throws a NullPointerException naming the first one missing.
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

public final class DialogCommonSingleButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvTitle;

    private DialogCommonSingleButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvLeft = tvLeft;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogCommonSingleButtonBinding bind(@NonNull View rootView) {
        // Keeps the last ID tried, so the error after the block names the child that failed.
        int id;
        missingId: {
            id = R.id.tv_content;
            // A view with this ID but not of the TextView class throws ClassCastException rather
            // than the missing-view error.
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent != null) {
                id = R.id.tv_left;
                TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
                if (tvLeft != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // The root is cast to LinearLayout only after all three children are
                        // found.
                        return new DialogCommonSingleButtonBinding((LinearLayout) rootView, tvContent, tvLeft, tvTitle);
                    }
                }
            }
            break missingId;
        }
        // For example, if tv_content is found but tv_left is not, the message names tv_left and
        // tv_title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCommonSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent set to false.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCommonSingleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.dialog_common_single_button, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }
}
