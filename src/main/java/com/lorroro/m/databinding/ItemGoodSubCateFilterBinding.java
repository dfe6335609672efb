/*
 * Binds the item_good_sub_cate_filter layout, whose root is a single TextView and which exposes
 * nothing besides getRoot. inflate builds and optionally attaches the view; bind only checks for
 * null and casts, so a root of another type throws ClassCastException.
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

public final class ItemGoodSubCateFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemGoodSubCateFilterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodSubCateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodSubCateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_good_sub_cate_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodSubCateFilterBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what stops a binding with a null root from
    // being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGoodSubCateFilterBinding((TextView) rootView);
  }
}
