/*
 * Binds the item_goods_filter_520 layout: a ConstraintLayout root with a divider, an ImageView, a
 * LinearLayout and four TextViews. inflate produces the view tree, and bind resolves seven
 * children by id and reuses the root as llFilter. The private constructor then stores all nine
 * references. A missing child makes bind throw with the id of the first one absent in lookup
 * order.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemGoodsFilter520Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivivBySelect;

  @NonNull
  public final LinearLayout llBySelect;

  /**
   * Refers to the same object as rootView, so getRoot() and llFilter return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llFilter;

  @NonNull
  public final TextView tvByDefault;

  @NonNull
  public final TextView tvByNew;

  @NonNull
  public final TextView tvByPrice;

  @NonNull
  public final TextView tvvBySelect;

  private ItemGoodsFilter520Binding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivivBySelect, @NonNull LinearLayout llBySelect,
      @NonNull ConstraintLayout llFilter, @NonNull TextView tvByDefault, @NonNull TextView tvByNew,
      @NonNull TextView tvByPrice, @NonNull TextView tvvBySelect) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivivBySelect = ivivBySelect;
    this.llBySelect = llBySelect;
    this.llFilter = llFilter;
    this.tvByDefault = tvByDefault;
    this.tvByNew = tvByNew;
    this.tvByPrice = tvByPrice;
    this.tvvBySelect = tvvBySelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsFilter520Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsFilter520Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only provides layout params, and
    // addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.item_goods_filter_520, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsFilter520Binding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    // Order is divider, ivivBySelect, llBySelect, tvByDefault, tvByNew, tvByPrice, tvvBySelect; a
    // layout missing both tvByNew and tvvBySelect reports tvByNew, because the first null breaks
    // out.
    missingId: {
      id = R.id.divider;
      // divider is typed as a plain View, so a view of any class with that id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivivBySelect;
      ImageView ivivBySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivivBySelect == null) {
        break missingId;
      }

      id = R.id.llBySelect;
      LinearLayout llBySelect = ViewBindings.findChildViewById(rootView, id);
      if (llBySelect == null) {
        break missingId;
      }

      // llFilter needs no lookup: the root is cast directly, and since no id check is made this
      // step cannot trigger the missing-id path.
      ConstraintLayout llFilter = (ConstraintLayout) rootView;

      id = R.id.tvByDefault;
      TextView tvByDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvByDefault == null) {
        break missingId;
      }

      id = R.id.tvByNew;
      TextView tvByNew = ViewBindings.findChildViewById(rootView, id);
      if (tvByNew == null) {
        break missingId;
      }

      id = R.id.tvByPrice;
      TextView tvByPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvByPrice == null) {
        break missingId;
      }

      id = R.id.tvvBySelect;
      TextView tvvBySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvvBySelect == null) {
        break missingId;
      }

      // The root is cast again here; both casts see the same object, so llFilter and rootView end
      // up identical.
      return new ItemGoodsFilter520Binding((ConstraintLayout) rootView, divider, ivivBySelect,
          llBySelect, llFilter, tvByDefault, tvByNew, tvByPrice, tvvBySelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
