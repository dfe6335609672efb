/*
 * Maps the adapter_content_pic layout, a RelativeLayout holding ivBg, ivDelete, ivLoading, ivVideo
 * and llRefresh, onto final fields. inflate builds the view tree and hands it to bind. bind
 * resolves all five children in a fixed order and builds the holder only if each is found.
 * Otherwise it throws with the resource name of the first absent one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterContentPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HhzImageView ivBg;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llRefresh;

  private AdapterContentPicBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView ivBg,
      @NonNull ImageView ivDelete, @NonNull ImageView ivLoading, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llRefresh) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivDelete = ivDelete;
    this.ivLoading = ivLoading;
    this.ivVideo = ivVideo;
    this.llRefresh = llRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContentPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built for it; attachment is done explicitly
    // next.
    View root = inflater.inflate(R.layout.adapter_content_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContentPicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // The lookup result is assigned to the declared type, so a view with this id but of another
      // class throws ClassCastException rather than being returned.
      HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      return new AdapterContentPicBinding((RelativeLayout) rootView, ivBg, ivDelete, ivLoading,
          ivVideo, llRefresh);
    }
    // Reached only by a break. If, say, iv_loading is missing, id still holds R.id.iv_loading, and
    // its full resource name, ending in id/iv_loading, goes into the message; iv_video and
    // ll_refresh are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
