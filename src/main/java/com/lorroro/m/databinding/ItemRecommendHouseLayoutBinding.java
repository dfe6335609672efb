/*
 * Binds the item_recommend_house_layout view: a ConstraintLayout root with two HhzImageView
 * children, three text views and an ImageView. These are stored in final fields whose names differ
 * from their layout IDs, so ivAvatar becomes avatarView, tvUserName becomes userName and so on.
 * inflate builds the view and delegates to bind, which looks up all six children and either
 * returns a complete instance or throws a NullPointerException naming the first absent ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemRecommendHouseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final HhzImageView avatarView;

  @NonNull
  public final HhzImageView housePicView;

  @NonNull
  public final AppCompatTextView allHouseTitle;

  @NonNull
  public final TextView houseInfo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView shadowView;

  /**
   * Parameters keep layout-ID naming and follow the order in which bind finds the views, and each
   * is assigned to its renamed public field. Two HhzImageView and several text-view parameters sit
   * side by side, so swapped arguments in bind would still compile but wire fields to the wrong
   * views.
   */
  private ItemRecommendHouseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivHousePic,
      @NonNull AppCompatTextView tvAllHouseTitle, @NonNull TextView tvHouseInfo,
      @NonNull TextView tvUserName, @NonNull ImageView viewShadow) {
    this.root = rootView;
    this.avatarView = ivAvatar;
    this.housePicView = ivHousePic;
    this.allHouseTitle = tvAllHouseTitle;
    this.houseInfo = tvHouseInfo;
    this.userName = tvUserName;
    this.shadowView = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommendHouseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendHouseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root proper layout params. The
    // explicit addView then attaches it only on request, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_recommend_house_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendHouseLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when any null check breaks out of the
    // labelled block, the code after it can report exactly which child was absent. Later IDs are
    // not checked once one is missing.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivHousePic;
      HhzImageView ivHousePic = ViewBindings.findChildViewById(rootView, id);
      if (ivHousePic == null) {
        break missingId;
      }

      id = R.id.tvAllHouseTitle;
      AppCompatTextView tvAllHouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllHouseTitle == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo;
      TextView tvHouseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseInfo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      ImageView viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all six children were found.
      return new ItemRecommendHouseLayoutBinding((ConstraintLayout) rootView, ivAvatar, ivHousePic,
          tvAllHouseTitle, tvHouseInfo, tvUserName, viewShadow);
    }
    // getResourceName turns the failing int ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
