/*
 * Binds the item_circle_home_top layout, a FrameLayout root with a single CircleTopViewPager
 * inside it, and exposes that pager as a final, non-null field. The inflate overloads inflate the
 * tree and pass it to bind. bind returns a binding only when the pager is found and otherwise
 * throws with its resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.circleWidget.circleTopViewPager.CircleTopViewPager;

public final class ItemCircleHomeTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleTopViewPager topViewpager;

  private ItemCircleHomeTopBinding(@NonNull FrameLayout rootView,
      @NonNull CircleTopViewPager topViewpager) {
    this.rootView = rootView;
    this.topViewpager = topViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static ItemCircleHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that the item root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_circle_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleHomeTopBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, so a missing-view error from this class can only name top_viewpager.
    missingId: {
      id = R.id.top_viewpager;
      CircleTopViewPager topViewpager = ViewBindings.findChildViewById(rootView, id);
      if (topViewpager == null) {
        break missingId;
      }

      // The cast expects the root to be a FrameLayout and throws ClassCastException otherwise.
      return new ItemCircleHomeTopBinding((FrameLayout) rootView, topViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
