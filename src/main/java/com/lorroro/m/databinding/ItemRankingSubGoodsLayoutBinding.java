/*
 * Inflates or binds the item_ranking_sub_goods_layout layout and holds its ConstraintLayout root,
 * which is also exposed as rlGoods, plus ivGoods, ivRankNum, tvPrice and tvTitle. bind looks up
 * the children in that order and throws with the first missing id's resource name. Only when all
 * are present does it reach the private constructor. Both inflate overloads route through bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemRankingSubGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HhzImageView ivGoods;

  @NonNull
  public final AppCompatImageView ivRankNum;

  /**
   * Refers to the root itself, not a child, because bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout rlGoods;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemRankingSubGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView ivGoods, @NonNull AppCompatImageView ivRankNum,
      @NonNull ConstraintLayout rlGoods, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.ivRankNum = ivRankNum;
    this.rlGoods = rlGoods;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingSubGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingSubGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ranking_sub_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingSubGoodsLayoutBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      // The view found under R.id.ivGoods is assigned to HhzImageView, so a view of an unrelated
      // class there throws ClassCastException.
      HhzImageView ivGoods = ViewBindings.findChildViewById(rootView, R.id.ivGoods);
      if (ivGoods == null) {
        id = R.id.ivGoods;
        break missingId;
      }

      AppCompatImageView ivRankNum = ViewBindings.findChildViewById(rootView, R.id.ivRankNum);
      if (ivRankNum == null) {
        id = R.id.ivRankNum;
        break missingId;
      }

      // The root cast sits between lookups. With a root that is not a ConstraintLayout and ivGoods
      // or ivRankNum missing, the NullPointerException for the missing view wins over the
      // ClassCastException.
      ConstraintLayout rlGoods = (ConstraintLayout) rootView;

      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
      if (tvPrice == null) {
        id = R.id.tvPrice;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      return new ItemRankingSubGoodsLayoutBinding((ConstraintLayout) rootView, ivGoods, ivRankNum,
          rlGoods, tvPrice, tvTitle);
    }
    // If only tvPrice is missing, ivGoods and ivRankNum pass, the root cast runs, and the message
    // ends with id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
