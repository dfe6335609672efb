/*
 * Holds the layout_aaa root LinearLayout together with its single RecyclerView. inflate builds the
 * tree and passes its root to bind, which finds the list by id and fails with a
 * NullPointerException naming recycleView if it is absent. The fields are final, so a binding
 * always refers to one tree.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvolia.commonui.R;

/**
 * Binds layout_aaa. The layout is from com.lorroro.m, but the RecyclerView id is from
 * com.alvolia.commonui.
 */
public final class LayoutAaaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  private LayoutAaaBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAaaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAaaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is written fully qualified because the imported R in this file is the
    // com.alvolia.commonui one.
    View root = inflater.inflate(com.lorroro.m.R.layout.layout_aaa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAaaBinding bind(@NonNull View rootView) {
    RecyclerView recycleView = (RecyclerView) rootView.findViewById(R.id.recycleView);
    if (recycleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recycleView"));
    }
    // Casting throws ClassCastException when the root is not a LinearLayout.
    return new LayoutAaaBinding((LinearLayout) rootView, recycleView);
  }
}
