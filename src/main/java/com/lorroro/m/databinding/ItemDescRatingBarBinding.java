/*
 * Wraps an already-inflated rating row, exposing its ProgressBar and two TextViews, desc and
 * point. There is no inflate method, so callers must pass a view they inflated themselves to bind,
 * which looks up the three ids in order and throws on the first one not found.
 */
package com.lorroro.m.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

/**
 * 评分样式
 */
public final class ItemDescRatingBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView point;

  /**
   * The root is kept as a plain View, so this binding puts no constraint on the root's class.
   */
  private ItemDescRatingBarBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView desc, @NonNull TextView point) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.desc = desc;
    this.point = point;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescRatingBarBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view currently being looked up
    String missingId;
    // The lookup order is progressBar, tvDesc, tvPoint; a null result breaks to the throw with
    // missingId naming that view.
    missingId: {
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView desc = rootView.findViewById(R.id.tvDesc);
      if (desc == null) {
        break missingId;
      }

      missingId = "tvPoint";
      TextView point = rootView.findViewById(R.id.tvPoint);
      if (point == null) {
        break missingId;
      }

      // Unlike the other bindings, rootView is stored without a cast, so no ClassCastException can
      // come from the root type.
      return new ItemDescRatingBarBinding(rootView, progressBar, desc, point);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
