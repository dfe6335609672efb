/*
 * Wraps the fragment_article_build_title layout, a ConstraintLayout root with the shared header
 * and an HhzRecyclerView list. Its structure and checks match the Space binding; only the inflated
 * layout differs. inflate creates the layout and passes its root to bind. bind resolves the
 * header, binds it with FragmentArticleBuildHeadBinding, then finds the list. If any view is
 * absent, it throws with that view's resource name.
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

public final class FragmentArticleBuildTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentArticleBuildHeadBinding clHeader;

  @NonNull
  public final HhzRecyclerView rlList;

  private FragmentArticleBuildTitleBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentArticleBuildTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBuildTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false. A given parent only lends layout
    // params, and attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_article_build_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBuildTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.clHeader;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      // Binding the header here surfaces its own missing views, with the header's inner ids,
      // before rlList is checked.
      FragmentArticleBuildHeadBinding binding_clHeader = FragmentArticleBuildHeadBinding.bind(clHeader);

      id = R.id.rlList;
      HhzRecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      // Reaching this line means both views exist. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new FragmentArticleBuildTitleBinding((ConstraintLayout) rootView, binding_clHeader,
          rlList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
