/*
 * Binds the fragment_introduce_identity layout, rooted at a FrameLayout, to its content container,
 * back icon, background image and two register texts. The inflate overloads build the tree and
 * pass its root to bind, which may also be called directly on an existing root. bind checks the
 * five ids in order. It throws with the resource name of the first missing one, or returns a
 * binding with all fields non-null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentIntroduceIdentityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView brandRegisterText;

  @NonNull
  public final TextView designerRegisterText;

  /**
   * Fields use readable names for the ids: backgroundImage holds ivBg, brandRegisterText holds
   * tvBrandRegister and designerRegisterText holds tvDesingerRegister.
   */
  private FragmentIntroduceIdentityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flContent, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull TextView tvBrandRegister, @NonNull TextView tvDesingerRegister) {
    this.rootView = rootView;
    this.contentLayout = flContent;
    this.backIcon = ivBack;
    this.backgroundImage = ivBg;
    this.brandRegisterText = tvBrandRegister;
    this.designerRegisterText = tvDesingerRegister;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroduceIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroduceIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only drives the addView below, so a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_introduce_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroduceIdentityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.fl_content;
      // fl_content is assigned to a LinearLayout here, even though the same id is a FrameLayout in
      // the designer layout. A view of an incompatible class with this id would make the
      // assignment throw ClassCastException.
      LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvBrandRegister;
      TextView tvBrandRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandRegister == null) {
        break missingId;
      }

      id = R.id.tvDesingerRegister;
      TextView tvDesingerRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvDesingerRegister == null) {
        break missingId;
      }

      return new FragmentIntroduceIdentityBinding((FrameLayout) rootView, flContent, ivBack, ivBg,
          tvBrandRegister, tvDesingerRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
