/*
 * Binds the item_goods_filter layout, a LinearLayout root containing an ImageView, a LinearLayout
 * and four TextViews found by id. inflate turns the layout into views and passes them to bind,
 * which resolves six children in order and reuses the root as llFilter. The result exposes every
 * view as a final public field, or bind throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemGoodsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivivBySelect;

  @NonNull
  public final LinearLayout llBySelect;

  /**
   * Holds the same LinearLayout as rootView, so getRoot() and llFilter are interchangeable
   * references.
   */
  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView tvByDefault;

  @NonNull
  public final TextView tvByNew;

  @NonNull
  public final TextView tvByPrice;

  @NonNull
  public final TextView tvvBySelect;

  private ItemGoodsFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivivBySelect,
      @NonNull LinearLayout llBySelect, @NonNull LinearLayout llFilter,
      @NonNull TextView tvByDefault, @NonNull TextView tvByNew, @NonNull TextView tvByPrice,
      @NonNull TextView tvvBySelect) {
    this.rootView = rootView;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only provides layout params, and
    // addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.item_goods_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsFilterBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    // Lookup order is ivivBySelect, llBySelect, tvByDefault, tvByNew, tvByPrice, tvvBySelect; if
    // tvByDefault and tvByPrice are both absent, the message names tvByDefault.
    missingId: {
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

      // The root is cast rather than searched for, so this step never sets id or breaks out; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llFilter = (LinearLayout) rootView;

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

      return new ItemGoodsFilterBinding((LinearLayout) rootView, ivivBySelect, llBySelect, llFilter,
          tvByDefault, tvByNew, tvByPrice, tvvBySelect);
    }
    // Only a break from the block reaches this; getResourceName converts id into its full resource
    // name, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
