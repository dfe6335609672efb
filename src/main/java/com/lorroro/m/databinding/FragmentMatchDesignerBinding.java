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
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

/**
 * Binding for fragment_match_designer, with a FrameLayout root and the view_head include exposed
 * as a ViewHeaderNewBinding.
 */
public final class FragmentMatchDesignerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final HhzRecyclerView recycleView;

  @NonNull
  public final BetterSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private FragmentMatchDesignerBinding(@NonNull FrameLayout root,
      @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView recycleView,
      @NonNull BetterSwipeRefreshLayout swipeRefresh, @NonNull ViewHeaderNewBinding viewHead) {
    this.root = root;
    this.loadingView = loadingView;
    this.recycleView = recycleView;
    this.swipeRefresh = swipeRefresh;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMatchDesignerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDesignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent resolve the root's LayoutParams. With attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_match_designer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDesignerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The first absent view in this order is the only one named in the error.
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

      id = R.id.swipe_refresh;
      BetterSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_head;
      // Only presence is checked here; the include's own children are left to its binding.
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // An include that is found but missing its inner views fails inside
      // ViewHeaderNewBinding.bind, not here.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      // rootView must be a FrameLayout, the root type of this layout.
      return new FragmentMatchDesignerBinding((FrameLayout) rootView, loadingView, recycleView,
          swipeRefresh, binding_viewHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
