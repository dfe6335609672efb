/*
 * Holds the root ConstraintLayout of the item_feed_living_look_back layout with a BLView, an
 * HhzImageView and a TextView. Both inflate overloads funnel into bind. bind can also be used on
 * its own for a view already inflated, provided its root is a ConstraintLayout that contains all
 * three ids.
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
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLView;

public final class ItemFeedLivingLookBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BLView, so only the methods of BLView and its supertypes are available through this
   * field.
   */
  @NonNull
  public final BLView ivBg;

  @NonNull
  public final HhzImageView ivLookBack;

  @NonNull
  public final TextView tvLookBackName;

  private ItemFeedLivingLookBackBinding(@NonNull ConstraintLayout rootView, @NonNull BLView ivBg,
      @NonNull HhzImageView ivLookBack, @NonNull TextView tvLookBackName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLookBack = ivLookBack;
    this.tvLookBackName = tvLookBackName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedLivingLookBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedLivingLookBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned root is the layout's own.
    // attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_living_look_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedLivingLookBackBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookup order is ivBg, ivLookBack, tvLookBackName; when several are missing, only the first
    // of these is reported.
    missingId: {
      id = R.id.ivBg;
      BLView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivLookBack;
      HhzImageView ivLookBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLookBack == null) {
        break missingId;
      }

      id = R.id.tvLookBackName;
      TextView tvLookBackName = ViewBindings.findChildViewById(rootView, id);
      if (tvLookBackName == null) {
        break missingId;
      }

      return new ItemFeedLivingLookBackBinding((ConstraintLayout) rootView, ivBg, ivLookBack,
          tvLookBackName);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
