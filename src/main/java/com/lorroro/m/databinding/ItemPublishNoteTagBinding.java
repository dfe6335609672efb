/*
 * Inflates or binds the item_publish_note_tag layout, exposing its ConstraintLayout root and the
 * ivTag, tvAdd, tvTag and tvView children. bind resolves the four children in that order. On the
 * first absent one it exits the labeled block and throws a NullPointerException carrying that id's
 * resource name, for example a name ending in id/tvAdd when only tvAdd is missing. The inflate
 * overloads differ only in whether a parent supplies layout params and receives the view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemPublishNoteTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvView;

  private ItemPublishNoteTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
      @NonNull TextView tvAdd, @NonNull TextView tvTag, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvAdd = tvAdd;
    this.tvTag = tvTag;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishNoteTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishNoteTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root itself rather than the parent, which
    // bind needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_publish_note_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishNoteTagBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      ImageView ivTag = ViewBindings.findChildViewById(rootView, R.id.ivTag);
      if (ivTag == null) {
        id = R.id.ivTag;
        break missingId;
      }

      TextView tvAdd = ViewBindings.findChildViewById(rootView, R.id.tvAdd);
      if (tvAdd == null) {
        id = R.id.tvAdd;
        break missingId;
      }

      TextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tvTag);
      if (tvTag == null) {
        id = R.id.tvTag;
        break missingId;
      }

      TextView tvView = ViewBindings.findChildViewById(rootView, R.id.tvView);
      if (tvView == null) {
        id = R.id.tvView;
        break missingId;
      }

      // All four lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemPublishNoteTagBinding((ConstraintLayout) rootView, ivTag, tvAdd, tvTag,
          tvView);
    }
    // getResourceName gives the package:type/entry form, so the message shows a readable name
    // instead of a raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
