/*
 * Turns the fragment_signet_list layout into typed references to its views. The inflate overloads
 * inflate that resource and pass the root to bind. bind requires three descendants, an
 * HhzHeaderLayout, an HHZLoadingView and a BetterRecyclerView, and wraps them with the
 * RelativeLayout root, which getRoot returns.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentSignetListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final HhzHeaderLayout headerLayout;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final BetterRecyclerView recyclerView;

  /**
   * The view with id head is stored as headerLayout and the one with id rv as recyclerView, while
   * loadingView keeps its name.
   */
  private FragmentSignetListBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzHeaderLayout head, @NonNull HHZLoadingView loadingView,
      @NonNull BetterRecyclerView rv) {
    this.root = rootView;
    this.headerLayout = head;
    this.loadingView = loadingView;
    this.recyclerView = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSignetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false builds the root's LayoutParams from that parent and
    // returns the root. Adding it happens below and requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_signet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignetListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.head;
      HhzHeaderLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv;
      BetterRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException is thrown here.
      return new FragmentSignetListBinding((RelativeLayout) rootView, head, loadingView, rv);
    }
    // id is the first lookup that returned null. If head is missing, neither loadingView nor rv is
    // checked and the message names head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
