/*
 * Binds the item_designer_body_daily layout: a ConstraintLayout root, two plain child views and
 * two included sub-layouts. The sub-layouts are an ItemDesignerDailyItemLayoutBinding under clNote
 * and an ItemDecorationCompanyTitleBinding under clTitle. Both inflate methods create the tree and
 * pass it to bind, which checks the four ids in order and binds each sub-layout as soon as its
 * root is found. A missing view ends the lookup with a NullPointerException naming its id, and
 * otherwise a new instance with final references is returned.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLTextView;

public final class ItemDesignerBodyDailyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the binding built from the clNote root rather than the view itself; the note layout's
     * views are reached through this object.
     */
    @NonNull
    public final ItemDesignerDailyItemLayoutBinding clNote;

    @NonNull
    public final ItemDecorationCompanyTitleBinding clTitle;

    @NonNull
    public final TextView tvNull;

    @NonNull
    public final BLTextView tvSubmit;

    private ItemDesignerBodyDailyBinding(@NonNull ConstraintLayout rootView,
        @NonNull ItemDesignerDailyItemLayoutBinding clNote,
        @NonNull ItemDecorationCompanyTitleBinding clTitle, @NonNull TextView tvNull,
        @NonNull BLTextView tvSubmit) {
      this.rootView = rootView;
      this.clNote = clNote;
      this.clTitle = clTitle;
      this.tvNull = tvNull;
      this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemDesignerBodyDailyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerBodyDailyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params to the inflater; attaching happens below, so
      // attachToParent set to true needs a non-null parent.
      View root = inflater.inflate(R.layout.item_designer_body_daily, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemDesignerBodyDailyBinding bind(@NonNull View rootView) {
      // On a missing view, the block is left with id holding the view to report.
      int id;
      missingId: {
        // clNote is checked first and its layout is bound before clTitle is looked up. A view
        // missing inside the note layout therefore surfaces before any outer id after it.
        id = R.id.clNote;
        View clNote = ViewBindings.findChildViewById(rootView, id);
        if (clNote == null) {
          break missingId;
        }
        ItemDesignerDailyItemLayoutBinding binding_clNote = ItemDesignerDailyItemLayoutBinding.bind(clNote);

        id = R.id.clTitle;
        View clTitle = ViewBindings.findChildViewById(rootView, id);
        if (clTitle == null) {
          break missingId;
        }
        ItemDecorationCompanyTitleBinding binding_clTitle = ItemDecorationCompanyTitleBinding.bind(clTitle);

        id = R.id.tv_null;
        TextView tvNull = ViewBindings.findChildViewById(rootView, id);
        if (tvNull == null) {
          break missingId;
        }

        id = R.id.tv_submit;
        // Assigned to a BLTextView, so a view with id tv_submit of another class throws
        // ClassCastException rather than the missing-view error.
        BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
        if (tvSubmit == null) {
          break missingId;
        }

        // Reached only when all four lookups succeeded. The root cast throws ClassCastException if
        // the root is not a ConstraintLayout.
        return new ItemDesignerBodyDailyBinding((ConstraintLayout) rootView, binding_clNote,
            binding_clTitle, tvNull, tvSubmit);
      }
      // getResourceName turns the int id into its full name, for example com.lorroro.m:id/tv_null,
      // so the message names the view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
