/*
 * Binds the adapter_mall_recommend layout to three HhzImageView children. Inflate builds the tree
 * and hands its root to bind. Bind looks up the three views by id in order and either returns a
 * binding with all of them set or throws, naming the first one absent. The root must be a
 * LinearLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterMallRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzImageView ivBg1;

  @NonNull
  public final HhzImageView ivBg2;

  @NonNull
  public final HhzImageView ivBg3;

  private AdapterMallRecommendBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivBg1,
      @NonNull HhzImageView ivBg2, @NonNull HhzImageView ivBg3) {
    this.rootView = rootView;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMallRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMallRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_mall_recommend, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMallRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be reported by name.
    String missingId;
    // A break jumps to the throw, skipping the return. If iv_bg_2 is missing, the message ends in
    // ivBg2 and iv_bg_3 is never looked up.
    missingId: {
      missingId = "ivBg1";
      // The ids iv_bg_1 to iv_bg_3 map in order to fields ivBg1 to ivBg3, and each view must be an
      // HhzImageView or a subclass.
      HhzImageView ivBg1 = rootView.findViewById(R.id.iv_bg_1);
      if (ivBg1 == null) {
        break missingId;
      }

      missingId = "ivBg2";
      HhzImageView ivBg2 = rootView.findViewById(R.id.iv_bg_2);
      if (ivBg2 == null) {
        break missingId;
      }

      missingId = "ivBg3";
      HhzImageView ivBg3 = rootView.findViewById(R.id.iv_bg_3);
      if (ivBg3 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown after all three
      // lookups succeed.
      return new AdapterMallRecommendBinding((LinearLayout) rootView, ivBg1, ivBg2, ivBg3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
