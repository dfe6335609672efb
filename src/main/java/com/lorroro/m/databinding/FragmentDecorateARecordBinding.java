/*
 * Binds the decorate-a-record layout, which has a FrameLayout root, to typed fields for two
 * images, a loading view, a recycler view, a title bar, a TabLayout, an ImageView field named
 * tvCreat and a title TextView. Instances come only from bind, reached directly or through either
 * inflate overload. bind checks all eight ids in declaration order and constructs the object only
 * after every one resolves. The first absent id ends the search and is reported by name in a
 * NullPointerException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentDecorateARecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  /**
   * If the view found under R.id.loadingView is not an HHZLoadingView, the assignment in bind
   * throws ClassCastException rather than reporting the view as missing.
   */
  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final HhzRecyclerView recycleView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed ImageView, the same type bind requests for R.id.tvCreat, so callers set an image on it
   * rather than text.
   */
  @NonNull
  public final ImageView tvCreat;

  @NonNull
  public final TextView tvTitle;

  private FragmentDecorateARecordBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLeft, @NonNull HHZLoadingView loadingView,
      @NonNull HhzRecyclerView recycleView, @NonNull RelativeLayout rlTitleBar,
      @NonNull TabLayout tabLayout, @NonNull ImageView tvCreat, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.loadingView = loadingView;
    this.recycleView = recycleView;
    this.rlTitleBar = rlTitleBar;
    this.tabLayout = tabLayout;
    this.tvCreat = tvCreat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDecorateARecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecorateARecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params suited to
    // that parent, while attaching stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.fragment_decorate_a_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecorateARecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if tabLayout is absent but the five ids before it resolve, id equals
    // R.id.tabLayout on exit, and tvCreat and tvTitle are never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      HhzRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCreat;
      ImageView tvCreat = ViewBindings.findChildViewById(rootView, id);
      if (tvCreat == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDecorateARecordBinding((FrameLayout) rootView, ivClose, ivLeft, loadingView,
          recycleView, rlTitleBar, tabLayout, tvCreat, tvTitle);
    }
    // This line is reached only by a break, because a successful lookup returns from inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
