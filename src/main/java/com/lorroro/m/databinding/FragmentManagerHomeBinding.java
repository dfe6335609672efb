/*
 * Wraps the fragment_manager_home layout in an object whose final fields give typed access to its
 * loading view, list, refresh layout and a nested ViewHeaderNewBinding. inflate creates the layout
 * and forwards its root to bind. bind resolves the four required children in a fixed order, binds
 * the header subtree, and builds the instance through the private constructor. If a child is
 * missing, bind throws a NullPointerException naming the first such id instead of returning.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentManagerHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final HhzRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout rlRefresh;

  /**
   * Nested binding for the view_head child, built from that view in bind.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private FragmentManagerHomeBinding(@NonNull RelativeLayout root,
      @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout rlRefresh, @NonNull ViewHeaderNewBinding viewHead) {
    this.root = root;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rlRefresh = rlRefresh;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentManagerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the layout root for bind. Any attaching happens through
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manager_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerHomeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so at any break it names the view that failed. If
      // loadingView itself is missing, none of the later three are looked up.
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HhzRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      SwipeRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.view_head;
      // Kept as a plain View here and handed to ViewHeaderNewBinding.bind, which does the lookups
      // inside it.
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      // Reached only when all four lookups returned non-null views.
      return new FragmentManagerHomeBinding((RelativeLayout) rootView, loadingView, recyclerView,
          rlRefresh, binding_viewHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
