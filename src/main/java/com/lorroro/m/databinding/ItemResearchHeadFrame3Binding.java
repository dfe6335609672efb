/*
 * Binds the item_research_head_frame3 layout, whose root is a ConstraintLayout, to ten typed child
 * fields. Either inflate overload inflates the layout and passes the root to bind. bind searches
 * below the root for each id in the order block3, the three ivBlock3Top views, the three ivRemark
 * views, then the three TextViews. It constructs the binding only once all ten have been found.
 * The binding holds only the final view references that bind passes in.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLView;

public final class ItemResearchHeadFrame3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLView block3;

    @NonNull
    public final HhzImageView ivBlock3Top1;

    @NonNull
    public final HhzImageView ivBlock3Top2;

    @NonNull
    public final HhzImageView ivBlock3Top3;

    @NonNull
    public final AppCompatImageView ivRemark1;

    @NonNull
    public final AppCompatImageView ivRemark2;

    @NonNull
    public final AppCompatImageView ivRemark3;

    @NonNull
    public final TextView tvBlock3Desc;

    @NonNull
    public final TextView tvBlock3Title;

    @NonNull
    public final TextView tvMon;

    private ItemResearchHeadFrame3Binding(@NonNull ConstraintLayout rootView, @NonNull BLView block3,
            @NonNull HhzImageView ivBlock3Top1, @NonNull HhzImageView ivBlock3Top2, @NonNull HhzImageView ivBlock3Top3,
            @NonNull AppCompatImageView ivRemark1, @NonNull AppCompatImageView ivRemark2,
            @NonNull AppCompatImageView ivRemark3, @NonNull TextView tvBlock3Desc, @NonNull TextView tvBlock3Title,
            @NonNull TextView tvMon) {
        this.rootView = rootView;
        this.block3 = block3;
        this.ivBlock3Top1 = ivBlock3Top1;
        this.ivBlock3Top2 = ivBlock3Top2;
        this.ivBlock3Top3 = ivBlock3Top3;
        this.ivRemark1 = ivRemark1;
        this.ivRemark2 = ivRemark2;
        this.ivRemark3 = ivRemark3;
        this.tvBlock3Desc = tvBlock3Desc;
        this.tvBlock3Title = tvBlock3Title;
        this.tvMon = tvMon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemResearchHeadFrame3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemResearchHeadFrame3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params. The root
        // is added by hand below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_research_head_frame3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResearchHeadFrame3Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores its id before the lookup, so a break leaves id equal to the first
        // absent view. For example, if ivRemark2 is absent, the three views before it have been
        // found but ivRemark3, tvBlock3Desc, tvBlock3Title and tvMon are never searched, and the
        // message names ivRemark2.
        missingId: {
            id = R.id.block3;
            BLView block3 = ViewBindings.findChildViewById(rootView, id);
            if (block3 == null) {
                break missingId;
            }

            id = R.id.ivBlock3Top1;
            // The generic lookup casts to the variable's type on assignment, so a view with this
            // id but of another class throws ClassCastException rather than breaking out of the
            // block.
            HhzImageView ivBlock3Top1 = ViewBindings.findChildViewById(rootView, id);
            if (ivBlock3Top1 == null) {
                break missingId;
            }

            id = R.id.ivBlock3Top2;
            HhzImageView ivBlock3Top2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBlock3Top2 == null) {
                break missingId;
            }

            id = R.id.ivBlock3Top3;
            HhzImageView ivBlock3Top3 = ViewBindings.findChildViewById(rootView, id);
            if (ivBlock3Top3 == null) {
                break missingId;
            }

            id = R.id.ivRemark1;
            AppCompatImageView ivRemark1 = ViewBindings.findChildViewById(rootView, id);
            if (ivRemark1 == null) {
                break missingId;
            }

            id = R.id.ivRemark2;
            AppCompatImageView ivRemark2 = ViewBindings.findChildViewById(rootView, id);
            if (ivRemark2 == null) {
                break missingId;
            }

            id = R.id.ivRemark3;
            AppCompatImageView ivRemark3 = ViewBindings.findChildViewById(rootView, id);
            if (ivRemark3 == null) {
                break missingId;
            }

            id = R.id.tvBlock3Desc;
            TextView tvBlock3Desc = ViewBindings.findChildViewById(rootView, id);
            if (tvBlock3Desc == null) {
                break missingId;
            }

            id = R.id.tvBlock3Title;
            TextView tvBlock3Title = ViewBindings.findChildViewById(rootView, id);
            if (tvBlock3Title == null) {
                break missingId;
            }

            id = R.id.tvMon;
            TextView tvMon = ViewBindings.findChildViewById(rootView, id);
            if (tvMon == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, only after all ten lookups succeeded.
            return new ItemResearchHeadFrame3Binding((ConstraintLayout) rootView, block3, ivBlock3Top1, ivBlock3Top2,
                    ivBlock3Top3, ivRemark1, ivRemark2, ivRemark3, tvBlock3Desc, tvBlock3Title, tvMon);
        }
        // Reached only by a break. It maps the int id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
