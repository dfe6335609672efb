/*
 * Binds layout_guide_circle, whose LinearLayout root must contain a second LinearLayout with the
 * linGuide id. Both inflate overloads end in bind, which either returns a binding holding the root
 * and that inner container or throws a NullPointerException naming linGuide.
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

public final class LayoutGuideCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linGuide;

  private LayoutGuideCircleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linGuide) {
    this.rootView = rootView;
    this.linGuide = linGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not derived from any container until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideCircleBinding bind(@NonNull View rootView) {
    // If the root itself carries the linGuide id, findViewById returns the root, and both fields
    // then point at the same view.
    LinearLayout linGuide = (LinearLayout) rootView.findViewById(R.id.linGuide);
    if (linGuide == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("linGuide"));
    }
    return new LayoutGuideCircleBinding((LinearLayout) rootView, linGuide);
  }
}
