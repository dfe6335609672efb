/*
 * Binds the zoomable image view, the CircleProgress and the description text of the
 * fragment_big_img_item layout, which has a ConstraintLayout root. Both inflate methods end in
 * bind. bind finds the three children in order and throws, naming the first missing id, if any one
 * is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.piclooker.ui.CircleProgress;
import com.lorroro.piclooker.ui.HHZZoomableImageView;

public final class FragmentBigImgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HHZZoomableImageView ivImageView;

  @NonNull
  public final CircleProgress progress;

  @NonNull
  public final TextView tvDesc;

  private FragmentBigImgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HHZZoomableImageView ivImageView, @NonNull CircleProgress progress,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivImageView = ivImageView;
    this.progress = progress;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBigImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBigImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root; attaching is left to the flag check.
    View root = inflater.inflate(R.layout.fragment_big_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBigImgItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id still set to the id just searched. For
    // example, a missing progress view reports R.id.progress, and tvDesc is never looked up.
    missingId: {
      id = R.id.iv_image_view;
      HHZZoomableImageView ivImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivImageView == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only with all three views found; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new FragmentBigImgItemBinding((ConstraintLayout) rootView, ivImageView, progress,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
