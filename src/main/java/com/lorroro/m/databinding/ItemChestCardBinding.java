/*
 * Binds the item_chest_card layout, keeping its ConstraintLayout root plus thirteen child views:
 * one plain View, two HhzImageViews, a SimpleDraweeSpanTextView and nine TextViews. Inflation
 * forwards the new root to bind, which resolves the ids in a fixed order. The binding is
 * constructed only once all thirteen lookups succeed; the first miss ends the search and is
 * reported by resource name.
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

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Each public field is final and non-null by construction, so callers can set text and images on
 * it directly without null checks.
 */
public final class ItemChestCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgCard;

  @NonNull
  public final HhzImageView ivAvatar;

  @NonNull
  public final HhzImageView ivCover;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPopUp;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvSubTitle2;

  @NonNull
  public final SimpleDraweeSpanTextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWikiPrice;

  /**
   * Argument order must match the field list. Since many parameters share the TextView type, a
   * swapped pair would still compile but wire text to the wrong view.
   */
  private ItemChestCardBinding(@NonNull ConstraintLayout rootView, @NonNull View bgCard,
      @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivCover,
      @NonNull TextView tvCourseCount, @NonNull TextView tvIndex, @NonNull TextView tvName,
      @NonNull TextView tvPopUp, @NonNull TextView tvPrice, @NonNull TextView tvSubTitle1,
      @NonNull TextView tvSubTitle2, @NonNull SimpleDraweeSpanTextView tvTitle,
      @NonNull TextView tvType, @NonNull TextView tvWikiPrice) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.tvCourseCount = tvCourseCount;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvPopUp = tvPopUp;
    this.tvPrice = tvPrice;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvWikiPrice = tvWikiPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChestCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root, which can be handed straight to
    // bind, while the parent still provides layout parameters. Attaching with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_chest_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChestCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // bgCard is only required to be some View, so the layout may use any view class for this id.
      id = R.id.bgCard;
      View bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      HhzImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvCourseCount;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPopUp;
      TextView tvPopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPopUp == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSubTitle1;
      TextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle2;
      TextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Because tvTitle is typed as SimpleDraweeSpanTextView, the view with this id must be that
      // class. Otherwise this assignment throws ClassCastException instead of reaching the
      // missing-view report.
      SimpleDraweeSpanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWikiPrice;
      TextView tvWikiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWikiPrice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemChestCardBinding((ConstraintLayout) rootView, bgCard, ivAvatar, ivCover,
          tvCourseCount, tvIndex, tvName, tvPopUp, tvPrice, tvSubTitle1, tvSubTitle2, tvTitle,
          tvType, tvWikiPrice);
    }
    // For example, if tvSubTitle1 and tvWikiPrice are both absent, the search stops at
    // tvSubTitle1, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
