/*
 * Binds the dialog_with_fragment layout: a FrameLayout fl_content, a close image, a title text and
 * a plain View vLine. inflate inflates the layout without attaching and, if asked, adds the root
 * to the given parent before binding. bind checks the four IDs in the order listed and builds the
 * binding only when all are present. Otherwise it throws an exception naming the first ID not
 * found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogWithFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vLine;

    private DialogWithFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull View vLine) {
        this.root = rootView;
        this.flContent = flContent;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogWithFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWithFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since the code calls parent.addView
        // directly.
        View root = inflater.inflate(R.layout.dialog_with_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWithFragmentBinding bind(@NonNull View rootView) {
        // ID names mix styles (fl_content versus ivClose) and are used exactly as written in the
        // layout; any mismatch makes that lookup return null and bind throw.
        int id = R.id.fl_content;
        FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_content);
        if (flContent != null) {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
            if (ivClose != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                if (tvTitle != null) {
                    id = R.id.vLine;
                    View vLine = ViewBindings.findChildViewById(rootView, R.id.vLine);
                    if (vLine != null) {
                        // The cast to ConstraintLayout means bind rejects a root of any other type
                        // with ClassCastException, even if all four children exist.
                        return new DialogWithFragmentBinding((ConstraintLayout) rootView, flContent, ivClose, tvTitle, vLine);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
