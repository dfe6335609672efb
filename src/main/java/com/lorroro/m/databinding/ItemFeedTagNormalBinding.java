/*
 * Binds the item_feed_tag_normal layout: a RelativeLayout root with an HhzRecyclerView and a title
 * TextView. inflate hands the new tree to bind, which checks both children by ID. It builds the
 * binding only if both exist and otherwise throws a NullPointerException that names the missing
 * resource.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ItemFeedTagNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.rvBanner; the field is named banner, so search for the ID, not the field name,
   * when editing the layout.
   */
  @NonNull
  public final HhzRecyclerView banner;

  @NonNull
  public final TextView titleText;

  private ItemFeedTagNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzRecyclerView banner, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.banner = banner;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTagNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params; the caller decides where to
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTagNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_tag_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTagNormalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.rvBanner;
      HhzRecyclerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; any other type
      // throws ClassCastException here.
      return new ItemFeedTagNormalBinding((RelativeLayout) rootView, banner, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
