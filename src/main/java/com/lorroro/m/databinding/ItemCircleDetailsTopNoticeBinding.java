/*
 * Binds the item_circle_details_top_notice layout, a LinearLayout root holding an HhzImageView and
 * a TextView, into one object with a final, non-null field for each view. The inflate overloads
 * build the tree and pass it to bind. bind finds both views, first iv_banner and then tv_title. If
 * either is absent it throws with that view's resource name; otherwise it calls the private
 * constructor.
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

public final class ItemCircleDetailsTopNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzImageView ivBanner;

  @NonNull
  public final TextView tvTitle;

  private ItemCircleDetailsTopNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull HhzImageView ivBanner, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleDetailsTopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemCircleDetailsTopNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root and not the parent; attachment,
    // when asked for, happens through addView below.
    View root = inflater.inflate(R.layout.item_circle_details_top_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleDetailsTopNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so if tv_title is absent the message names tv_title even though
    // iv_banner was found.
    missingId: {
      id = R.id.iv_banner;
      HhzImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemCircleDetailsTopNoticeBinding((LinearLayout) rootView, ivBanner, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
