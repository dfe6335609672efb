/*
 * Binds the num_img layout, a ConstraintLayout root holding an inner ConstraintLayout, an
 * ImageView, a LottieAnimationView and a TextView. Both inflate overloads build the tree and end
 * in bind, which finds the four views in order and returns them with the root in a final holder.
 * The first view not found ends the search and a NullPointerException names it, so no partly
 * filled binding is ever returned.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.m.R;

public final class NumImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPrivate;

  @NonNull
  public final ImageView ivPrivateIcon;

  @NonNull
  public final LottieAnimationView privateAnimation;

  @NonNull
  public final TextView tvPrivateNum;

  private NumImgBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPrivate,
      @NonNull ImageView ivPrivateIcon, @NonNull LottieAnimationView privateAnimation,
      @NonNull TextView tvPrivateNum) {
    this.rootView = rootView;
    this.clPrivate = clPrivate;
    this.ivPrivateIcon = ivPrivateIcon;
    this.privateAnimation = privateAnimation;
    this.tvPrivateNum = tvPrivateNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.num_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumImgBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "clPrivate";
      // The id is cl_private while the reported name is clPrivate, so a search of the layout for
      // the name in the error message must use the underscore form.
      ConstraintLayout clPrivate = (ConstraintLayout) rootView.findViewById(R.id.cl_private);
      if (clPrivate == null) {
        break missingId;
      }

      missingId = "ivPrivateIcon";
      ImageView ivPrivateIcon = (ImageView) rootView.findViewById(R.id.ivPrivateIcon);
      if (ivPrivateIcon == null) {
        break missingId;
      }

      missingId = "privateAnimation";
      // A view with the privateAnimation id that is a plain ImageView fails this cast with
      // ClassCastException rather than the missing-view error.
      LottieAnimationView privateAnimation =
          (LottieAnimationView) rootView.findViewById(R.id.privateAnimation);
      if (privateAnimation == null) {
        break missingId;
      }

      missingId = "tvPrivateNum";
      TextView tvPrivateNum = (TextView) rootView.findViewById(R.id.tvPrivateNum);
      if (tvPrivateNum == null) {
        break missingId;
      }

      return new NumImgBinding((ConstraintLayout) rootView, clPrivate, ivPrivateIcon,
          privateAnimation, tvPrivateNum);
    }
    // For example, with clPrivate and ivPrivateIcon present but privateAnimation absent,
    // tvPrivateNum is never looked up and the message ends in privateAnimation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
