/*
 * Binds the item_upload_domain layout: a RelativeLayout root with two image views, three views
 * typed only as View, and one text view, all stored as non-null fields. bind resolves all six in a
 * fixed order and either constructs the binding or throws, naming the first absent ID; the inflate
 * overloads only create the tree and delegate to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemUploadDomainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivSpeed;

  /**
   * The three line views are typed as plain View, so only generic View operations such as
   * visibility changes are available without a cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineBottomWithMargin;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvDomain;

  private ItemUploadDomainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivSpeed, @NonNull View lineBottom,
      @NonNull View lineBottomWithMargin, @NonNull View lineTop, @NonNull TextView tvDomain) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivSpeed = ivSpeed;
    this.lineBottom = lineBottom;
    this.lineBottomWithMargin = lineBottomWithMargin;
    this.lineTop = lineTop;
    this.tvDomain = tvDomain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // keeping the returned view the item root, not the parent.
    View root = inflater.inflate(R.layout.item_upload_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadDomainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When several IDs are missing, only the earliest checked is reported; with both lineTop and
      // tvDomain absent, the message names lineTop.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivSpeed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineBottomWithMargin;
      View lineBottomWithMargin = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomWithMargin == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tvDomain;
      TextView tvDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvDomain == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless rootView is a RelativeLayout.
      return new ItemUploadDomainBinding((RelativeLayout) rootView, ivCheck, ivSpeed, lineBottom,
          lineBottomWithMargin, lineTop, tvDomain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
