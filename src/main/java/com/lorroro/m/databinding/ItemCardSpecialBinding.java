/*
 * Binds R.layout.item_card_special, whose root is a LinearLayout, and exposes an HhzImageView for
 * the picture and a TextView for the title. bind looks up ivAllHousePic, takes the root itself as
 * llMain, then looks up tvAllHouseTitle. It builds the binding only if both lookups succeed. A
 * missing view produces a NullPointerException that names its resource id.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemCardSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final HhzImageView picView;

  /**
   * Refers to the same LinearLayout object as rootLayout, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView titleText;

  private ItemCardSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull HhzImageView ivAllHousePic, @NonNull LinearLayout llMain,
      @NonNull TextView tvAllHouseTitle) {
    rootLayout = rootView;
    picView = ivAllHousePic;
    mainLayout = llMain;
    titleText = tvAllHouseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCardSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. addView attaches the view afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_card_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardSpecialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAllHousePic;
      HhzImageView ivAllHousePic = ViewBindings.findChildViewById(rootView, id);
      if (ivAllHousePic == null) {
        break missingId;
      }

      // llMain is the root view itself, not a looked-up child. It needs no null check and cannot
      // trigger the missing-view exception, but a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvAllHouseTitle;
      TextView tvAllHouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllHouseTitle == null) {
        break missingId;
      }

      // Both casts act on the same root, so rootLayout and mainLayout end up equal.
      return new ItemCardSpecialBinding((LinearLayout) rootView, ivAllHousePic, llMain,
          tvAllHouseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
