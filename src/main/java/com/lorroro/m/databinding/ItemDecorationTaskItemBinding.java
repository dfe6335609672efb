/*
 * Gives typed access to the views of the item_decoration_task_item layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the layout and pass its root to bind. bind makes
 * eight child lookups in order, including a BetterRecyclerView and a MoreAtUserTextView, and it
 * reuses the root itself as mainLayout. An instance is built only when every lookup succeeds;
 * otherwise bind throws an exception that names the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.textview.MoreAtUserTextView;

public final class ItemDecorationTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final ImageView moreIcon;

  /**
   * This is the same object as rootView, so getRoot and this field return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final BetterRecyclerView wikiRecyclerView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final MoreAtUserTextView describeText;

  @NonNull
  public final TextView readMoreText;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView timeText;

  private ItemDecorationTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mainFrame, @NonNull ImageView moreIcon,
      @NonNull ConstraintLayout mainLayout, @NonNull BetterRecyclerView wikiRecyclerView,
      @NonNull View splitLine, @NonNull MoreAtUserTextView describeText,
      @NonNull TextView readMoreText, @NonNull TextView stepText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.mainFrame = mainFrame;
    this.moreIcon = moreIcon;
    this.mainLayout = mainLayout;
    this.wikiRecyclerView = wikiRecyclerView;
    this.splitLine = splitLine;
    this.describeText = describeText;
    this.readMoreText = readMoreText;
    this.stepText = stepText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root the LayoutParams its layout attributes need, and false makes
    // inflate return the ConstraintLayout root instead of parent.
    View root = inflater.inflate(R.layout.item_decoration_task_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationTaskItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // Any failed lookup breaks straight to the throw after this block, with id still holding the
    // id of the view that was not found.
    missingId: {
      id = R.id.flMain;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root serves as this view; the cast
      // requires the layout root to be a ConstraintLayout, or it throws ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.rlWiki;
      BetterRecyclerView wikiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wikiRecyclerView == null) {
        break missingId;
      }

      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      // The declared type fixes what the found view must be, so a view with this id of a different
      // class fails with ClassCastException here instead of reaching the null check.
      MoreAtUserTextView describeText = ViewBindings.findChildViewById(rootView, id);
      if (describeText == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView readMoreText = ViewBindings.findChildViewById(rootView, id);
      if (readMoreText == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Three plain TextViews come last,
      // so swapping them would compile but bind the wrong views, and both ConstraintLayout
      // arguments are the root.
      return new ItemDecorationTaskItemBinding((ConstraintLayout) rootView, mainFrame, moreIcon,
          mainLayout, wikiRecyclerView, splitLine, describeText, readMoreText, stepText, timeText);
    }
    // getResourceName turns the numeric id into its full resource name, such as package:id/tvTime,
    // so the exception message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
