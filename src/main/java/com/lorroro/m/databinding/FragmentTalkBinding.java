/*
 * Binds the fragment_talk layout, a FrameLayout root holding a loading view, a BetterRecyclerView
 * and a BetterSwipeRefreshLayout. Both inflate overloads end in bind, which looks up the three
 * children by ID in a fixed order. The first missing ID stops the search and is named in a
 * NullPointerException, so an instance only exists when all three views were found.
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

import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentTalkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final BetterRecyclerView recycleView;

  @NonNull
  public final BetterSwipeRefreshLayout swipeRefresh;

  /**
   * Private, so callers must go through bind or inflate, which check every view before building
   * the object.
   */
  private FragmentTalkBinding(@NonNull FrameLayout rootView, @NonNull HHZLoadingView loadingView,
      @NonNull BetterRecyclerView recycleView,
      @NonNull BetterSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recycleView = recycleView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by hand below, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_talk, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error names the missing view.
    int id;
    // A failed lookup breaks out of this block to the throw below; if the recycler view is
    // missing, for instance, swipe_refresh is never searched for.
    missingId: {
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      BetterRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // findChildViewById returns a generic type, so a view of another class under swipe_refresh
      // fails with ClassCastException at this assignment.
      BetterSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a layout whose root is not a
      // FrameLayout throws ClassCastException here.
      return new FragmentTalkBinding((FrameLayout) rootView, loadingView, recycleView,
          swipeRefresh);
    }
    // id still holds the ID whose lookup failed, so the message ends with that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
