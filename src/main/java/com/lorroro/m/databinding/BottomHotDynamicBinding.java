/*
 * Binds the bottom_hot_dynamic layout: inflate builds the tree from that resource and passes it to
 * bind, which requires the tv_num and tv_title children and wraps them with the FrameLayout root
 * in an immutable holder.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class BottomHotDynamicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * num holds the tv_num child and title holds the tv_title child; both are final and set once in
   * the constructor.
   */
  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  private BottomHotDynamicBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNum,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.num = tvNum;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomHotDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomHotDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens in the next step, so the
    // view is never added twice.
    View root = inflater.inflate(R.layout.bottom_hot_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomHotDynamicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // The order of lookups decides which id is reported: a layout missing both children names
    // tv_num, since id still holds it when the block is left.
    missingId: {
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomHotDynamicBinding((FrameLayout) rootView, tvNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
