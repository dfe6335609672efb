/*
 * Binds the activity_user_select layout: a FrameLayout content area and a header wrapped in
 * ViewHeaderNewBinding, under a LinearLayout root. inflate creates the views and calls bind. bind
 * requires both children and throws a NullPointerException naming the first ID it cannot find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityUserSelectBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the fl_content ID; the binding only exposes it and leaves what goes inside to
   * callers.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private ActivityUserSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ViewHeaderNewBinding viewHead) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here, so attaching happens only through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // The header's own views are reached through this nested binding, which is stored in
      // viewHead.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new ActivityUserSelectBinding((LinearLayout) rootView, flContent, binding_viewHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
