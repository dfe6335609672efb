/*
 * Wraps a RelativeLayout row holding an HhzImageView and two TextViews, and exposes each of them
 * as a final field. inflate builds the view tree from item_course_pay_head and hands its root to
 * bind. bind looks up each child by ID, and only after all three are found does it build the
 * binding through the private constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemCoursePayHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HhzImageView image;

  @NonNull
  public final TextView buyPrice;

  @NonNull
  public final TextView title;

  private ItemCoursePayHeadBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView image,
      @NonNull TextView buyPrice, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.buyPrice = buyPrice;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePayHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePayHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; the addView below then
    // attaches the view, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_pay_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePayHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its ID and breaks out of this block to the shared throw below.
    // The first missing view in the order ivImage, tvBuyPrice, tvTitle is the one reported.
    missingId: {
      HhzImageView image = ViewBindings.findChildViewById(rootView, R.id.ivImage);
      if (image == null) {
        id = R.id.ivImage;
        break missingId;
      }

      TextView buyPrice = ViewBindings.findChildViewById(rootView, R.id.tvBuyPrice);
      if (buyPrice == null) {
        id = R.id.tvBuyPrice;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (title == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // This is reached only when all three lookups succeed; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemCoursePayHeadBinding((RelativeLayout) rootView, image, buyPrice, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
