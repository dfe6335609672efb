/*
 * Binds the item_im_row_received_costom layout, whose root is a LinearLayout, to nine typed child
 * views found by id. The inflate overloads create the view tree and pass it to bind. bind checks
 * the ids in a fixed order and either builds the binding or throws for the first absent one.
 * Callers reach each view through a final field instead of searching the tree again.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemImRowReceivedCostomBinding implements ViewBinding {
  /**
   * Holds the view bind received. getRoot returns it unchanged, so it is the same object the
   * caller inflated or passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final HhzImageView ivCover;

  @NonNull
  public final HhzImageView ivUserhead;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserid;

  /**
   * Reached only from bind, once all nine views are non-null.
   */
  private ItemImRowReceivedCostomBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull HhzImageView ivCover,
      @NonNull HhzImageView ivUserhead, @NonNull ImageView ivVideoIcon,
      @NonNull RelativeLayout rlCover, @NonNull TextView timestamp, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.ivCover = ivCover;
    this.ivUserhead = ivUserhead;
    this.ivVideoIcon = ivVideoIcon;
    this.rlCover = rlCover;
    this.timestamp = timestamp;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRowReceivedCostomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The result is detached and its root has no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRowReceivedCostomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params, and the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_im_row_received_costom, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch; a null parent with attachToParent true fails in
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRowReceivedCostomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order. Because the first null breaks out, a layout missing both
      // ivCover and tvTitle reports only ivCover.
      id = R.id.bubble;
      RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.ivCover;
      HhzImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivUserhead;
      HhzImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.ivVideoIcon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.rlCover;
      RelativeLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ItemImRowReceivedCostomBinding((LinearLayout) rootView, bubble, ivCover,
          ivUserhead, ivVideoIcon, rlCover, timestamp, tvContent, tvTitle, tvUserid);
    }
    // Turns the numeric id left by the break into its resource name, for example
    // package:id/rlCover, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
