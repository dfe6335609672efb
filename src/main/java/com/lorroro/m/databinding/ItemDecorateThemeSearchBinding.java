/*
 * Holds typed references to the item_decorate_theme_search layout: a LinearLayout root with a
 * split view and a tvTitle TextView. Both inflate overloads end in bind. bind looks up split
 * before tvTitle and either returns the filled holder or throws a NullPointerException naming the
 * first absent id.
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

public final class ItemDecorateThemeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tvTitle;

  private ItemDecorateThemeSearchBinding(@NonNull LinearLayout rootView, @NonNull View split,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.split = split;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorateThemeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorateThemeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_decorate_theme_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorateThemeSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // split is held as a plain View, so any view type with that id is accepted. tvTitle below
      // must be a TextView; a different type under its id throws ClassCastException at the
      // assignment.
      View split = ViewBindings.findChildViewById(rootView, R.id.split);
      if (split == null) {
        id = R.id.split;
        break missingId;
      }

      // This runs only when split exists, so with both views absent the message names split, not
      // tvTitle.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      return new ItemDecorateThemeSearchBinding((LinearLayout) rootView, split, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
