/*
 * Binds the bottom_action_num layout to typed view fields: either inflate overload builds the tree
 * and hands it to bind, which finds both required children by id and stores them with the
 * RelativeLayout root in an immutable holder.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class BottomActionNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds the child with id iv_icon_user; the field name differs from the id.
   */
  @NonNull
  public final ImageView iconUser;

  @NonNull
  public final TextView num;

  private BottomActionNumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIconUser,
      @NonNull TextView tvNum) {
    this.root = rootView;
    this.iconUser = ivIconUser;
    this.num = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomActionNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomActionNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without attaching the
    // view; the view is added only when asked, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_action_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomActionNumBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Lookups run iv_icon_user then tv_num, so if both are absent the exception names
    // iv_icon_user; a root that is not a RelativeLayout fails the later cast instead.
    missingId: {
      id = R.id.iv_icon_user;
      ImageView ivIconUser = ViewBindings.findChildViewById(rootView, id);
      if (ivIconUser == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new BottomActionNumBinding((RelativeLayout) rootView, ivIconUser, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
