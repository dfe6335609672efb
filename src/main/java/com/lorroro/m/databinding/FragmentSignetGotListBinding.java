/*
 * Turns the fragment_signet_got_list layout into typed references to its views. Both inflate
 * overloads inflate that resource and then call bind on the root. bind looks up five required
 * descendants, including a BetterRecyclerView and an HHZLoadingView, and passes them with the
 * RelativeLayout root to the private constructor. getRoot returns that root.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentSignetGotListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final BetterRecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are stored under different field names. For example, rlTitleBar becomes
   * titleBarLayout, rv becomes recyclerView and vh_tv_title becomes titleText.
   */
  private FragmentSignetGotListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rlTitleBar,
      @NonNull BetterRecyclerView rv, @NonNull TextView vhTvTitle) {
    this.root = rootView;
    this.backImage = ivBack;
    this.loadingView = loadingView;
    this.titleBarLayout = rlTitleBar;
    this.recyclerView = rv;
    this.titleText = vhTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSignetGotListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container, and the caller must provide
    // them when attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignetGotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams. attachToParent then decides
    // whether the root is added, and a true value requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signet_got_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignetGotListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv;
      // The found view is cast to BetterRecyclerView, so a plain RecyclerView at id rv fails here
      // with ClassCastException rather than the missing-view message.
      BetterRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.vh_tv_title;
      TextView vhTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vhTvTitle == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a RelativeLayout.
      return new FragmentSignetGotListBinding((RelativeLayout) rootView, ivBack, loadingView,
          rlTitleBar, rv, vhTvTitle);
    }
    // id still names the lookup that failed. For example, with ivBack and loadingView present but
    // rlTitleBar absent, the message names rlTitleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
