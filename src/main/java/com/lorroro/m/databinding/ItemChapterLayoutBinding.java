/*
 * Holds direct references to the views of the item_chapter_layout layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up the six child views by id and builds the binding only if every one is
 * present; otherwise it throws, naming the first id it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

/**
 * Every field is assigned once in the private constructor, and only bind calls that constructor,
 * so any instance holds all six views.
 */
public final class ItemChapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final TextView tvChapterTime;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTry;

  private ItemChapterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull AppCompatImageView ivPlay, @NonNull TextView tvChapterTime,
      @NonNull TextView tvChapterTitle, @NonNull TextView tvPosition, @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.ivPlay = ivPlay;
    this.tvChapterTime = tvChapterTime;
    this.tvChapterTitle = tvChapterTitle;
    this.tvPosition = tvPosition;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it supplies layout parameters while inflate
    // returns the item root rather than the parent. Attaching is then done by hand, and a true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_chapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flIcon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvChapterTime;
      TextView tvChapterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTime == null) {
        break missingId;
      }

      id = R.id.tvChapterTitle;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvTry;
      TextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemChapterLayoutBinding((ConstraintLayout) rootView, flIcon, ivPlay,
          tvChapterTime, tvChapterTitle, tvPosition, tvTry);
    }
    // The numeric id is turned into its resource name in package:id/name form, so the message says
    // which view is absent, for example tvTry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
