/*
 * Binds the item_photo_add_tag layout, whose FrameLayout root holds an image, a loading view, a
 * FontDraggableRootView and a StickerView. inflate creates the tree and calls bind, which checks
 * four ids and builds the binding. The root is stored as rootLayout because the public rootView
 * field belongs to a child, and container is the root again under another name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.ui.sticker.FontDraggableRootView;
import com.lorroro.piclooker.ui.sticker.StickerView;

public final class ItemPhotoAddTagBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from the public rootView field.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HhzImageView ivImage;

  @NonNull
  public final HHZLoadingView loadingView;

  /**
   * A child found by the id rootView, not the tree's root. Callers wanting the root must use
   * getRoot.
   */
  @NonNull
  public final FontDraggableRootView rootView;

  @NonNull
  public final StickerView stickers;

  private ItemPhotoAddTagBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout container,
      @NonNull HhzImageView ivImage, @NonNull HHZLoadingView loadingView,
      @NonNull FontDraggableRootView rootView, @NonNull StickerView stickers) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.ivImage = ivImage;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.stickers = stickers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPhotoAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation followed by addView keeps root pointing at the layout's FrameLayout
    // rather than parent.
    View root = inflater.inflate(R.layout.item_photo_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoAddTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root cast, not looked up, so it needs no null check and is never named as
      // missing. A non-FrameLayout root throws ClassCastException here, before any lookup.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ivImage;
      HhzImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.loading_view;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore keeps the bind parameter rootView visible, since the lookups that
      // follow and the cast in the return still need it.
      FontDraggableRootView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.stickers;
      StickerView stickers = ViewBindings.findChildViewById(rootView, id);
      if (stickers == null) {
        break missingId;
      }

      return new ItemPhotoAddTagBinding((FrameLayout) rootView, container, ivImage, loadingView,
          rootView_, stickers);
    }
    // id names the first of ivImage, loading_view, rootView or stickers that was missing, checked
    // in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
