/*
 * Holds typed references to the item_album_layout views: the ConstraintLayout root, exposed again
 * as clParent, two AppCompatImageViews, an HhzImageView, an AppCompatTextView and a TextView. bind
 * resolves the five children in a fixed order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing ID. Both inflate overloads
 * end in bind, so a layout without one of these children fails at inflation time.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemAlbumLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView ivChoice;

  @NonNull
  public final AppCompatImageView ivWikiBg;

  @NonNull
  public final HhzImageView ivWikiCover;

  @NonNull
  public final AppCompatTextView tvVisitNum;

  @NonNull
  public final TextView tvWikiTitle;

  private ItemAlbumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull AppCompatImageView ivChoice,
      @NonNull AppCompatImageView ivWikiBg, @NonNull HhzImageView ivWikiCover,
      @NonNull AppCompatTextView tvVisitNum, @NonNull TextView tvWikiTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivChoice = ivChoice;
    this.ivWikiBg = ivWikiBg;
    this.ivWikiCover = ivWikiCover;
    this.tvVisitNum = tvVisitNum;
    this.tvWikiTitle = tvWikiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params; attachToParent true then adds
    // the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      // clParent is the root itself, not a looked-up child, so it is taken before any check; a
      // root that is not a ConstraintLayout throws ClassCastException before any ID is tried, and
      // no break can occur until id is assigned below.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // Checks go ivChoice, ivWikiBg, ivWikiCover, tvVisitNum, tvWikiTitle; with several missing,
      // only the first in this order appears in the exception.
      id = R.id.ivChoice;
      AppCompatImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.ivWikiBg;
      AppCompatImageView ivWikiBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWikiBg == null) {
        break missingId;
      }

      id = R.id.ivWikiCover;
      HhzImageView ivWikiCover = ViewBindings.findChildViewById(rootView, id);
      if (ivWikiCover == null) {
        break missingId;
      }

      id = R.id.tvVisitNum;
      AppCompatTextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNum == null) {
        break missingId;
      }

      id = R.id.tvWikiTitle;
      TextView tvWikiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWikiTitle == null) {
        break missingId;
      }

      // rootView and clParent are the same object, so both fields of the binding refer to one
      // view.
      return new ItemAlbumLayoutBinding((ConstraintLayout) rootView, clParent, ivChoice, ivWikiBg,
          ivWikiCover, tvVisitNum, tvWikiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
