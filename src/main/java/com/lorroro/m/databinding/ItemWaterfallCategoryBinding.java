/*
 * Binds the category waterfall item layout. inflate builds R.layout.item_waterfall_category, and
 * bind resolves six child views under the LinearLayout root: two HhzImageViews, three TextViews
 * and a LinearLayout. Each lookup must succeed before the next runs, and the first missing view is
 * reported by resource name in a NullPointerException. The binding is immutable once built and
 * exposes the views as public final fields.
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

public final class ItemWaterfallCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzImageView ivCategory;

  /**
   * Typed as TextView. The view with R.id.ivTagLeftTop in the layout must be a TextView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivTagLeftTop;

  @NonNull
  public final LinearLayout linNum;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final HhzImageView tvPhoto;

  /**
   * The TextView parameters, and the two HhzImageView parameters, share a type, so the argument
   * order in bind is what decides which view each field receives.
   */
  private ItemWaterfallCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull HhzImageView ivCategory, @NonNull TextView ivTagLeftTop,
      @NonNull LinearLayout linNum, @NonNull TextView tvCategory, @NonNull TextView tvDesc,
      @NonNull HhzImageView tvPhoto) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.ivTagLeftTop = ivTagLeftTop;
    this.linNum = linNum;
    this.tvCategory = tvCategory;
    this.tvDesc = tvDesc;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterfallCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterfallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it. The
    // one-argument inflate always passes null and false.
    View root = inflater.inflate(R.layout.item_waterfall_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterfallCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception message.
    int id;
    missingId: {
      id = R.id.ivCategory;
      HhzImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivTagLeftTop;
      TextView ivTagLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTagLeftTop == null) {
        break missingId;
      }

      id = R.id.linNum;
      LinearLayout linNum = ViewBindings.findChildViewById(rootView, id);
      if (linNum == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // tvDesc is resolved after tvCategory, so if both are missing only R.id.tvCategory is named
      // in the exception.
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      HhzImageView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // Construction happens only once all six lookups return non-null. The LinearLayout cast on
      // rootView is the last check, and it throws ClassCastException for any other root type.
      return new ItemWaterfallCategoryBinding((LinearLayout) rootView, ivCategory, ivTagLeftTop,
          linNum, tvCategory, tvDesc, tvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
