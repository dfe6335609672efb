/*
 * Binds the item_im_row_rich_text layout, which has a ConstraintLayout root, to three required
 * views: a user head image, a RecyclerView and a timestamp text. inflate always ends in bind. bind
 * looks up the ids in order and throws for the first one absent, so a returned binding has every
 * field set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemImRowRichTextBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, unlike the other row layouts, because bind casts the root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HhzImageView ivUserhead;

  @NonNull
  public final RecyclerView richRecyclerView;

  @NonNull
  public final TextView timestamp;

  private ItemImRowRichTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView ivUserhead, @NonNull RecyclerView richRecyclerView,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.richRecyclerView = richRecyclerView;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRowRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRowRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; a given
    // parent still builds its layout params.
    View root = inflater.inflate(R.layout.item_im_row_rich_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRowRichTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null, so id then names the missing view.
      id = R.id.ivUserhead;
      HhzImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.rich_recycler_view;
      RecyclerView richRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (richRecyclerView == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemImRowRichTextBinding((ConstraintLayout) rootView, ivUserhead,
          richRecyclerView, timestamp);
    }
    // Example: a missing rich_recycler_view yields a message ending in
    // package:id/rich_recycler_view, and timestamp is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
