/*
 * View binding for the dialog_confirm_share layout: it inflates that layout or wraps an existing
 * view tree, and exposes the root RelativeLayout plus five child views as final fields. Both
 * inflate overloads end in bind. bind looks up each child by id and builds the binding only when
 * all five are found. Otherwise it throws NullPointerException naming the first missing id, so
 * callers reach children through the fields instead of repeated findViewById calls.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DialogConfirmShareBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding return type to the
     * concrete RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HhzImageView ivPic;
    @NonNull
    public final ImageView ivVideoIcon;
    @NonNull
    public final RelativeLayout rlPic;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so a binding is built only by bind, after every child lookup has returned non-null.
     */
    private DialogConfirmShareBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView ivPic,
            @NonNull ImageView ivVideoIcon, @NonNull RelativeLayout rlPic, @NonNull TextView tvDesc,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.ivVideoIcon = ivVideoIcon;
        this.rlPic = rlPic;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogConfirmShareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return DialogConfirmShareBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogConfirmShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it. Attaching is
        // left to the next step, so the inflated root, not the parent, reaches bind.
        View inflate = layoutInflater.inflate(R.layout.dialog_confirm_share, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogConfirmShareBinding bind(@NonNull View view) {
        int i;
        // Lookups run in a fixed order and stop at the first null. For example, with ivPic found
        // but ivVideoIcon absent, i becomes R.id.ivVideoIcon and the later ids are never checked.
        HhzImageView ivPic = (HhzImageView)ViewBindings.findChildViewById(view, R.id.ivPic);
        if (ivPic != null) {
            ImageView ivVideoIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.ivVideoIcon);
            if (ivVideoIcon != null) {
                RelativeLayout rlPic = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.rlPic);
                if (rlPic != null) {
                    TextView tvDesc = (TextView)ViewBindings.findChildViewById(view, R.id.tvDesc);
                    if (tvDesc != null) {
                        TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (tvTitle != null) {
                            // The cast throws ClassCastException if view is not a RelativeLayout,
                            // even after all five children were found.
                            return new DialogConfirmShareBinding((RelativeLayout)view, ivPic, ivVideoIcon, rlPic, tvDesc, tvTitle);
                        }
                        i = R.id.tvTitle;
                    } else {
                        i = R.id.tvDesc;
                    }
                } else {
                    i = R.id.rlPic;
                }
            } else {
                i = R.id.ivVideoIcon;
            }
        } else {
            i = R.id.ivPic;
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry, so
        // the message names the missing view rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
