/*
 * Binds the item_good_brand_filter layout, whose root is a single TextView that doubles as the
 * brand field. inflate creates the view and bind casts it, so no child lookups occur, and the only
 * failures are a null root or one that is not a TextView.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemGoodBrandFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView brand;

  private ItemGoodBrandFilterBinding(@NonNull TextView rootView, @NonNull TextView brand) {
    this.rootView = rootView;
    this.brand = brand;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodBrandFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodBrandFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_good_brand_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodBrandFilterBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding with null fields, so this check rejects a
    // null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView brand = (TextView) rootView;

    return new ItemGoodBrandFilterBinding((TextView) rootView, brand);
  }
}
