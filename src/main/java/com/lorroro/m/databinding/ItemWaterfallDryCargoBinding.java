/*
 * Inflates item_waterfall_dry_cargo or binds an existing copy, holding the LinearLayout root, two
 * image views and four TextViews as final fields. Both inflate overloads pass a detached tree to
 * bind. bind searches for the six ids in declaration order and builds the binding only when all
 * exist. The first null result ends the search and produces a NullPointerException naming that id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Holds the views of R.layout.item_waterfall_dry_cargo that its view holder reaches, looked up once in bind.
 */
public final class ItemWaterfallDryCargoBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzImageView ivBanner;

  @NonNull
  public final HhzImageView ivTagTopRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvContent1 to tvContent3 are three separate required views, so a layout carrying only two of
   * them cannot be bound.
   */
  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  private ItemWaterfallDryCargoBinding(@NonNull LinearLayout rootView,
      @NonNull HhzImageView ivBanner,
      @NonNull HhzImageView ivTagTopRight,
      @NonNull TextView tvTitle,
      @NonNull TextView tvContent1,
      @NonNull TextView tvContent2,
      @NonNull TextView tvContent3) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivTagTopRight = ivTagTopRight;
    this.tvTitle = tvTitle;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterfallDryCargoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterfallDryCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root view rather than the parent, so bind receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.item_waterfall_dry_cargo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterfallDryCargoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each of the six lookups, so after a break it names the view that was
      // not found, for example R.id.tvContent2 if only that one is absent.
      id = R.id.ivBanner;
      HhzImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivTagTopRight;
      HhzImageView ivTagTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTagTopRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type fails here with
      // ClassCastException.
      return new ItemWaterfallDryCargoBinding((LinearLayout) rootView, ivBanner, ivTagTopRight, tvTitle, tvContent1, tvContent2, tvContent3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
