/*
 * Binds the item_goods_activity_promotion layout, a LinearLayout root containing the TextView with
 * id tv_goods_promotion, exposed as promotion. inflate creates the view tree and hands it to bind,
 * which finds that one child and either builds the binding or throws.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemGoodsActivityPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promotion;

  private ItemGoodsActivityPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView promotion) {
    this.rootView = rootView;
    this.promotion = promotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; with a null parent the root gets no
    // params from a container, and addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_activity_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsActivityPromotionBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.tv_goods_promotion;
      TextView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      return new ItemGoodsActivityPromotionBinding((LinearLayout) rootView, promotion);
    }
    // Reached only by breaking out of the block above, which here can happen only for
    // tv_goods_promotion, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
