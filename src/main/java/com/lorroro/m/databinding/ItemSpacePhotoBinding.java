/*
 * Binds the item_space_photo layout: a LinearLayout root holding a gallery, a title row with an
 * arrow, three goods blocks with their images, a tag-switch frame, a divider and three text views.
 * inflate creates the tree and passes it to bind, which searches for fifteen required child views
 * in a fixed order. It then either builds the binding with all of them or throws, naming the first
 * one it could not find. Every public field is final and set once in the private constructor, so a
 * binding always refers to the single view tree it was built from.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.galleryWithIndex.GalleryView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemSpacePhotoBinding implements ViewBinding {
  /**
   * The root is private and is exposed through getRoot with its concrete LinearLayout type,
   * narrowing the plain View return declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GalleryView gallery;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivGoods;

  /**
   * ivGoods01 and ivGoods02 are HhzImageView while ivGoods is a plain ImageView. The lookups in
   * bind assign to these exact types, so changing a view class in the layout must be mirrored here
   * or the assignment throws ClassCastException.
   */
  @NonNull
  public final HhzImageView ivGoods01;

  @NonNull
  public final HhzImageView ivGoods02;

  /**
   * Typed as plain View, so any view class placed under R.id.line in the layout satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout relaTitle;

  @NonNull
  public final FrameLayout rlBase;

  @NonNull
  public final RelativeLayout rlGoods;

  @NonNull
  public final RelativeLayout rlGoods01;

  @NonNull
  public final RelativeLayout rlGoods02;

  @NonNull
  public final FrameLayout rlTagSwitch;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvPhotoDescribe;

  @NonNull
  public final TextView tvSpaceTitle;

  private ItemSpacePhotoBinding(@NonNull LinearLayout rootView, @NonNull GalleryView gallery,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivGoods, @NonNull HhzImageView ivGoods01,
      @NonNull HhzImageView ivGoods02, @NonNull View line, @NonNull RelativeLayout relaTitle,
      @NonNull FrameLayout rlBase, @NonNull RelativeLayout rlGoods,
      @NonNull RelativeLayout rlGoods01, @NonNull RelativeLayout rlGoods02,
      @NonNull FrameLayout rlTagSwitch, @NonNull TextView tvGoodsNum,
      @NonNull TextView tvPhotoDescribe, @NonNull TextView tvSpaceTitle) {
    this.rootView = rootView;
    this.gallery = gallery;
    this.ivArrowRight = ivArrowRight;
    this.ivGoods = ivGoods;
    this.ivGoods01 = ivGoods01;
    this.ivGoods02 = ivGoods02;
    this.line = line;
    this.relaTitle = relaTitle;
    this.rlBase = rlBase;
    this.rlGoods = rlGoods;
    this.rlGoods01 = rlGoods01;
    this.rlGoods02 = rlGoods02;
    this.rlTagSwitch = rlTagSwitch;
    this.tvGoodsNum = tvGoodsNum;
    this.tvPhotoDescribe = tvPhotoDescribe;
    this.tvSpaceTitle = tvSpaceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpacePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching is done by calling
   * addView on it directly.
   */
  @NonNull
  public static ItemSpacePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so this returns the layout's root and not
    // the parent. That root is what bind must receive to find the children and cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_space_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpacePhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it still holds the id that failed.
    // Later ids are never searched, which makes the order below decide which view is reported when
    // several are missing.
    missingId: {
      id = R.id.gallery;
      // findChildViewById searches the root's descendants but never the root itself. It returns
      // null rather than throwing, and that null is what sends control to the error path.
      GalleryView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      // Ids mix naming styles, for example iv_arrow_right next to ivGoods, so each constant must
      // match the layout's spelling exactly.
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivGoods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_goods_01;
      HhzImageView ivGoods01 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods01 == null) {
        break missingId;
      }

      id = R.id.iv_goods_02;
      HhzImageView ivGoods02 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods02 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rela_title;
      RelativeLayout relaTitle = ViewBindings.findChildViewById(rootView, id);
      if (relaTitle == null) {
        break missingId;
      }

      id = R.id.rlBase;
      FrameLayout rlBase = ViewBindings.findChildViewById(rootView, id);
      if (rlBase == null) {
        break missingId;
      }

      id = R.id.rl_goods;
      RelativeLayout rlGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlGoods == null) {
        break missingId;
      }

      id = R.id.rl_goods_01;
      RelativeLayout rlGoods01 = ViewBindings.findChildViewById(rootView, id);
      if (rlGoods01 == null) {
        break missingId;
      }

      id = R.id.rl_goods_02;
      RelativeLayout rlGoods02 = ViewBindings.findChildViewById(rootView, id);
      if (rlGoods02 == null) {
        break missingId;
      }

      id = R.id.rl_tag_switch;
      FrameLayout rlTagSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlTagSwitch == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_photo_describe;
      TextView tvPhotoDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDescribe == null) {
        break missingId;
      }

      id = R.id.tv_space_title;
      TextView tvSpaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ItemSpacePhotoBinding((LinearLayout) rootView, gallery, ivArrowRight, ivGoods,
          ivGoods01, ivGoods02, line, relaTitle, rlBase, rlGoods, rlGoods01, rlGoods02, rlTagSwitch,
          tvGoodsNum, tvPhotoDescribe, tvSpaceTitle);
    }
    // Only reachable through a break. If, say, rl_goods and tv_space_title were both absent, id
    // would hold R.id.rl_goods, since it is checked first, and the message would end with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
