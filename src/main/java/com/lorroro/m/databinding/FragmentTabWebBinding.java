/*
 * Binds the fragment_tab_web layout, a FrameLayout root holding a loading view and a
 * NestedX5WebView. Both inflate overloads end in bind, which looks up the two children by ID and
 * throws a NullPointerException naming the first one missing.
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

public final class FragmentTabWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HHZLoadingView loadAnimationView;

  @NonNull
  public final NestedX5WebView webview;

  /**
   * Private, so an instance only comes from bind after both views were found.
   */
  private FragmentTabWebBinding(@NonNull FrameLayout rootView, @NonNull HHZLoadingView loadAnimationView,
      @NonNull NestedX5WebView webview) {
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
  public static FragmentTabWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by hand below, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabWebBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error names the missing view.
    int id;
    // If the loading view is missing, the break comes before the web view is searched for, and the
    // message names loadAnimationView.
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

      // The root is cast only here, after both lookups succeed; a layout whose root is not a
      // FrameLayout throws ClassCastException at this point.
      return new FragmentTabWebBinding((FrameLayout) rootView, loadAnimationView, webview);
    }
    // id still holds the ID whose lookup failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
