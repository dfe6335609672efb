/*
 * Binds a layout whose root view is itself a single TextView, so the binding holds that one view
 * under two names. Callers either inflate it, which then calls bind, or pass an existing root to
 * bind directly.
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

import java.util.Objects;

public final class ItemCoursePayBottomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both fields.
   */
  @NonNull
  public final TextView info;

  private ItemCoursePayBottomBinding(@NonNull TextView rootView, @NonNull TextView info) {
    this.rootView = rootView;
    this.info = info;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePayBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view; the view is
    // attached below only on request, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_course_pay_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePayBottomBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    TextView info = (TextView) rootView;

    return new ItemCoursePayBottomBinding(info, info);
  }
}
