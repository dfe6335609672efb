/*
 * Provides typed access to a row layout holding a timestamp text view and a second text view named
 * tv under a LinearLayout root. Rows come from either inflate overload or from bind on an existing
 * view. bind looks up timestamp first and tv second, throwing a NullPointerException naming
 * whichever is missing first.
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

public final class ItemImRowAddWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tv;

  private ItemImRowAddWxBinding(@NonNull LinearLayout rootView, @NonNull TextView timestamp,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.timestamp = timestamp;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRowAddWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRowAddWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters here; the explicit addView below
    // is what attaches the row.
    View root = inflater.inflate(R.layout.item_im_row_add_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRowAddWxBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemImRowAddWxBinding((LinearLayout) rootView, timestamp, tv);
    }
    // If both children are missing, only timestamp is reported, because the block is left at the
    // first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
