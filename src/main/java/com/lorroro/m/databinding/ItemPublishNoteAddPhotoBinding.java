/*
 * Inflates or binds the item_publish_note_add_photo layout, whose FrameLayout root is exposed both
 * through getRoot and as flAdd, plus the ivAdd ImageView found under it. The inflate overloads
 * delegate to bind, which throws with the resource name of ivAdd if that view is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemPublishNoteAddPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final ImageView ivAdd;

  private ItemPublishNoteAddPhotoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAdd,
      @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.flAdd = flAdd;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishNoteAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishNoteAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_publish_note_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishNoteAddPhotoBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before ivAdd is looked
      // up.
      FrameLayout flAdd = (FrameLayout) rootView;

      // id is set before the lookup, so the error path already holds the right id when ivAdd is
      // missing.
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      return new ItemPublishNoteAddPhotoBinding((FrameLayout) rootView, flAdd, ivAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
