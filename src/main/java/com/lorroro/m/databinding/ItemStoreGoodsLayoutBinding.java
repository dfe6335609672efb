/*
 * Gives typed access to the four child views of the item_store_goods_layout tree, whose root is a
 * ConstraintLayout containing another ConstraintLayout, clParent. Calls go from inflate to bind.
 * bind searches the tree for each ID in turn and either returns a filled holder or throws, naming
 * the first lookup that came back null. All fields are final and set once.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemStoreGoodsLayoutBinding implements ViewBinding {
  /**
   * This is the view passed to bind and handed back by getRoot, distinct from clParent unless both
   * carry the same ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the root element itself carried the clParent ID, findViewById would return the root.
   * clParent and rootView would then be the same object.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final HhzImageView ivGoodsCover;

  @NonNull
  public final AppCompatTextView tvGoodsDesc;

  @NonNull
  public final AppCompatTextView tvGoodsTitle;

  /**
   * Only bind calls this constructor, after confirming each view is non-null.
   */
  private ItemStoreGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull HhzImageView ivGoodsCover,
      @NonNull AppCompatTextView tvGoodsDesc, @NonNull AppCompatTextView tvGoodsTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivGoodsCover = ivGoodsCover;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, so bind receives the
    // ConstraintLayout it casts to.
    View root = inflater.inflate(R.layout.item_store_goods_layout, parent, false);
    // The flag being true needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreGoodsLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Reaching the return inside this block means all four lookups succeeded. Any failure breaks
    // out with missingId set.
    missingId: {
      ConstraintLayout clParent = rootView.findViewById(R.id.clParent);
      if (clParent == null) {
        missingId = "clParent";
        break missingId;
      }
      HhzImageView ivGoodsCover = rootView.findViewById(R.id.ivGoodsCover);
      if (ivGoodsCover == null) {
        missingId = "ivGoodsCover";
        break missingId;
      }
      AppCompatTextView tvGoodsDesc = rootView.findViewById(R.id.tvGoodsDesc);
      if (tvGoodsDesc == null) {
        missingId = "tvGoodsDesc";
        break missingId;
      }
      AppCompatTextView tvGoodsTitle = rootView.findViewById(R.id.tvGoodsTitle);
      if (tvGoodsTitle == null) {
        missingId = "tvGoodsTitle";
        break missingId;
      }
      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException.
      return new ItemStoreGoodsLayoutBinding((ConstraintLayout) rootView, clParent, ivGoodsCover,
          tvGoodsDesc, tvGoodsTitle);
    }
    // The check order is clParent, ivGoodsCover, tvGoodsDesc, then tvGoodsTitle. For example, with
    // both cover and title missing, the message names ivGoodsCover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
