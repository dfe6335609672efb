/*
 * Binds the common_search_header_layout, a LinearLayout that serves both as the binding root and
 * as titleBarLayout. inflate builds the tree and hands it to bind, which looks up five children by
 * id and takes the root for the sixth field. bind returns an immutable holder or fails on the
 * first missing id.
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

import com.lorroro.lib.widget.textbanner.TextBanner;
import com.lorroro.m.R;

public final class CommonSearchHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Same object as root, taken from the root cast in bind rather than by id lookup.
   */
  @NonNull
  public final LinearLayout titleBarLayout;

  /**
   * TextBanner comes from the com.lorroro.lib widget package, not from the Android framework.
   */
  @NonNull
  public final TextBanner textBanner;

  @NonNull
  public final TextView title;

  private CommonSearchHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llTitle, @NonNull LinearLayout rlTitle,
      @NonNull TextBanner textBanner, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.backIcon = ivBack;
    this.searchIcon = ivSearch;
    this.titleLayout = llTitle;
    this.titleBarLayout = rlTitle;
    this.textBanner = textBanner;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSearchHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSearchHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets a non-null parent set layout params; attachment follows only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.common_search_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSearchHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Lookup order is iv_back, iv_search, llTitle, textBanner, tv_title; the reported id is the
    // first of these that is absent from the layout.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // No id is assigned here, so a ClassCastException from a non-LinearLayout root surfaces
      // before textBanner or tv_title are checked.
      LinearLayout rlTitle = (LinearLayout) rootView;

      id = R.id.textBanner;
      TextBanner textBanner = ViewBindings.findChildViewById(rootView, id);
      if (textBanner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonSearchHeaderLayoutBinding((LinearLayout) rootView, ivBack, ivSearch, llTitle,
          rlTitle, textBanner, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
