/*
 * Binds the cut_price_webview layout, a RelativeLayout whose children include a web view, title
 * bar icons, a progress bar, a loading view and an included bottom section. inflate creates the
 * tree and calls bind, which resolves each child in a fixed order. bind wraps the included
 * bottom_layout view in its own ItemBottomConsultLayoutBinding and returns one holder carrying
 * that nested binding alongside the direct views. Any absent id stops binding and is reported by
 * its resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.tencent.smtt.sdk.WebView;

public final class CutPriceWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Built by ItemBottomConsultLayoutBinding.bind from the view with id bottom_layout.
   */
  @NonNull
  public final ItemBottomConsultLayoutBinding bottomLayout;

  /**
   * Typed as the WebView from com.tencent.smtt.sdk, not android.webkit.WebView, so calls on it go
   * through that library's API.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final HHZLoadingView loadAnimation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Stored as a plain View found under id transView.
   */
  @NonNull
  public final View transparentView;

  @NonNull
  public final TextView title;

  private CutPriceWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemBottomConsultLayoutBinding bottomLayout, @NonNull WebView cutPriceMainWv,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivMore,
      @NonNull HHZLoadingView loadAnimationView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlTitleBar, @NonNull View transView, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.bottomLayout = bottomLayout;
    this.webView = cutPriceMainWv;
    this.backIcon = ivBack;
    this.closeIcon = ivClose;
    this.moreIcon = ivMore;
    this.loadAnimation = loadAnimationView;
    this.progressBar = progressBar;
    this.titleBar = rlTitleBar;
    this.transparentView = transView;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CutPriceWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutPriceWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; the explicit addView below attaches the
    // view when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cut_price_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutPriceWebviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Children are resolved in the order bottom_layout, cut_price_main_wv, ivBack, ivClose,
    // ivMore, loadAnimationView, progressBar, rlTitleBar, transView, tvTitle; id tracks the
    // current one, so the exception names the first missing child.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Bound immediately after its view is found, so anything the nested bind throws surfaces
      // before cut_price_main_wv and later ids are checked.
      ItemBottomConsultLayoutBinding binding_bottomLayout = ItemBottomConsultLayoutBinding.bind(bottomLayout);

      id = R.id.cut_price_main_wv;
      // The generic lookup casts to the com.tencent.smtt.sdk WebView type, so a view of another
      // class under this id throws ClassCastException here.
      WebView cutPriceMainWv = ViewBindings.findChildViewById(rootView, id);
      if (cutPriceMainWv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.loadAnimationView;
      HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimationView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.transView;
      View transView = ViewBindings.findChildViewById(rootView, id);
      if (transView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all ten lookups succeed; the cast requires a RelativeLayout root.
      return new CutPriceWebviewBinding((RelativeLayout) rootView, binding_bottomLayout,
          cutPriceMainWv, ivBack, ivClose, ivMore, loadAnimationView, progressBar, rlTitleBar,
          transView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
