/*
 * Binds the feed layout, a FrameLayout root, to eight required children. They are a login icon and
 * its container, two separate loading views (a LinearLayout and an HHZLoadingView), a
 * RelativeLayout, a feed list, a ViewStub for a skeleton and a new-feed counter. Both inflate
 * overloads pass the inflated root to bind. bind looks up each id in a fixed order and either
 * throws a NullPointerException naming the first missing one or builds the instance through the
 * private constructor. All references are final and fixed at bind time, so the stub field still
 * points at the ViewStub after the stub is inflated.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentFeedNew1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivLogin;

  /**
   * Separate from loadingView: this id holds a LinearLayout, and both are required.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final BetterRecyclerView rvFeeds;

  /**
   * A ViewStub leaves the hierarchy once inflated, so bind can find it only while the stub has not
   * been inflated; binding a tree after that throws for skeleton_vs.
   */
  @NonNull
  public final ViewStub skeletonVs;

  @NonNull
  public final TextView tvNewFeedCount;

  private FragmentFeedNew1Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogin,
      @NonNull LinearLayout loading, @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlLogin, @NonNull BetterRecyclerView rvFeeds,
      @NonNull ViewStub skeletonVs, @NonNull TextView tvNewFeedCount) {
    this.root = rootView;
    this.ivLogin = ivLogin;
    this.loading = loading;
    this.loadingView = loadingView;
    this.rl = rl;
    this.rlLogin = rlLogin;
    this.rvFeeds = rvFeeds;
    this.skeletonVs = skeletonVs;
    this.tvNewFeedCount = tvNewFeedCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFeedNew1Binding inflate(@NonNull LayoutInflater inflater) {
    // No container: nothing is attached and the root's layout parameters are not taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_feed_new_1, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedNew1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookup order is ivLogin, loading, loadingView, rl, rlLogin, rvFeeds, skeleton_vs,
    // tvNewFeedCount. The first null stops the search, so only that id is reported even if later
    // ones are missing too.
    missingId: {
      id = R.id.ivLogin;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlLogin;
      RelativeLayout rlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.rvFeeds;
      BetterRecyclerView rvFeeds = ViewBindings.findChildViewById(rootView, id);
      if (rvFeeds == null) {
        break missingId;
      }

      id = R.id.skeleton_vs;
      ViewStub skeletonVs = ViewBindings.findChildViewById(rootView, id);
      if (skeletonVs == null) {
        break missingId;
      }

      id = R.id.tvNewFeedCount;
      TextView tvNewFeedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFeedCount == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new FragmentFeedNew1Binding((FrameLayout) rootView, ivLogin, loading, loadingView, rl,
          rlLogin, rvFeeds, skeletonVs, tvNewFeedCount);
    }
    // Turns the id held at the break into "package:id/name" form; the message ends in
    // "id/skeleton_vs" when the stub was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
