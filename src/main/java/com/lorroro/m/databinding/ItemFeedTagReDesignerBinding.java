/*
 * Binds the item_feed_tag_re_designer layout, a ConstraintLayout root with an avatar image, a
 * LinearLayout, a shadow image, three TextViews and a divider View. bind walks seven ID lookups in
 * field order, taking parentLayout directly from the root partway through. Once all are found it
 * passes everything to the private constructor. The first missing child ends the walk with a
 * NullPointerException naming its resource, so later children are not checked. As in the other
 * bindings here, the two inflate overloads only create the tree before calling bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLImageView;

public final class ItemFeedTagReDesignerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HhzImageView avatar;

  /**
   * Bound from R.id.cl and typed as LinearLayout, so the view with that ID must be a LinearLayout
   * or a subclass of it.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BLImageView shadow;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  private ItemFeedTagReDesignerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView avatar, @NonNull LinearLayout contentLayout,
      @NonNull BLImageView shadow, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView checkText, @NonNull TextView descText, @NonNull TextView titleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.shadow = shadow;
    this.parentLayout = parentLayout;
    this.checkText = checkText;
    this.descText = descText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTagReDesignerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTagReDesignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_tag_re_designer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTagReDesignerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.avatar;
      HhzImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cl;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      BLImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // This ID is camel-cased while its neighbours use underscores, so the layout must declare
      // exactly tvCheck for the lookup to succeed.
      id = R.id.tvCheck;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Any view type under R.id.view_line is accepted, since the field is a plain View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemFeedTagReDesignerBinding((ConstraintLayout) rootView, avatar, contentLayout,
          shadow, parentLayout, checkText, descText, titleText, divider);
    }
    // id holds the ID of the lookup that failed; getResourceName expands it to the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
