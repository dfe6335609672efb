/*
 * Binds the two child views of the fragment_usercenter_allidea layout, typed HHZLoadingView and
 * HhzRecyclerView, to final fields under a FrameLayout root. The inflate overloads inflate the
 * layout and pass it to bind, which finds both views by ID. bind then builds the instance, or
 * throws naming the first ID it cannot find.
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
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentUsercenterAllideaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final HhzRecyclerView recycleList;

  private FragmentUsercenterAllideaBinding(@NonNull FrameLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView recycleView) {
    this.rootLayout = rootView;
    this.loadingView = loadingView;
    this.recycleList = recycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentUsercenterAllideaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsercenterAllideaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; addView attaches it only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_usercenter_allidea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsercenterAllideaBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view's ID; recycleView is searched only once
    // loadingView has been found.
    missingId: {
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

      // The cast assumes the layout's root is a FrameLayout and throws ClassCastException
      // otherwise.
      return new FragmentUsercenterAllideaBinding((FrameLayout) rootView, loadingView,
          recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
