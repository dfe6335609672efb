/*
 * Exposes the empty_custom_view layout as a NestedScrollView root with six typed child references.
 * Both inflate overloads inflate without attaching, add the view to the parent themselves when
 * asked, then hand the root to bind, which is the only path that calls the private constructor.
 * bind looks up each child by ID and throws NullPointerException naming the first ID it cannot
 * find, so a layout that drops or renames one of these views fails at binding time rather than at
 * first use.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLTextView;

public final class EmptyCustomViewBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final HhzImageView ivIconEmpty;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final BLTextView tvLink;

    @NonNull
    public final TextView tvLogo;

    /**
     * Only bind calls this, after every lookup succeeded, so each public field is non-null and
     * fixed for the binding's lifetime.
     */
    private EmptyCustomViewBinding(@NonNull NestedScrollView rootView, @NonNull HhzImageView ivIconEmpty,
            @NonNull ImageView ivLogo, @NonNull ImageView ivTip, @NonNull TextView tvEmpty,
            @NonNull BLTextView tvLink, @NonNull TextView tvLogo) {
        this.rootView = rootView;
        this.ivIconEmpty = ivIconEmpty;
        this.ivLogo = ivLogo;
        this.ivTip = ivTip;
        this.tvEmpty = tvEmpty;
        this.tvLink = tvLink;
        this.tvLogo = tvLogo;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyCustomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent without
        // attaching; the attach happens below instead. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.empty_custom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyCustomViewBinding bind(@NonNull View rootView) {
        // On the first missing child, fall through and report its resource name.
        int id;
        // Each step stores its ID in id before the lookup, so a break leaves id equal to the
        // missing ID; for example, if ivIconEmpty and ivLogo are found but ivTip is not, id is
        // R.id.ivTip and the later children are never searched.
        missingId: {
            id = R.id.ivIconEmpty;
            HhzImageView ivIconEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivIconEmpty == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivTip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tvLink;
            BLTextView tvLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }

            id = R.id.tvLogo;
            TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogo == null) {
                break missingId;
            }

            return new EmptyCustomViewBinding((NestedScrollView) rootView, ivIconEmpty, ivLogo, ivTip, tvEmpty,
                    tvLink, tvLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
