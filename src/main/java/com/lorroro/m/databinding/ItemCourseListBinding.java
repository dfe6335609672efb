/*
 * Binds the item_course_list layout, a RelativeLayout root holding twelve required children: a
 * ConstraintLayout, a LinearLayout, a Flow2Layout, two image views and seven text views. Both
 * inflate overloads create the view tree and then call bind, which resolves every child once in a
 * fixed order; the holder exists only if all are found, so callers can use each public field
 * without null checks.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final Flow2Layout flTags;

  @NonNull
  public final HhzImageView ivImage;

  @NonNull
  public final ImageView ivTry;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvBuyFree;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvPpt;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes in only views it
   * has found.
   */
  private ItemCourseListBinding(@NonNull RelativeLayout root, @NonNull ConstraintLayout clPrice,
      @NonNull Flow2Layout flTags, @NonNull HhzImageView ivImage, @NonNull ImageView ivTry,
      @NonNull LinearLayout llPrice, @NonNull TextView tvAllPrice, @NonNull TextView tvBuyFree,
      @NonNull TextView tvBuyPrice, @NonNull TextView tvCount, @NonNull TextView tvDec,
      @NonNull TextView tvPpt, @NonNull TextView tvTitle) {
    this.root = root;
    this.clPrice = clPrice;
    this.flTags = flTags;
    this.ivImage = ivImage;
    this.ivTry = ivTry;
    this.llPrice = llPrice;
    this.tvAllPrice = tvAllPrice;
    this.tvBuyFree = tvBuyFree;
    this.tvBuyPrice = tvBuyPrice;
    this.tvCount = tvCount;
    this.tvDec = tvDec;
    this.tvPpt = tvPpt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive the root's layout params from; the
    // three-argument form with a parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater so the returned view is always the inflated
    // root; the later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go clPrice, flTags, ivImage, ivTry, llPrice, then the seven text views from
      // tvAllPrice to tvTitle; the first absent id wins, so if ivTry and tvDec were both missing
      // the exception would name ivTry.
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, R.id.clPrice);
      if (clPrice == null) {
        id = R.id.clPrice;
        break missingId;
      }

      Flow2Layout flTags = ViewBindings.findChildViewById(rootView, R.id.flTags);
      if (flTags == null) {
        id = R.id.flTags;
        break missingId;
      }

      // Each result is assigned to the field's type, so a view with the right id but another
      // class, such as a plain ImageView under ivImage, throws ClassCastException instead of the
      // missing-view message.
      HhzImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
      if (ivImage == null) {
        id = R.id.ivImage;
        break missingId;
      }

      ImageView ivTry = ViewBindings.findChildViewById(rootView, R.id.ivTry);
      if (ivTry == null) {
        id = R.id.ivTry;
        break missingId;
      }

      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, R.id.llPrice);
      if (llPrice == null) {
        id = R.id.llPrice;
        break missingId;
      }

      TextView tvAllPrice = ViewBindings.findChildViewById(rootView, R.id.tvAllPrice);
      if (tvAllPrice == null) {
        id = R.id.tvAllPrice;
        break missingId;
      }

      TextView tvBuyFree = ViewBindings.findChildViewById(rootView, R.id.tvBuyFree);
      if (tvBuyFree == null) {
        id = R.id.tvBuyFree;
        break missingId;
      }

      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, R.id.tvBuyPrice);
      if (tvBuyPrice == null) {
        id = R.id.tvBuyPrice;
        break missingId;
      }

      TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tvCount);
      if (tvCount == null) {
        id = R.id.tvCount;
        break missingId;
      }

      TextView tvDec = ViewBindings.findChildViewById(rootView, R.id.tvDec);
      if (tvDec == null) {
        id = R.id.tvDec;
        break missingId;
      }

      TextView tvPpt = ViewBindings.findChildViewById(rootView, R.id.tvPpt);
      if (tvPpt == null) {
        id = R.id.tvPpt;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all twelve lookups succeed, so a wrong
      // root type surfaces only when every child is present.
      return new ItemCourseListBinding((RelativeLayout) rootView, clPrice, flTags, ivImage, ivTry,
          llPrice, tvAllPrice, tvBuyFree, tvBuyPrice, tvCount, tvDec, tvPpt, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the single first missing id, not a list of every
    // missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
