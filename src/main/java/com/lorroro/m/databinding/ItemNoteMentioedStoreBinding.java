/*
 * Binds the item_note_mentioed_store layout: inflate builds the view tree, and bind collects an
 * HhzImageView, two TextViews and a plain View from under the ConstraintLayout root into one
 * holder. The root is also exposed as clStoreParent. Construction happens only through bind, so
 * every field of a returned binding is non-null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemNoteMentioedStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStoreParent;

  @NonNull
  public final HhzImageView ivStoreIcon;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Declared as a plain View, so a view of any class carrying this id is accepted.
   */
  @NonNull
  public final View vStoreLine;

  private ItemNoteMentioedStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStoreParent, @NonNull HhzImageView ivStoreIcon,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName, @NonNull View vStoreLine) {
    this.rootView = rootView;
    this.clStoreParent = clStoreParent;
    this.ivStoreIcon = ivStoreIcon;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.vStoreLine = vStoreLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteMentioedStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteMentioedStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplying layout params; when attachToParent is true the view
    // is appended after parent's existing children.
    View root = inflater.inflate(R.layout.item_note_mentioed_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteMentioedStoreBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: the first null lookup breaks out with id still
    // holding that view's id, skipping the constructor.
    missingId: {
      // The root is cast, not searched for, since the child search starts below it.
      ConstraintLayout clStoreParent = (ConstraintLayout) rootView;

      id = R.id.ivStoreIcon;
      HhzImageView ivStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreIcon == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.vStoreLine;
      View vStoreLine = ViewBindings.findChildViewById(rootView, id);
      if (vStoreLine == null) {
        break missingId;
      }

      return new ItemNoteMentioedStoreBinding((ConstraintLayout) rootView, clStoreParent,
          ivStoreIcon, tvStoreAddress, tvStoreName, vStoreLine);
    }
    // A layout lacking, for example, vStoreLine gets here with id set to R.id.vStoreLine and
    // throws a NullPointerException naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
