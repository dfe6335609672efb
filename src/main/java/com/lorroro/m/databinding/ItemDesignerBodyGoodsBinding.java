/*
 * Binds the item_designer_body_goods layout: a ConstraintLayout root holding five plain child
 * views, which are a RecyclerView, two plain Views and two TextViews, with no included
 * sub-layouts. Both inflate methods build the tree and hand it to bind. bind resolves the five ids
 * in a fixed order and stops at the first absent one with a NullPointerException that names it.
 * When all are present it returns a new instance whose final fields keep pointing at that one
 * tree.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDesignerBodyGoodsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the view reference is kept here; nothing in this class sets an adapter or layout
     * manager, so a caller must set both before any items show.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View split;

    @NonNull
    public final View splitTop;

    @NonNull
    public final TextView tvBottomMore;

    @NonNull
    public final TextView tvTitle;

    private ItemDesignerBodyGoodsBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView recyclerView, @NonNull View split, @NonNull View splitTop,
        @NonNull TextView tvBottomMore, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.split = split;
      this.splitTop = splitTop;
      this.tvBottomMore = tvBottomMore;
      this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemDesignerBodyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerBodyGoodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only shapes the root's layout params; with attachToParent set to true and a
      // null parent, addView below throws.
      View root = inflater.inflate(R.layout.item_designer_body_goods, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemDesignerBodyGoodsBinding bind(@NonNull View rootView) {
      // On a missing view, the block is left with id holding the view to report.
      int id;
      missingId: {
        // Ids are checked from recycler_view to tvTitle, so if several are missing only the first
        // in this order is reported.
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        id = R.id.split;
        View split = ViewBindings.findChildViewById(rootView, id);
        if (split == null) {
          break missingId;
        }

        id = R.id.splitTop;
        View splitTop = ViewBindings.findChildViewById(rootView, id);
        if (splitTop == null) {
          break missingId;
        }

        id = R.id.tvBottomMore;
        TextView tvBottomMore = ViewBindings.findChildViewById(rootView, id);
        if (tvBottomMore == null) {
          break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        // Reached only after all five lookups succeeded. The cast throws ClassCastException if the
        // root is not a ConstraintLayout.
        return new ItemDesignerBodyGoodsBinding((ConstraintLayout) rootView, recyclerView, split,
            splitTop, tvBottomMore, tvTitle);
      }
      // getResourceName gives the full id name, for example com.lorroro.m:id/tvTitle, which is
      // added to the message so the missing view is named rather than numbered.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
