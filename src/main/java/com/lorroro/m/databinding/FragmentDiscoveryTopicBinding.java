/*
 * Holds typed references to the views of the fragment_discovery_topic layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass the root to bind. bind looks
 * up nine views by ID in a fixed order and builds the holder only when every lookup succeeds. When
 * a lookup fails, it throws instead, so a caller never receives a holder with a null field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentDiscoveryTopicBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final LinearLayout rlTitleBar;

  @NonNull
  public final HhzRecyclerView rvCategory;

  @NonNull
  public final HhzRecyclerView rvTopiclist;

  @NonNull
  public final TextView tvSearchHint;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after all nine
   * lookups returned non-null.
   */
  private FragmentDiscoveryTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner banner, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llTitle, @NonNull HHZLoadingView loadingView,
      @NonNull LinearLayout rlTitleBar, @NonNull HhzRecyclerView rvCategory,
      @NonNull HhzRecyclerView rvTopiclist, @NonNull TextView tvSearchHint) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llTitle = llTitle;
    this.loadingView = loadingView;
    this.rlTitleBar = rlTitleBar;
    this.rvCategory = rvCategory;
    this.rvTopiclist = rvTopiclist;
    this.tvSearchHint = tvSearchHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; the parent is still passed so the inflater can
    // build layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_discovery_topic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since this call is made on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break out of this labeled block leaves
    // id naming the view that was not found. The order decides which ID is reported: if both
    // banner and iv_search are absent, the banner step breaks first and only banner is named.
    missingId: {
      id = R.id.banner;
      ConvenientBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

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

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      LinearLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      HhzRecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvTopiclist;
      HhzRecyclerView rvTopiclist = ViewBindings.findChildViewById(rootView, id);
      if (rvTopiclist == null) {
        break missingId;
      }

      id = R.id.tvSearchHint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all children were
      // found.
      return new FragmentDiscoveryTopicBinding((RelativeLayout) rootView, banner, ivBack, ivSearch,
          llTitle, loadingView, rlTitleBar, rvCategory, rvTopiclist, tvSearchHint);
    }
    // Turns the numeric ID into its resource name so the exception message names a layout ID
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
