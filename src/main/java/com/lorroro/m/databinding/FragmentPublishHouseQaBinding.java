/*
 * Binds the house Q&A publishing layout's loading view and its list view, found by the ids
 * loadingView and rvQA, to typed fields. Callers can inflate the layout through inflate or pass an
 * existing view to bind. If either view is not found, bind throws naming the missing id. The root
 * view is cast to FrameLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentPublishHouseQaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final HhzRecyclerView qaRecycler;

  private FragmentPublishHouseQaBinding(@NonNull FrameLayout rootFrame,
      @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView qaRecycler) {
    this.rootFrame = rootFrame;
    this.loadingView = loadingView;
    this.qaRecycler = qaRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static FragmentPublishHouseQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishHouseQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; the view is added to it on the next
    // line, and only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_publish_house_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishHouseQaBinding bind(@NonNull View rootView) {
    // The name of the first view not found ends up in the exception message.
    int id;
    String idName;
    // The id name is recorded before each lookup. If loadingView is absent, the message ends in
    // "loadingView" and rvQA is never looked up.
    missingId: {
      id = R.id.loadingView;
      idName = "loadingView";
      HHZLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvQA;
      idName = "rvQA";
      HhzRecyclerView qaRecycler = rootView.findViewById(id);
      if (qaRecycler == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the layout's
      // root is not a FrameLayout.
      return new FragmentPublishHouseQaBinding((FrameLayout) rootView, loadingView, qaRecycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
