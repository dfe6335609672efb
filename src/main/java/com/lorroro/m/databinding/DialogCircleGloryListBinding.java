/*
 * Binds the close icon, glory list container, title text and view3 of the dialog_circle_glory_list
 * layout, whose root is a ConstraintLayout. The inflate methods inflate the layout and hand the
 * root to bind, which returns the binding only when all four IDs are found beneath that root. The
 * binding exposes the LinearLayoutCompat container; filling it is up to the code that uses this
 * binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogCircleGloryListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayoutCompat llGloryList;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View view3;

    private DialogCircleGloryListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayoutCompat llGloryList, @NonNull TextView textView, @NonNull View view3) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llGloryList = llGloryList;
        this.textView = textView;
        this.view3 = view3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCircleGloryListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent leaves the root's layout_* attributes unapplied, so the caller sets layout
        // params when placing the root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogCircleGloryListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so this call returns the dialog root itself for bind; when
        // attachToParent is true, viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.dialog_circle_glory_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCircleGloryListBinding bind(@NonNull View view) {
        // The ID is iv_close while the field is ivClose. missingId tracks each ID so the error names the
        // first missing view.
        int missingId = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
        if (ivClose != null) {
            missingId = R.id.ll_glory_list;
            LinearLayoutCompat llGloryList = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_glory_list);
            if (llGloryList != null) {
                missingId = R.id.textView;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
                if (textView != null) {
                    missingId = R.id.view3;
                    // view3 is kept as a plain View, so bind does not cast it and any view type
                    // carrying the ID passes.
                    View view3 = ViewBindings.findChildViewById(view, R.id.view3);
                    if (view3 != null) {
                        // The root is cast to ConstraintLayout, so a root of another type throws
                        // ClassCastException after all four lookups succeed.
                        return new DialogCircleGloryListBinding((ConstraintLayout) view, ivClose, llGloryList, textView, view3);
                    }
                }
            }
        }
        // Example: if iv_close and ll_glory_list are found but textView is not, missingId is
        // R.id.textView and getResourceName supplies its full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
