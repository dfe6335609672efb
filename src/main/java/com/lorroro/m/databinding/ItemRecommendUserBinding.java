/*
 * Binds a list-item layout with a LinearLayout root and eleven required children of mixed types:
 * an AttentionView, four HhzImageView instances, a SimpleHhzImageView, a LinearLayout, three
 * TextViews and a plain View. The inflate overloads inflate the layout and call bind. bind looks
 * up every child in declaration order, stops at the first null, and reports that id's resource
 * name in a NullPointerException. Unlike the other item bindings with a typed root, this one
 * exposes the root only through getRoot().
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
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

public final class ItemRecommendUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AttentionView, so the layout's view with this id must be that class or a subclass for
   * the lookup to assign.
   */
  @NonNull
  public final AttentionView attentionView;

  @NonNull
  public final HhzImageView ivAvatar;

  /**
   * ivPic1 to ivPic3 are three separately required lookups. A layout that drops any one of them
   * makes bind throw.
   */
  @NonNull
  public final HhzImageView ivPic1;

  @NonNull
  public final HhzImageView ivPic2;

  @NonNull
  public final HhzImageView ivPic3;

  @NonNull
  public final SimpleHhzImageView ivUserEmblemAdorn;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStyleDes;

  /**
   * Typed only as View, so it is found by id with no narrower type required.
   */
  @NonNull
  public final View viewBlock;

  private ItemRecommendUserBinding(@NonNull LinearLayout rootView,
      @NonNull AttentionView attentionView, @NonNull HhzImageView ivAvatar,
      @NonNull HhzImageView ivPic1, @NonNull HhzImageView ivPic2, @NonNull HhzImageView ivPic3,
      @NonNull SimpleHhzImageView ivUserEmblemAdorn, @NonNull LinearLayout llPhoto,
      @NonNull TextView tvNick, @NonNull TextView tvReason, @NonNull TextView tvStyleDes,
      @NonNull View viewBlock) {
    this.rootView = rootView;
    this.attentionView = attentionView;
    this.ivAvatar = ivAvatar;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.ivUserEmblemAdorn = ivUserEmblemAdorn;
    this.llPhoto = llPhoto;
    this.tvNick = tvNick;
    this.tvReason = tvReason;
    this.tvStyleDes = tvStyleDes;
    this.viewBlock = viewBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching happens below, and attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the field order, so the reported id is always the earliest absent one. If
      // ivPic2 and tvNick are both absent, the message names ivPic2.
      id = R.id.attentionView;
      AttentionView attentionView = ViewBindings.findChildViewById(rootView, id);
      if (attentionView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPic1;
      HhzImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.ivPic2;
      HhzImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.ivPic3;
      HhzImageView ivPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.ivUserEmblemAdorn;
      // Requires the view with this id to be a SimpleHhzImageView, so its type matters as well as
      // its presence.
      SimpleHhzImageView ivUserEmblemAdorn = ViewBindings.findChildViewById(rootView, id);
      if (ivUserEmblemAdorn == null) {
        break missingId;
      }

      id = R.id.llPhoto;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The resource ids tv_style_des and view_block differ in form from the field names
      // tvStyleDes and viewBlock. The lookup uses the resource ids.
      id = R.id.tv_style_des;
      TextView tvStyleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDes == null) {
        break missingId;
      }

      id = R.id.view_block;
      View viewBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewBlock == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups succeed, so a wrong root
      // type with every child present throws ClassCastException.
      return new ItemRecommendUserBinding((LinearLayout) rootView, attentionView, ivAvatar, ivPic1,
          ivPic2, ivPic3, ivUserEmblemAdorn, llPhoto, tvNick, tvReason, tvStyleDes, viewBlock);
    }
    // id holds the first id whose lookup returned null. Its full resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
