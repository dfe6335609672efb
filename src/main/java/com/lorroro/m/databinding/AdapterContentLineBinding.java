/*
 * Wraps the adapter_content_line layout, whose root is itself an ImageView, so the binding's root
 * and ivLine are the same view object and no child lookup is done.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class AdapterContentLineBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivLine;

  private AdapterContentLineBinding(@NonNull ImageView rootView, @NonNull ImageView ivLine) {
    this.rootView = rootView;
    this.ivLine = ivLine;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContentLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContentLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below; passing false here keeps the inflater from
    // attaching as well, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_content_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContentLineBinding bind(@NonNull View rootView) {
    // No child lookup runs here that could report a missing id, so a null view is rejected up
    // front.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView rootView_ = (ImageView) rootView;
    return new AdapterContentLineBinding((ImageView) rootView, rootView_);
  }
}
