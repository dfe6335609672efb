/*
 * Wraps the item_point layout, whose only bound view is its root; no child ids are looked up, so
 * bind succeeds for any non-null view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemPointBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Only the root is stored, and there are no child fields.
   */
  private ItemPointBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent here only supplies layout params; the addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.item_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointBinding bind(@NonNull View rootView) {
    // This null check is the only way bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed because the root is typed as View, so a layout root of any class is
    // accepted.
    return new ItemPointBinding(rootView);
  }
}
