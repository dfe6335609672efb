/*
 * Binds item_diary_square, a FrameLayout root with an HHZLoadingView and an HhzRecyclerView, both
 * required. The inflate overloads produce the root view and hand it to bind. bind finds
 * loadingView and then rvDiary and builds the holder, or throws naming the first view it could not
 * find.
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
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ItemDiarySquareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final HhzRecyclerView rvDiary;

  private ItemDiarySquareBinding(@NonNull FrameLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView rvDiary) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvDiary = rvDiary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiarySquareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiarySquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_diary_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiarySquareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.loadingView;
      // The local's declared type fixes the generic return of findChildViewById. A view with this
      // id but a different class therefore fails here with ClassCastException rather than
      // returning null.
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvDiary;
      HhzRecyclerView rvDiary = ViewBindings.findChildViewById(rootView, id);
      if (rvDiary == null) {
        break missingId;
      }

      return new ItemDiarySquareBinding((FrameLayout) rootView, loadingView, rvDiary);
    }
    // This is reached only by break, so id is loadingView or rvDiary, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
