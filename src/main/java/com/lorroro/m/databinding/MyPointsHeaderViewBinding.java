/*
 * Binds the my_points_header_view layout, a RelativeLayout root with an ImageView, a LinearLayout
 * and a TextView looked up by id. inflate builds the view tree and delegates to bind, so every
 * path that yields an instance has already confirmed that all three children exist. A missing
 * child stops construction with a NullPointerException carrying its resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class MyPointsHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView points_canon_iv;

  @NonNull
  public final LinearLayout points_introductions_ll;

  @NonNull
  public final TextView user_points_sum_tv;

  private MyPointsHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pointsCanonIv, @NonNull LinearLayout pointsIntroductionsLl,
      @NonNull TextView userPointsSumTv) {
    this.rootView = rootView;
    this.points_canon_iv = pointsCanonIv;
    this.points_introductions_ll = pointsIntroductionsLl;
    this.user_points_sum_tv = userPointsSumTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPointsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPointsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_points_header_view, parent, false);
    // This line runs only when the caller asked to attach. A null parent with attachToParent true
    // fails here, because the inflate call above was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPointsHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first null. id is set before each lookup so
    // that after a break it still holds the id that failed; for example, it names
    // points_introductions_ll when points_canon_iv exists but the LinearLayout does not.
    missingId: {
      id = R.id.points_canon_iv;
      ImageView points_canon_iv = ViewBindings.findChildViewById(rootView, id);
      if (points_canon_iv == null) {
        break missingId;
      }

      id = R.id.points_introductions_ll;
      LinearLayout points_introductions_ll = ViewBindings.findChildViewById(rootView, id);
      if (points_introductions_ll == null) {
        break missingId;
      }

      id = R.id.user_points_sum_tv;
      TextView user_points_sum_tv = ViewBindings.findChildViewById(rootView, id);
      if (user_points_sum_tv == null) {
        break missingId;
      }

      return new MyPointsHeaderViewBinding((RelativeLayout) rootView, points_canon_iv,
          points_introductions_ll, user_points_sum_tv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
