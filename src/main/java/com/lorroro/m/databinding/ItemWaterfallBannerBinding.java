/*
 * Binds the banner waterfall item layout. inflate builds R.layout.item_waterfall_banner and bind
 * checks for its single photo view, throwing a NullPointerException with that view's resource name
 * if it is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemWaterfallBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field named tvPhoto holds the view found under R.id.iv_photo.
   */
  @NonNull
  public final HhzImageView tvPhoto;

  @NonNull
  public final LinearLayout llBase;

  /**
   * bind passes the same object as both rootView and llBase, so getRoot() and llBase refer to one
   * LinearLayout.
   */
  private ItemWaterfallBannerBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivPhoto,
      @NonNull LinearLayout llBase) {
    this.rootView = rootView;
    this.tvPhoto = ivPhoto;
    this.llBase = llBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterfallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterfallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_waterfall_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterfallBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception message.
    int id;
    missingId: {
      id = R.id.iv_photo;
      HhzImageView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // The root itself serves as llBase, so it needs no lookup and no missing-ID check. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout llBase = (LinearLayout) rootView;

      return new ItemWaterfallBannerBinding(llBase, tvPhoto, llBase);
    }
    // Only R.id.iv_photo can be reported here, since it is the only ID looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
