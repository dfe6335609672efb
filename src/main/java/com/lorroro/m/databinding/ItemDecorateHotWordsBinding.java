/*
 * Binds a FrameLayout that wraps a BetterRecyclerView with the ID list. bind exposes the root
 * twice, as rootView and as listContainer, and looks up only the list. It throws a
 * NullPointerException with the resource name if the list is absent.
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
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class ItemDecorateHotWordsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout object as rootView; bind does no lookup for it.
   */
  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final BetterRecyclerView list;

  private ItemDecorateHotWordsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout listContainer, @NonNull BetterRecyclerView list) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorateHotWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorateHotWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching goes through addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_decorate_hot_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorateHotWordsBinding bind(@NonNull View rootView) {
    // The root is cast rather than searched for, so a root that is not a FrameLayout throws
    // ClassCastException here, before the list lookup runs.
    FrameLayout listContainer = (FrameLayout) rootView;

    BetterRecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
    if (list == null) {
      String missingId = rootView.getResources().getResourceName(R.id.list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemDecorateHotWordsBinding((FrameLayout) rootView, listContainer, list);
  }
}
