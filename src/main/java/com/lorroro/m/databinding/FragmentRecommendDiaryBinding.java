/*
 * Holds typed references to the views of the fragment_recommend_diary layout: a publish image, a
 * loading view and two recycler lists under a ConstraintLayout root. Callers either inflate the
 * layout through an inflate overload, both of which end in bind, or call bind on a view they
 * inflated themselves. bind looks up each id in a fixed order. It builds the immutable holder only
 * when every view is present, and otherwise throws an exception naming the first id it could not
 * find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentRecommendDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivPublish;

  @NonNull
  public final HHZLoadingView loading;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvStage;

  private FragmentRecommendDiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPublish, @NonNull HHZLoadingView loading,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvStage) {
    this.root = rootView;
    this.ivPublish = ivPublish;
    this.loading = loading;
    this.rvContent = rvContent;
    this.rvStage = rvStage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRecommendDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached and without layout params from any
    // parent until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent shape the root's layout params,
    // while attaching is done separately below; parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_recommend_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendDiaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivPublish;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none carries the id; the generic result is cast at this assignment, so a view of
      // another type throws ClassCastException here.
      AppCompatImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.loading;
      HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvStage;
      RecyclerView rvStage = ViewBindings.findChildViewById(rootView, id);
      if (rvStage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new FragmentRecommendDiaryBinding((ConstraintLayout) rootView, ivPublish, loading,
          rvContent, rvStage);
    }
    // id still holds the lookup that failed; for example, if rvContent is absent, the third step
    // breaks out, rvStage is never looked up, and the message names rvContent's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
