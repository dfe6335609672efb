/*
 * Binds the fragment_decoration_task_tools layout: a LinearLayout root holding a back ImageView, a
 * HHZLoadingView, a RecyclerView and three TextViews. inflate builds the view tree and hands it to
 * bind. bind looks up the six children in a fixed order and returns a binding only if all of them
 * are found. A missing child stops the lookups at once and raises a NullPointerException naming
 * that child's resource, so a layout with several missing views reports only the first one in
 * bind's order.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentDecorationTaskToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final HHZLoadingView loadAnimationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvUnComplete;

  private FragmentDecorationTaskToolsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull HHZLoadingView loadAnimationView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvComplete, @NonNull TextView tvCreate,
      @NonNull TextView tvUnComplete) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.loadAnimationView = loadAnimationView;
    this.recyclerView = recyclerView;
    this.tvComplete = tvComplete;
    this.tvCreate = tvCreate;
    this.tvUnComplete = tvUnComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecorationTaskToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecorationTaskToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand, so layout params still come
    // from parent and the attach case is still supported. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_decoration_task_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecorationTaskToolsBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // The order of the lookups decides the error: if both tvCreate and tvUnComplete are absent, id
    // is left at R.id.tvCreate and only that name is reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loadAnimationView;
      HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimationView == null) {
        break missingId;
      }

      // The RecyclerView is looked up by the id recycler_view, not recyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvUnComplete;
      TextView tvUnComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvUnComplete == null) {
        break missingId;
      }

      return new FragmentDecorationTaskToolsBinding((LinearLayout) rootView, ivBack,
          loadAnimationView, recyclerView, tvComplete, tvCreate, tvUnComplete);
    }
    // getResourceName yields the package:type/entry form, so a missing tvComplete gives a message
    // ending in id/tvComplete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
