/*
 * Binds item_store_content_layout, whose only bound view is its LinearLayout root, exposed both
 * through getRoot and as llParent. Because there are no child lookups, bind only checks for null
 * and casts.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemStoreContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  private ItemStoreContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreContentLayoutBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no lookup runs that would otherwise fail on a null root.
    // The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llParent and rootView end up as the same object, so changes made through either affect the
    // whole item.
    LinearLayout llParent = (LinearLayout) rootView;

    return new ItemStoreContentLayoutBinding((LinearLayout) rootView, llParent);
  }
}
