/*
 * Binds a LinearLayout item whose one required child is the tvDesc TextView. inflate creates the
 * view from item_create_new_task and delegates to bind. With only a single lookup, bind skips the
 * labeled-block pattern and throws inline when the child is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemCreateNewTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  private ItemCreateNewTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView desc) {
    this.rootView = rootView;
    this.desc = desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only shapes the layout params; the view is attached
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_create_new_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateNewTaskBinding bind(@NonNull View rootView) {
    TextView desc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
    if (desc == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvDesc);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a LinearLayout; a root of any other type throws
    // ClassCastException here.
    return new ItemCreateNewTaskBinding((LinearLayout) rootView, desc);
  }
}
