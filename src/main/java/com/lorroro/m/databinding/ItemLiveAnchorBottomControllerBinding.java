/*
 * Binds the controls of the item_live_anchor_bottom_controller layout: a guideline, four image
 * buttons, a text view and a plain view. Unlike the single-root bindings, inflate adds the
 * layout's views directly into a caller-supplied container and then binds that container itself.
 * As a result, getRoot returns the caller's parent rather than a view created here. bind checks
 * seven ids in a fixed order and throws on the first one missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemLiveAnchorBottomControllerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Guideline, held so callers can move the guide position at runtime.
   */
  @NonNull
  public final Guideline guideLineQuestionList;

  @NonNull
  public final ImageView ivAnchorTreasureChest;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final TextView tvQuestionList;

  /**
   * Typed only as View, so any view type with id vQuestionList satisfies the lookup.
   */
  @NonNull
  public final View vQuestionList;

  private ItemLiveAnchorBottomControllerBinding(@NonNull View rootView,
      @NonNull Guideline guideLineQuestionList, @NonNull ImageView ivAnchorTreasureChest,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivMore,
      @NonNull ImageView ivSwitchCamera, @NonNull TextView tvQuestionList,
      @NonNull View vQuestionList) {
    this.rootView = rootView;
    this.guideLineQuestionList = guideLineQuestionList;
    this.ivAnchorTreasureChest = ivAnchorTreasureChest;
    this.ivFullScreen = ivFullScreen;
    this.ivMore = ivMore;
    this.ivSwitchCamera = ivSwitchCamera;
    this.tvQuestionList = tvQuestionList;
    this.vQuestionList = vQuestionList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAnchorBottomControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime. This check makes a null parent fail immediately with
    // the message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. Its
    // return value is not needed because bind searches parent directly.
    inflater.inflate(R.layout.item_live_anchor_bottom_controller, parent);
    // parent becomes rootView, so the views are looked up among the container's children.
    return bind(parent);
  }

  @NonNull
  public static ItemLiveAnchorBottomControllerBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting: if ivMore is missing, id still holds the ivMore id at the
    // break, and ivSwitchCamera, tvQuestionList and vQuestionList are skipped.
    missingId: {
      id = R.id.guideLineQuestionList;
      Guideline guideLineQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (guideLineQuestionList == null) {
        break missingId;
      }

      id = R.id.ivAnchorTreasureChest;
      ImageView ivAnchorTreasureChest = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorTreasureChest == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.tvQuestionList;
      TextView tvQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionList == null) {
        break missingId;
      }

      id = R.id.vQuestionList;
      View vQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (vQuestionList == null) {
        break missingId;
      }

      // No cast is applied to rootView, so bind works for any container type.
      return new ItemLiveAnchorBottomControllerBinding(rootView, guideLineQuestionList,
          ivAnchorTreasureChest, ivFullScreen, ivMore, ivSwitchCamera, tvQuestionList,
          vQuestionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
