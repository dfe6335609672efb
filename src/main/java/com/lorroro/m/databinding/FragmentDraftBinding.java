/*
 * Holds typed references to the two views of the fragment_draft layout under a FrameLayout root.
 * inflate builds the layout and passes it to bind, which finds both views by ID, creates the
 * holder once both are present, and otherwise throws a NullPointerException naming the absent ID.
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

public final class FragmentDraftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HHZLoadingView loadAnimationView;

  @NonNull
  public final HhzRecyclerView rvDraft;

  /**
   * Private; bind calls it only after both lookups have returned non-null.
   */
  private FragmentDraftBinding(@NonNull FrameLayout rootView,
      @NonNull HHZLoadingView loadAnimationView, @NonNull HhzRecyclerView rvDraft) {
    this.rootView = rootView;
    this.loadAnimationView = loadAnimationView;
    this.rvDraft = rvDraft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a given parent only supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_draft, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftBinding bind(@NonNull View rootView) {
    int id;
    // The loading view is checked first, so if both views are missing the exception names
    // loadAnimationView.
    missingId: {
      id = R.id.loadAnimationView;
      HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimationView == null) {
        break missingId;
      }

      id = R.id.rvDraft;
      HhzRecyclerView rvDraft = ViewBindings.findChildViewById(rootView, id);
      if (rvDraft == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new FragmentDraftBinding((FrameLayout) rootView, loadAnimationView, rvDraft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
