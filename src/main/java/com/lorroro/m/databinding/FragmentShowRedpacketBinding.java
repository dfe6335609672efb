/*
 * Turns the fragment_show_redpacket layout into typed references to its views. The inflate
 * overloads inflate that resource and pass the root to bind. bind looks up seven required
 * descendants by id, two LinearLayouts, one ImageView and four TextViews, and passes them with the
 * LinearLayout root to the private constructor. The fields are final and set once, and getRoot
 * returns the root view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentShowRedpacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LinearLayout openLayout;

  @NonNull
  public final LinearLayout openingLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow bind's lookup order and are stored under different names. For example,
   * ll_open becomes openLayout, ll_opening becomes openingLayout and the tv_close ImageView
   * becomes closeIcon.
   */
  private FragmentShowRedpacketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOpen,
      @NonNull LinearLayout llOpening, @NonNull ImageView tvClose, @NonNull TextView tvDesc,
      @NonNull TextView tvPrice, @NonNull TextView tvRule, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.openLayout = llOpen;
    this.openingLayout = llOpening;
    this.closeIcon = tvClose;
    this.descText = tvDesc;
    this.priceText = tvPrice;
    this.ruleText = tvRule;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentShowRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without LayoutParams from a container, so the
    // caller must supply them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false builds the root's LayoutParams from that
    // parent and still returns the root, not the parent.
    View root = inflater.inflate(R.layout.fragment_show_redpacket, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowRedpacketBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.ll_opening;
      LinearLayout llOpening = ViewBindings.findChildViewById(rootView, id);
      if (llOpening == null) {
        break missingId;
      }

      id = R.id.tv_close;
      // The id tv_close is expected to be an ImageView. A TextView at that id would throw
      // ClassCastException here instead of being reported as missing.
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The top-level view must be a LinearLayout, otherwise this cast fails after all seven
      // children were found.
      return new FragmentShowRedpacketBinding((LinearLayout) rootView, llOpen, llOpening, tvClose,
          tvDesc, tvPrice, tvRule, tvTitle);
    }
    // id is left at the lookup that failed. If ll_open and ll_opening exist but tv_close does not,
    // the message names tv_close and the last four ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
