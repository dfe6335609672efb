/*
 * Holds the six required views of the fragment_badge_manager layout under a RelativeLayout root,
 * one of which is an included header exposed through its own binding. inflate creates the views
 * and passes the root to bind. bind resolves the children in order and wraps the topRoot view with
 * ItemBadgeManagerHeadBinding.bind. It returns a holder only when every child was found, and
 * otherwise throws naming the first missing id.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentBadgeManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final BetterRecyclerView rv;

  /**
   * Exposes the included header as its ItemBadgeManagerHeadBinding rather than as a plain view, so
   * its own children are reached through this field.
   */
  @NonNull
  public final ItemBadgeManagerHeadBinding topRoot;

  @NonNull
  public final ImageView tvSave;

  private FragmentBadgeManagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rlTitleBar,
      @NonNull BetterRecyclerView rv, @NonNull ItemBadgeManagerHeadBinding topRoot,
      @NonNull ImageView tvSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.rlTitleBar = rlTitleBar;
    this.rv = rv;
    this.topRoot = topRoot;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it is handled below by the flag.
    View root = inflater.inflate(R.layout.fragment_badge_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgeManagerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all lookups one failure exit, with id left naming the view that was
    // not found.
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
      BetterRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.topRoot;
      // Looked up as a plain View because it is passed straight into the header's own bind rather
      // than stored.
      View topRoot = ViewBindings.findChildViewById(rootView, id);
      if (topRoot == null) {
        break missingId;
      }
      // The header view is wrapped here, before tvSave is searched. If tvSave is then missing, id
      // has already moved on to R.id.tvSave, so the message names tvSave and not the header.
      ItemBadgeManagerHeadBinding binding_topRoot = ItemBadgeManagerHeadBinding.bind(topRoot);

      id = R.id.tvSave;
      ImageView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Stores the wrapped header binding, not the raw topRoot view; the cast requires a
      // RelativeLayout root.
      return new FragmentBadgeManagerBinding((RelativeLayout) rootView, ivBack, loadingView,
          rlTitleBar, rv, binding_topRoot, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
