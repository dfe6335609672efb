/*
 * Binds a row layout made of a LinearLayout root, a timestamp text view and a tvAttention text
 * view. bind validates the two children in that order and returns a binding only when both are
 * present, so callers can use the fields without null checks. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class ItemImRowAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.timestamp, the same ID the other row bindings in this package use; each
   * lookup searches only under its own rootView, so each binding finds the one inside its own row.
   */
  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAttention;

  private ItemImRowAttentionBinding(@NonNull LinearLayout rootView, @NonNull TextView timestamp,
      @NonNull TextView tvAttention) {
    this.rootView = rootView;
    this.timestamp = timestamp;
    this.tvAttention = tvAttention;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRowAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRowAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_im_row_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRowAttentionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      return new ItemImRowAttentionBinding((LinearLayout) rootView, timestamp, tvAttention);
    }
    // For a root with timestamp but no tvAttention, the first check passes, id is set to
    // R.id.tvAttention, and the block breaks, so that ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
