/*
 * Inflates the fragment_decoration_task_item layout and keeps typed handles to its RelativeLayout
 * root, a HHZLoadingView and a RecyclerView. Both inflate overloads end in bind. The constructor
 * is private, so bind is the only way to get an instance, and every instance therefore has both
 * children present.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentDecorationTaskItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HHZLoadingView loadingView;

  /**
   * Filled from the view with id rv, so the field name does not match the layout id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDecorationTaskItemBinding(@NonNull RelativeLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecorationTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecorationTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Adding happens below only when asked, and asking with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_decoration_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecorationTaskItemBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a RelativeLayout, and
      // it is reached only after both children are found.
      return new FragmentDecorationTaskItemBinding((RelativeLayout) rootView, loadingView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
