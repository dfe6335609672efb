/*
 * Wraps the item_photo_month layout, whose root is itself a TextView, so there are no child ids to
 * look up; bind only checks the root for null and casts it.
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

public final class ItemPhotoMonthBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView monthText;

  /**
   * bind passes the same view for both arguments, so monthText and getRoot return one TextView.
   */
  private ItemPhotoMonthBinding(@NonNull TextView rootView, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.monthText = tvMonth;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent here only supplies layout params; the root is added to it only when asked, and then
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.item_photo_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoMonthBinding bind(@NonNull View rootView) {
    // Rejects a null root with the parameter name as the message; a root that is not a TextView
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvMonth = (TextView) rootView;

    return new ItemPhotoMonthBinding((TextView) rootView, tvMonth);
  }
}
