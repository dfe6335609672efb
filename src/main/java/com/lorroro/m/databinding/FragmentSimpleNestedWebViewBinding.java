/*
 * Binds the fragment_simple_nested_web_view layout. inflate builds the view tree from the layout
 * resource, optionally attaches it to a parent, then hands the root to bind. bind looks up the
 * loading view and the web view by ID and returns a holder of them. A missing child makes bind
 * throw instead of returning a partial holder.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.h5.nestedwebview.NestedX5WebView;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentSimpleNestedWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HHZLoadingView loadAnimationView;

  @NonNull
  public final NestedX5WebView webview;

  /**
   * Private, so instances only come from bind, which has already checked that every reference is
   * non-null.
   */
  private FragmentSimpleNestedWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull HHZLoadingView loadAnimationView, @NonNull NestedX5WebView webview) {
    this.rootView = rootView;
    this.loadAnimationView = loadAnimationView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleNestedWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleNestedWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_simple_nested_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleNestedWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadAnimationView;
      HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimationView == null) {
        break missingId;
      }
      id = R.id.webview;
      NestedX5WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }
      return new FragmentSimpleNestedWebViewBinding((FrameLayout) rootView, loadAnimationView,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
