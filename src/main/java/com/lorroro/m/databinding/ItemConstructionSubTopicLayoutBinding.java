/*
 * Wraps the item_construction_sub_topic_layout layout, exposing an image view and two text views
 * under a ConstraintLayout root. The single-argument inflate forwards with no parent, and the full
 * inflate inflates, optionally attaches and passes the root to bind. bind resolves the children in
 * the order ivBg, tvConstructionDesc, tvConstructionTitle. It returns a holder only when all three
 * exist, otherwise it throws with the id of the first absent one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemConstructionSubTopicLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the ivBg id; a view of another type under that id makes bind throw
     * ClassCastException on assignment, because the lookup is generic.
     */
    @NonNull
    public final HhzImageView ivBg;

    @NonNull
    public final AppCompatTextView tvConstructionDesc;

    @NonNull
    public final AppCompatTextView tvConstructionTitle;

    private ItemConstructionSubTopicLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull HhzImageView ivBg, @NonNull AppCompatTextView tvConstructionDesc,
            @NonNull AppCompatTextView tvConstructionTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvConstructionDesc = tvConstructionDesc;
        this.tvConstructionTitle = tvConstructionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConstructionSubTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConstructionSubTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the item root rather than the parent; the explicit addView
        // handles attaching when attachToParent is true.
        View root = inflater.inflate(R.layout.item_construction_sub_topic_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConstructionSubTopicLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.ivBg;
            HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            // Runs only after ivBg was found. If both ivBg and tvConstructionTitle are missing,
            // the exception names ivBg, because the block exits at the first failed check.
            id = R.id.tvConstructionDesc;
            AppCompatTextView tvConstructionDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvConstructionDesc == null) {
                break missingId;
            }

            id = R.id.tvConstructionTitle;
            AppCompatTextView tvConstructionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConstructionTitle == null) {
                break missingId;
            }

            // The root's type is checked only by this cast, so a non-ConstraintLayout root throws
            // ClassCastException after the child lookups succeed.
            return new ItemConstructionSubTopicLayoutBinding((ConstraintLayout) rootView, ivBg,
                    tvConstructionDesc, tvConstructionTitle);
        }
        // Converts the id that triggered the exit into a package:id/entry name, so the error
        // points at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
