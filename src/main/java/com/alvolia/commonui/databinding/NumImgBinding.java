/*
 * Binds the num_img layout: a ConstraintLayout root holding ivPrivateIcon, a LottieAnimationView
 * privateAnimation and the TextView tvPrivateNum. A binding is made only through bind, reached
 * directly or via inflate, and bind returns only once all three ids resolve; the first miss throws
 * with that id's resource name instead.
 */
package com.alvolia.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvolia.commonui.R;

public final class NumImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPrivateIcon;

  @NonNull
  public final LottieAnimationView privateAnimation;

  @NonNull
  public final TextView tvPrivateNum;

  /**
   * Takes views already found by bind; nothing is checked here.
   */
  private NumImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPrivateIcon,
      @NonNull LottieAnimationView privateAnimation, @NonNull TextView tvPrivateNum) {
    this.rootView = rootView;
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
    // A root inflated without a parent gets no layout params until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // num_img and num_img_text_right share the three ids bound here, so their bindings have
    // identical fields and differ only in the layout inflated.
    View root = inflater.inflate(R.layout.num_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumImgBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // The ids are tried as ivPrivateIcon, privateAnimation, tvPrivateNum; with privateAnimation
    // missing, id is R.id.privateAnimation and tvPrivateNum is skipped.
    missingId: {
      id = R.id.ivPrivateIcon;
      ImageView ivPrivateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateIcon == null) {
        break missingId;
      }

      id = R.id.privateAnimation;
      LottieAnimationView privateAnimation = ViewBindings.findChildViewById(rootView, id);
      if (privateAnimation == null) {
        break missingId;
      }

      id = R.id.tvPrivateNum;
      TextView tvPrivateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateNum == null) {
        break missingId;
      }

      return new NumImgBinding((ConstraintLayout) rootView, ivPrivateIcon, privateAnimation,
          tvPrivateNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
