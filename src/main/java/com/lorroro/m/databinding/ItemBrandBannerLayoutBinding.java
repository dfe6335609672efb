/*
 * Binds the item_brand_banner_layout layout to typed fields: a ConvenientBanner, a
 * ConstraintLayout group, a divider, a Flow2Layout and an AppCompat image and text view, all under
 * a ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind.
 * bind can also wrap a root inflated elsewhere; it returns only when all six children are found
 * and otherwise throws with the first missing id's name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;

public final class ItemBrandBannerLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; every other field is found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConvenientBanner bannerFeeds;

  @NonNull
  public final ConstraintLayout clRanking;

  /**
   * Declared as a plain View, so any view type carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Flow2Layout flRanking;

  @NonNull
  public final AppCompatImageView ivForward;

  @NonNull
  public final AppCompatTextView tvForward;

  private ItemBrandBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConvenientBanner bannerFeeds, @NonNull ConstraintLayout clRanking,
      @NonNull View divider, @NonNull Flow2Layout flRanking,
      @NonNull AppCompatImageView ivForward, @NonNull AppCompatTextView tvForward) {
    this.rootView = rootView;
    this.bannerFeeds = bannerFeeds;
    this.clRanking = clRanking;
    this.divider = divider;
    this.flRanking = flRanking;
    this.ivForward = ivForward;
    this.tvForward = tvForward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params and the returned view is the layout root;
    // when attachToParent is true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.item_brand_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from bannerFeeds to tvForward and stop at the first null, with id updated before
    // each one. For example, if flRanking is missing, the exception names flRanking, and ivForward
    // and tvForward are never searched.
    missingId: {
      id = R.id.bannerFeeds;
      ConvenientBanner bannerFeeds = ViewBindings.findChildViewById(rootView, id);
      if (bannerFeeds == null) {
        break missingId;
      }

      id = R.id.clRanking;
      ConstraintLayout clRanking = ViewBindings.findChildViewById(rootView, id);
      if (clRanking == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flRanking;
      Flow2Layout flRanking = ViewBindings.findChildViewById(rootView, id);
      if (flRanking == null) {
        break missingId;
      }

      id = R.id.ivForward;
      AppCompatImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.tvForward;
      AppCompatTextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast then throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemBrandBannerLayoutBinding((ConstraintLayout) rootView, bannerFeeds, clRanking,
          divider, flRanking, ivForward, tvForward);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
