/*
 * Inflates or binds the img_num layout and keeps direct references to its user icon ImageView and
 * number TextView under a LinearLayout root. Both inflate overloads end in bind, which looks up
 * each required view by id and either builds the binding or throws, naming the first view it could
 * not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

/**
 * 包含头像标记及数字的视图
 */
public final class ImgNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconUser;

  @NonNull
  public final TextView num;

  private ImgNumBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconUser,
      @NonNull TextView num) {
    this.rootView = rootView;
    this.iconUser = iconUser;
    this.num = num;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from the parent's layout params.
    // Attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(com.lorroro.m.R.layout.img_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgNumBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view currently being looked up
    String missingId;
    // A failed lookup breaks out of this labelled block and skips the return, so control falls
    // through to the throw with missingId set to that view's name.
    missingId: {
      missingId = "ivIconUser";
      ImageView iconUser = rootView.findViewById(R.id.ivIconUser);
      if (iconUser == null) {
        break missingId;
      }

      missingId = "tvNum";
      TextView num = rootView.findViewById(R.id.tvNum);
      if (num == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ImgNumBinding((LinearLayout) rootView, iconUser, num);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
