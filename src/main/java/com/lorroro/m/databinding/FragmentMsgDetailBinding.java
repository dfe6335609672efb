/*
 * Holds the nine required child views of the fragment_msg_detail layout under a FrameLayout root.
 * These are a floating button, a plain View, a loading view, two RelativeLayouts, a recycler list,
 * a swipe-refresh layout, a back ImageView and a MarqueeTextView title. inflate creates the tree
 * and passes its root to bind. bind resolves the ids one after another in field order and either
 * returns a fully populated holder or throws on the first absent id. The title bar's back icon and
 * title are looked up directly from the root rather than through an included binding, so they are
 * plain fields of this class.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.lib.widget.textview.MarqueeTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentMsgDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnFloat;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View cancelGuideV;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RelativeLayout msgCommentGuideRl;

  @NonNull
  public final HhzRecyclerView recycleView;

  @NonNull
  public final RelativeLayout relaTitlebar;

  @NonNull
  public final BetterSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView vhIvBack;

  @NonNull
  public final MarqueeTextView vhTvTitle;

  private FragmentMsgDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton btnFloat, @NonNull View cancelGuideV,
      @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout msgCommentGuideRl,
      @NonNull HhzRecyclerView recycleView, @NonNull RelativeLayout relaTitlebar,
      @NonNull BetterSwipeRefreshLayout swipeRefresh, @NonNull ImageView vhIvBack,
      @NonNull MarqueeTextView vhTvTitle) {
    this.rootView = rootView;
    this.btnFloat = btnFloat;
    this.cancelGuideV = cancelGuideV;
    this.loadingView = loadingView;
    this.msgCommentGuideRl = msgCommentGuideRl;
    this.recycleView = recycleView;
    this.relaTitlebar = relaTitlebar;
    this.swipeRefresh = swipeRefresh;
    this.vhIvBack = vhIvBack;
    this.vhTvTitle = vhTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only and attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow field order, so when several ids are missing only the first in this
      // sequence is named in the exception; with btn_float absent, btn_float is reported even if
      // others are also gone.
      id = R.id.btn_float;
      // The typed lookup casts implicitly, so a different class at this id raises
      // ClassCastException here instead of the NullPointerException below.
      FloatingActionButton btnFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnFloat == null) {
        break missingId;
      }

      id = R.id.cancel_guide_v;
      View cancelGuideV = ViewBindings.findChildViewById(rootView, id);
      if (cancelGuideV == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.msg_comment_guide_rl;
      RelativeLayout msgCommentGuideRl = ViewBindings.findChildViewById(rootView, id);
      if (msgCommentGuideRl == null) {
        break missingId;
      }

      id = R.id.recycleView;
      HhzRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.relaTitlebar;
      RelativeLayout relaTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (relaTitlebar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      BetterSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.vh_iv_back;
      ImageView vhIvBack = ViewBindings.findChildViewById(rootView, id);
      if (vhIvBack == null) {
        break missingId;
      }

      id = R.id.vh_tv_title;
      MarqueeTextView vhTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vhTvTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout; any other root throws
      // ClassCastException.
      return new FragmentMsgDetailBinding((FrameLayout) rootView, btnFloat, cancelGuideV,
          loadingView, msgCommentGuideRl, recycleView, relaTitlebar, swipeRefresh, vhIvBack,
          vhTvTitle);
    }
    // id still holds the last value assigned before the break. For example, if relaTitlebar is
    // missing, id is R.id.relaTitlebar, because the later assignments never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
