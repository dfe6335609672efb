/*
 * Binds a topic card layout: a RelativeLayout root holding one image, one inner RelativeLayout and
 * three text views. bind fills five references by ID lookup and reuses the root itself for the
 * sixth, so the root is exposed twice, through getRoot and as baseLayout. Any lookup miss aborts
 * with the resource name of the missing view.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HhzImageView backgroundImage;

  /**
   * Same object as getRoot(), not a separate child; bind assigns it from the root without a
   * lookup.
   */
  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final RelativeLayout typeActivityLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleText;

  private AdapterTopicBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView ivBg,
      @NonNull RelativeLayout rlBase, @NonNull RelativeLayout rlTypeActivity,
      @NonNull TextView tvDetail, @NonNull TextView tvFooter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backgroundImage = ivBg;
    this.baseLayout = rlBase;
    this.typeActivityLayout = rlTypeActivity;
    this.detailText = tvDetail;
    this.footerText = tvFooter;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching keeps the returned view equal to the inflated root,
    // which bind depends on for its casts.
    View root = inflater.inflate(R.layout.adapter_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTopicBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_bg;
      HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // No null check is needed because the root was passed in non-null. The line sits between
      // lookups but leaves id alone, so it does not change which ID a failure reports.
      RelativeLayout baseLayout = (RelativeLayout) rootView;

      // For example, with iv_bg present but rl_type_activity and tv_title missing, the break
      // happens here and tv_title is never looked up.
      id = R.id.rl_type_activity;
      RelativeLayout rlTypeActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeActivity == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and baseLayout are the same RelativeLayout.
      return new AdapterTopicBinding((RelativeLayout) rootView, ivBg, baseLayout, rlTypeActivity,
          tvDetail, tvFooter, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
