/*
 * Gives typed access to the parts of layout_home_refresh_header_65: an arrow ImageView, a nested
 * LinearLayout ll_second_floor, a LottieAnimationView and a hint TextView, under a LinearLayout
 * root. bind must find all four ids or it throws, so holders of a binding can use every field
 * without null checks.
 */
package com.alvolia.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvolia.commonui.R;

public final class LayoutHomeRefreshHeader65Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * A child LinearLayout, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llSecondFloor;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvHint;

  private LayoutHomeRefreshHeader65Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llSecondFloor,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llSecondFloor = llSecondFloor;
    this.lottieView = lottieView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRefreshHeader65Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRefreshHeader65Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself rather than
    // parent; that returned view is what bind expects.
    View root = inflater.inflate(R.layout.layout_home_refresh_header_65, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRefreshHeader65Binding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // Search order is iv_arrow, ll_second_floor, lottieView, tv_hint; if lottieView is missing, id
    // is R.id.lottieView when the break happens, and tv_hint is not checked.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_second_floor;
      // findChildViewById is generic, so the result takes its type from this variable; a view of
      // another class under this id would fail with ClassCastException.
      LinearLayout llSecondFloor = ViewBindings.findChildViewById(rootView, id);
      if (llSecondFloor == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new LayoutHomeRefreshHeader65Binding((LinearLayout) rootView, ivArrow, llSecondFloor,
          lottieView, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
