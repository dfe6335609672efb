/*
 * Binds the item_edit_house_add_designer_head layout, which has two text views under a
 * ConstraintLayout root. The one-argument inflate delegates with a null parent and no attach, so
 * the item gets no parent layout params. The three-argument form lets the caller supply a parent.
 * Either path ends in bind, which looks up tvName before tvPlus and stops at the first one
 * missing.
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

public final class ItemEditHouseAddDesignerHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlus;

  private ItemEditHouseAddDesignerHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvPlus) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPlus = tvPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditHouseAddDesignerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot derive layout params for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditHouseAddDesignerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so an attach requested by the caller happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_edit_house_add_designer_head, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditHouseAddDesignerHeadBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      // Both children were found; the cast still throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemEditHouseAddDesignerHeadBinding((ConstraintLayout) rootView, tvName, tvPlus);
    }
    // If tvName is missing, tvPlus is never looked up, so only the first absent id appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
