/*
 * Keeps typed references to the views of the fragment_my_points layout, so callers can reach them
 * without looking each one up again. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id, wraps the viewHead child in its own
 * ViewHeaderNewBinding, and throws at the first lookup that returns null. The finished object
 * never changes, and getRoot gives the outermost RelativeLayout to hand back from a fragment.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentMyPointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RelativeLayout newbieTaskCompleteRl;

  @NonNull
  public final BetterRecyclerView rlvMyPoints;

  /**
   * Nested binding for the child with id viewHead; that child's own views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private FragmentMyPointsBinding(@NonNull RelativeLayout rootView, @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout newbieTaskCompleteRl, @NonNull BetterRecyclerView rlvMyPoints, @NonNull ViewHeaderNewBinding viewHead) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.newbieTaskCompleteRl = newbieTaskCompleteRl;
    this.rlvMyPoints = rlvMyPoints;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which bind needs
    // for its cast; parent still supplies layout params, and must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPointsBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "loadingView";
      HHZLoadingView loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      missingName = "newbieTaskCompleteRl";
      RelativeLayout newbieTaskCompleteRl = rootView.findViewById(R.id.newbie_task_complete_rl);
      if (newbieTaskCompleteRl == null) {
        break missingId;
      }

      missingName = "rlvMyPoints";
      BetterRecyclerView rlvMyPoints = rootView.findViewById(R.id.rlv_myPoints);
      if (rlvMyPoints == null) {
        break missingId;
      }

      missingName = "viewHead";
      View viewHead = rootView.findViewById(R.id.viewHead);
      if (viewHead == null) {
        break missingId;
      }
      // Reached only after the null check above, so ViewHeaderNewBinding.bind always receives a
      // real view.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      // The cast throws ClassCastException when the view given to bind is not a RelativeLayout.
      return new FragmentMyPointsBinding((RelativeLayout) rootView, loadingView,
          newbieTaskCompleteRl, rlvMyPoints, binding_viewHead);
    }
    // For example, if only rlv_myPoints is absent, the first two lookups succeed and the message
    // ends with "rlvMyPoints".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
