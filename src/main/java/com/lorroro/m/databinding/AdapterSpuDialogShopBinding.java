/*
 * Binds the adapter_spu_dialog_shop layout, a LinearLayout root, to seven children: two
 * HhzImageView images, a plain View line, a RatingBar and three text views. Both inflate overloads
 * inflate the layout and hand the root to bind. bind resolves the ids in declaration order. It
 * stops at the first one that is absent and throws a NullPointerException carrying that field's
 * name. It builds the object only when all seven are present.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterSpuDialogShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HhzImageView ivIcon;

  @NonNull
  public final HhzImageView ivTag;

  @NonNull
  public final View line;

  /**
   * Looked up under id ratingBar, which, unlike the other ids here, is written in camel case in
   * the layout.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvChoice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRating;

  /**
   * Callers cannot construct this directly; bind is the only path, which ensures every field is
   * non-null.
   */
  private AdapterSpuDialogShopBinding(@NonNull LinearLayout root, @NonNull HhzImageView ivIcon,
      @NonNull HhzImageView ivTag, @NonNull View line, @NonNull RatingBar ratingBar,
      @NonNull TextView tvChoice, @NonNull TextView tvName, @NonNull TextView tvRating) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.ivTag = ivTag;
    this.line = line;
    this.ratingBar = ratingBar;
    this.tvChoice = tvChoice;
    this.tvName = tvName;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterSpuDialogShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpuDialogShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the LinearLayout root, even when a parent is given for
    // layout parameters.
    View root = inflater.inflate(R.layout.adapter_spu_dialog_shop, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpuDialogShopBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so the message names the child whose lookup failed; for
    // example, a layout lacking tv_choice but with the four earlier ids ends with "tvChoice".
    String missingId;
    missingId: {
      missingId = "ivIcon";
      // A view under iv_icon that is not an HhzImageView throws ClassCastException instead of the
      // missing-id message.
      HhzImageView ivIcon = (HhzImageView) rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "ivTag";
      HhzImageView ivTag = (HhzImageView) rootView.findViewById(R.id.iv_tag);
      if (ivTag == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "ratingBar";
      RatingBar ratingBar = (RatingBar) rootView.findViewById(R.id.ratingBar);
      if (ratingBar == null) {
        break missingId;
      }

      missingId = "tvChoice";
      TextView tvChoice = (TextView) rootView.findViewById(R.id.tv_choice);
      if (tvChoice == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvRating";
      TextView tvRating = (TextView) rootView.findViewById(R.id.tv_rating);
      if (tvRating == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; another root type fails here after all children
      // were found.
      return new AdapterSpuDialogShopBinding((LinearLayout) rootView, ivIcon, ivTag, line, ratingBar,
          tvChoice, tvName, tvRating);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
