/*
 * Binds the activity_mall_web layout, whose FrameLayout root is exposed as flContent as well as
 * through getRoot. It also binds four required descendants: a HhzToolbarLayout, a LinearLayout, an
 * HHZLoadingView and a NestedScrollWebView. inflate produces the tree and calls bind. bind looks
 * the children up in order and throws a NullPointerException naming the first absent id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.NestedScrollWebView;

public final class ActivityMallWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final HhzToolbarLayout header;

  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final HHZLoadingView loadAnimationView;

  @NonNull
  public final NestedScrollWebView webview;

  /**
   * bind passes the same root object as both rootView and flContent.
   */
  private ActivityMallWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull HhzToolbarLayout header, @NonNull LinearLayout llBase,
      @NonNull HHZLoadingView loadAnimationView, @NonNull NestedScrollWebView webview) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.header = header;
    this.llBase = llBase;
    this.loadAnimationView = loadAnimationView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mall_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallWebBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Taken from the root before any lookup, while id is still unassigned; Java accepts this
      // because the cast cannot break to the throw, and every break below comes after id is set.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.header;
      HhzToolbarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_base;
      LinearLayout llBase = ViewBindings.findChildViewById(rootView, id);
      if (llBase == null) {
        break missingId;
      }

      id = R.id.loadAnimationView;
      HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimationView == null) {
        break missingId;
      }

      id = R.id.webview;
      // Found like the other children; a view with this id but of another class throws
      // ClassCastException here.
      NestedScrollWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityMallWebBinding((FrameLayout) rootView, flContent, header, llBase,
          loadAnimationView, webview);
    }
    // id names the failed lookup, which can only be header, ll_base, loadAnimationView or webview,
    // the lookups that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
