/*
 * Binds the water_num layout, a LinearLayout root holding an icon under iv_icon_user and a text
 * view under tv_num. inflate builds the tree and hands the root to bind. bind looks up both
 * children in that order and returns a binding, or throws naming the first missing ID.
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

import com.alvolia.commonui.R;

public final class WaterNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivIconUser;

  @NonNull
  public final TextView tvNum;

  private WaterNumBinding(@NonNull LinearLayout root, @NonNull ImageView ivIconUser,
      @NonNull TextView tvNum) {
    this.root = root;
    this.ivIconUser = ivIconUser;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WaterNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root for bind. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.water_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterNumBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its ID below.
    int id;
    // If both views are absent, the break happens at iv_icon_user, so only that name is reported
    // and tv_num is never looked up.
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

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new WaterNumBinding((LinearLayout) rootView, ivIconUser, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
