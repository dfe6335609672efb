/*
 * Binds the top-tips item: a RelativeLayout root holding an HzConvenientBanner and an ImageView.
 * inflate creates the view tree and passes it to bind. bind resolves hivBanner first and iv_whm
 * second, then builds the binding through the private constructor or throws naming the first id
 * that was not found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.HzConvenientBanner;
import com.lorroro.m.R;

public final class ItemDesignerTopTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Found by the hivBanner id. The layout must declare an HzConvenientBanner there, or the
   * assignment in bind will not type-check at runtime.
   */
  @NonNull
  public final HzConvenientBanner hivBanner;

  @NonNull
  public final ImageView ivWhm;

  private ItemDesignerTopTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull HzConvenientBanner hivBanner, @NonNull ImageView ivWhm) {
    this.root = rootView;
    this.hivBanner = hivBanner;
    this.ivWhm = ivWhm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDesignerTopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerTopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached. The addView below needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_designer_top_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignerTopTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // hivBanner is checked first, so when both views are missing the message names hivBanner
      // rather than iv_whm.
      id = R.id.hivBanner;
      HzConvenientBanner hivBanner = ViewBindings.findChildViewById(rootView, id);
      if (hivBanner == null) {
        break missingId;
      }

      // Reached only once hivBanner exists. A missing iv_whm leaves id set to R.id.iv_whm for the
      // message.
      id = R.id.iv_whm;
      ImageView ivWhm = ViewBindings.findChildViewById(rootView, id);
      if (ivWhm == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed. A wrong root type throws
      // ClassCastException here.
      return new ItemDesignerTopTipsBinding((RelativeLayout) rootView, hivBanner, ivWhm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
