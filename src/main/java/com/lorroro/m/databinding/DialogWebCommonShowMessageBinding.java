/*
 * Holds typed references to the views of the dialog_web_common_show_message layout: a close image,
 * a plain View named line1 and two text views. Both inflate overloads build the tree and pass it
 * to bind. bind checks the four IDs in turn and constructs the binding only if all are found, so
 * the public fields are never null. getRoot returns the ConstraintLayout at the top of the layout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogWebCommonShowMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final View line1;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;

    private DialogWebCommonShowMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull View line1, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.ivClose = ivClose;
        this.line1 = line1;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogWebCommonShowMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebCommonShowMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; when attachToParent is true the root is added with
        // addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_web_common_show_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWebCommonShowMessageBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If tv_message were missing, the throw below would name
        // R.id.tv_message, and tv_title would never be checked.
        int id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose != null) {
            id = R.id.line1;
            // line1 is looked up as a plain View with no cast, so a view of any type under that ID
            // is accepted.
            View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
            if (line1 != null) {
                id = R.id.tv_message;
                TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_message);
                if (tvMessage != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (tvTitle != null) {
                        // A root of a type other than ConstraintLayout fails here with
                        // ClassCastException even when all four children exist.
                        return new DialogWebCommonShowMessageBinding((ConstraintLayout) rootView, ivClose, line1, tvMessage, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
