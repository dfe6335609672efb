/*
 * Binds the item_chest_popup_card layout, whose ConstraintLayout root is itself exposed as clCard
 * alongside eight children: two HhzImageViews, a SimpleDraweeSpanTextView and five TextViews.
 * Inflation passes the new root to bind. bind looks up the eight ids in order and throws, naming
 * the first one missing, before any binding is built.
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

public final class ItemChestPopupCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final HhzImageView ivCard;

  @NonNull
  public final HhzImageView ivCardAvatar;

  @NonNull
  public final TextView tvCardCourseCount;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardPrice;

  @NonNull
  public final SimpleDraweeSpanTextView tvCardTitle;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCardWikiPrice;

  /**
   * bind passes rootView and clCard as the same reference, so the binding holds the root twice
   * under two names.
   */
  private ItemChestPopupCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull HhzImageView ivCard,
      @NonNull HhzImageView ivCardAvatar, @NonNull TextView tvCardCourseCount,
      @NonNull TextView tvCardName, @NonNull TextView tvCardPrice,
      @NonNull SimpleDraweeSpanTextView tvCardTitle, @NonNull TextView tvCardType,
      @NonNull TextView tvCardWikiPrice) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.ivCard = ivCard;
    this.ivCardAvatar = ivCardAvatar;
    this.tvCardCourseCount = tvCardCourseCount;
    this.tvCardName = tvCardName;
    this.tvCardPrice = tvCardPrice;
    this.tvCardTitle = tvCardTitle;
    this.tvCardType = tvCardType;
    this.tvCardWikiPrice = tvCardWikiPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChestPopupCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChestPopupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true, a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_chest_popup_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChestPopupCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The card container is the root itself, so no lookup is needed and it can never be reported
      // as missing. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clCard = (ConstraintLayout) rootView;

      id = R.id.ivCard;
      HhzImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivCardAvatar;
      HhzImageView ivCardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCardAvatar == null) {
        break missingId;
      }

      id = R.id.tvCardCourseCount;
      TextView tvCardCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCourseCount == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardPrice;
      TextView tvCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPrice == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      // The view with this id must be a SimpleDraweeSpanTextView; any other class throws
      // ClassCastException at this assignment rather than the missing-view exception.
      SimpleDraweeSpanTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvCardWikiPrice;
      TextView tvCardWikiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardWikiPrice == null) {
        break missingId;
      }

      return new ItemChestPopupCardBinding((ConstraintLayout) rootView, clCard, ivCard, ivCardAvatar,
          tvCardCourseCount, tvCardName, tvCardPrice, tvCardTitle, tvCardType, tvCardWikiPrice);
    }
    // For example, if tvCardPrice is absent, the lookups after it never run and the message names
    // tvCardPrice; ivCard is the earliest id that can be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
