/*
 * Binds the views of the adapter_article_detail_photo layout: inflate builds the layout's view
 * tree and hands its root to bind, which finds the required child views by ID and stores them in
 * final fields. The root must be a RelativeLayout. It is returned by getRoot() and also stored as
 * rlBase. If a required child is absent, bind stops with an exception that names that ID.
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

public final class AdapterArticleDetailPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HhzImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlBase;

  @NonNull
  public final TextView tvPage;

  private AdapterArticleDetailPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzImageView ivPhoto, @NonNull RelativeLayout rlBase, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rlBase = rlBase;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArticleDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticleDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent is passed only so that the root gets
    // layout parameters from it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_article_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArticleDetailPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so on any break it names the view that was missing.
    missingId: {
      id = R.id.iv_photo;
      HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      RelativeLayout rlBase = (RelativeLayout) rootView;

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      return new AdapterArticleDetailPhotoBinding((RelativeLayout) rootView, ivPhoto, rlBase,
          tvPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
