/*
 * Binds the view_background_publish layout, exposing its LinearLayout root plus two ImageViews, an
 * HhzImageView, a ProgressBar and a TextView as final fields. inflate creates the view tree
 * detached, adds it to parent only when asked, and passes it to bind. bind resolves the five
 * required ids in order and throws NullPointerException naming the first one it cannot find. As a
 * result, every field of a binding returned from here is non-null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ViewBackgroundPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBgPubClose;

  @NonNull
  public final HhzImageView ivBgPubPic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBgPubPublish;

  /**
   * Declared as an ImageView, so the view with id tvBgPubRetry must be an ImageView; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvBgPubRetry;

  private ViewBackgroundPublishBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBgPubClose, @NonNull HhzImageView ivBgPubPic,
      @NonNull ProgressBar progressBar, @NonNull TextView tvBgPubPublish,
      @NonNull ImageView tvBgPubRetry) {
    this.rootView = rootView;
    this.ivBgPubClose = ivBgPubClose;
    this.ivBgPubPic = ivBgPubPic;
    this.progressBar = progressBar;
    this.tvBgPubPublish = tvBgPubPublish;
    this.tvBgPubRetry = tvBgPubRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackgroundPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackgroundPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root; attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_background_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackgroundPublishBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order ivBgPubClose, ivBgPubPic, progressBar, tvBgPubPublish,
    // tvBgPubRetry. The first one that returns null leaves id set to its own id and jumps to the
    // throw.
    missingId: {
      id = R.id.ivBgPubClose;
      ImageView ivBgPubClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBgPubClose == null) {
        break missingId;
      }

      id = R.id.ivBgPubPic;
      HhzImageView ivBgPubPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBgPubPic == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvBgPubPublish;
      TextView tvBgPubPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvBgPubPublish == null) {
        break missingId;
      }

      id = R.id.tvBgPubRetry;
      ImageView tvBgPubRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvBgPubRetry == null) {
        break missingId;
      }

      return new ViewBackgroundPublishBinding((LinearLayout) rootView, ivBgPubClose, ivBgPubPic,
          progressBar, tvBgPubPublish, tvBgPubRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
