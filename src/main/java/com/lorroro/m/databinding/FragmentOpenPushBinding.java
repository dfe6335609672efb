/*
 * Binds the open-push layout, a LinearLayout whose only exposed view, llActivity, is the root
 * itself, reached through inflate or bind.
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

public final class FragmentOpenPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Refers to the same object that getRoot returns, not to a separate child.
   */
  @NonNull
  public final LinearLayout llActivity;

  private FragmentOpenPushBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActivity) {
    this.root = rootView;
    this.llActivity = llActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOpenPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenPushBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here, so bind can fail only on a null root or on a root that is not
    // a LinearLayout.
    LinearLayout llActivity = (LinearLayout) rootView;

    return new FragmentOpenPushBinding((LinearLayout) rootView, llActivity);
  }
}
