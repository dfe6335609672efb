/*
 * Wraps the item_designer_recommend_layout tree under a RelativeLayout root and exposes ten named
 * child views, from a BLView and a Flow2Layout to several text and image views. inflate creates
 * the tree and always defers to bind. bind resolves the children one by one and stops at the first
 * one missing, throwing a NullPointerException that names it. A binding therefore exists only when
 * every field is non-null, which is what the NonNull annotations rely on.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.noober.background.view.BLView;

public final class ItemDesignerRecommendLayoutBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the root to it. Any other root class throws
     * ClassCastException.
     */
    @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLView blView;

  @NonNull
  public final Flow2Layout flTag;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView ivDesigner;

  @NonNull
  public final HhzImageView ivHead;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvDesignerName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSubTitle;

  private ItemDesignerRecommendLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BLView blView, @NonNull Flow2Layout flTag,
      @NonNull ConstraintLayout headLayout, @NonNull ImageView ivDesigner,
      @NonNull HhzImageView ivHead, @NonNull View line1, @NonNull TextView tvDesignerName,
      @NonNull TextView tvPrice, @NonNull TextView tvService, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.blView = blView;
    this.flTag = flTag;
    this.headLayout = headLayout;
    this.ivDesigner = ivDesigner;
    this.ivHead = ivHead;
    this.line1 = line1;
    this.tvDesignerName = tvDesignerName;
    this.tvPrice = tvPrice;
    this.tvService = tvService;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignerRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value, and attaching is done separately. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_designer_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ten lookups run in field order, from bl_view to tv_sub_title, each searching only below
   * rootView. If head_layout and tv_price are both absent, only head_layout is reported, because
   * the first break skips the remaining seven lookups.
   */
  @NonNull
  public static ItemDesignerRecommendLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bl_view;
      BLView blView = ViewBindings.findChildViewById(rootView, id);
      if (blView == null) {
        break missingId;
      }

      id = R.id.fl_tag;
      Flow2Layout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.head_layout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.iv_designer;
      // Each result is cast to its declared type on assignment, so a view found under the right id
      // but of the wrong class throws ClassCastException instead of reaching the missing-id
      // message.
      ImageView ivDesigner = ViewBindings.findChildViewById(rootView, id);
      if (ivDesigner == null) {
        break missingId;
      }

      id = R.id.iv_head;
      HhzImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line_1;
      // Declared as plain View, so any view class with id line_1 satisfies this check.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_designer_name;
      TextView tvDesignerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignerName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups found a view. It then fixes the root type by casting.
      return new ItemDesignerRecommendLayoutBinding((RelativeLayout) rootView, blView, flTag,
          headLayout, ivDesigner, ivHead, line1, tvDesignerName, tvPrice, tvService, tvSubTitle);
    }
    // id holds whichever of the ten ids failed last, which is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
