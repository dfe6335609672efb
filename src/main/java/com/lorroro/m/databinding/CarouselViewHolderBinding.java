/*
 * Binds the carousel_view_holder layout, a FrameLayout root, to a ConvenientBanner from the
 * com.bigkoo.convenientbanner library, an inner FrameLayout and a page text view. inflate builds
 * the tree and passes it to bind. bind looks up bannerFeeds, frameBanner and tv_page in that
 * order. It throws a NullPointerException naming the first one missing, otherwise it returns the
 * filled binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;

public final class CarouselViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ConvenientBanner bannerFeeds;

  /**
   * A FrameLayout separate from the root, unless the root itself has id frameBanner, in which case
   * findViewById returns the root for both.
   */
  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final TextView tvPage;

  private CarouselViewHolderBinding(@NonNull FrameLayout root,
      @NonNull ConvenientBanner bannerFeeds, @NonNull FrameLayout frameBanner,
      @NonNull TextView tvPage) {
    this.root = root;
    this.bannerFeeds = bannerFeeds;
    this.frameBanner = frameBanner;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CarouselViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the FrameLayout root, with the parent used only for
    // layout parameters.
    View root = inflater.inflate(R.layout.carousel_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselViewHolderBinding bind(@NonNull View rootView) {
    String missingId;
    // Because lookups stop at the first null, a layout missing both bannerFeeds and tv_page
    // reports only "bannerFeeds".
    missingId: {
      missingId = "bannerFeeds";
      // The ids bannerFeeds and frameBanner are camel case in the layout, unlike the underscored
      // tv_page.
      ConvenientBanner bannerFeeds = (ConvenientBanner) rootView.findViewById(R.id.bannerFeeds);
      if (bannerFeeds == null) {
        break missingId;
      }

      missingId = "frameBanner";
      FrameLayout frameBanner = (FrameLayout) rootView.findViewById(R.id.frameBanner);
      if (frameBanner == null) {
        break missingId;
      }

      missingId = "tvPage";
      TextView tvPage = (TextView) rootView.findViewById(R.id.tv_page);
      if (tvPage == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; another root type throws ClassCastException here.
      return new CarouselViewHolderBinding((FrameLayout) rootView, bannerFeeds, frameBanner,
          tvPage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
