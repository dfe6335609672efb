/*
 * Wraps the fragment_article_build_space layout: a ConstraintLayout root holding the shared
 * header, bound as a nested FragmentArticleBuildHeadBinding, and an HhzRecyclerView list. inflate
 * creates the layout and calls bind. bind checks the header first and the list second, then builds
 * the object, or throws naming the first id that came back null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentArticleBuildSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding, so the header's back, close and navigation views are reached through its own
   * fields.
   */
  @NonNull
  public final FragmentArticleBuildHeadBinding clHeader;

  @NonNull
  public final HhzRecyclerView rlList;

  private FragmentArticleBuildSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentArticleBuildHeadBinding clHeader, @NonNull HhzRecyclerView rlList) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.rlList = rlList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleBuildSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBuildSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned. Attaching is manual and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_article_build_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBuildSpaceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.clHeader;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      // The header is bound before the list is looked up, so a header missing one of its own views
      // fails with the header's inner id even if rlList is absent too.
      FragmentArticleBuildHeadBinding binding_clHeader = FragmentArticleBuildHeadBinding.bind(clHeader);

      id = R.id.rlList;
      HhzRecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentArticleBuildSpaceBinding((ConstraintLayout) rootView, binding_clHeader,
          rlList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
