/*
 * Binds the item_note_img layout: inflate builds the view tree from the layout, then bind looks up
 * a ConvenientBanner, an ImageView and a TextView under the root and wraps them with the root in
 * one holder with final fields. The RelativeLayout root doubles as rlPic, so getRoot and rlPic
 * return the same view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;

public final class ItemNoteImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConvenientBanner bannerFeeds;

  @NonNull
  public final ImageView ivBg;

  /**
   * Same object as the root; it is never looked up by id.
   */
  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView tvPage;

  private ItemNoteImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner bannerFeeds, @NonNull ImageView ivBg, @NonNull RelativeLayout rlPic,
      @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.bannerFeeds = bannerFeeds;
    this.ivBg = ivBg;
    this.rlPic = rlPic;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_note_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteImgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view, in the order bannerFeeds, iv_bg, tv_page.
    missingId: {
      id = R.id.bannerFeeds;
      ConvenientBanner bannerFeeds = ViewBindings.findChildViewById(rootView, id);
      if (bannerFeeds == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only beneath
      // the root.
      RelativeLayout rlPic = (RelativeLayout) rootView;

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      return new ItemNoteImgBinding((RelativeLayout) rootView, bannerFeeds, ivBg, rlPic, tvPage);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_page is reported by
    // its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
