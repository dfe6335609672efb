/*
 * Wraps the item_recommend_house_case_footer_layout view, whose ConstraintLayout root exposes no
 * child views. bind therefore only checks and casts the root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemRecommendHouseCaseFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ItemRecommendHouseCaseFooterLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommendHouseCaseFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendHouseCaseFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is left to the explicit
    // addView. That call requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_house_case_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendHouseCaseFooterLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the only missing-view case, reported
    // under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    return new ItemRecommendHouseCaseFooterLayoutBinding((ConstraintLayout) rootView);
  }
}
