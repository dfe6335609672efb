/*
 * Binds the house-picture publishing layout's two child views, found by the ids loadingView and
 * rvSpace, to typed fields. Callers can inflate the layout through inflate or pass an existing
 * view to bind. If either view is not found, bind throws naming the missing id. The root view is
 * cast to LinearLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentPublishHousePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final HhzRecyclerView spaceRecycler;

  private FragmentPublishHousePicBinding(@NonNull LinearLayout rootLayout,
      @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView spaceRecycler) {
    this.rootLayout = rootLayout;
    this.loadingView = loadingView;
    this.spaceRecycler = spaceRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPublishHousePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishHousePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; the view is added to it on the next
    // line, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_publish_house_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishHousePicBinding bind(@NonNull View rootView) {
    // The name of the first view not found ends up in the exception message.
    int id;
    String idName;
    // The id name is recorded before each lookup. If loadingView is found but rvSpace is not, the
    // message ends in "rvSpace".
    missingId: {
      id = R.id.loadingView;
      idName = "loadingView";
      HHZLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvSpace;
      idName = "rvSpace";
      HhzRecyclerView spaceRecycler = rootView.findViewById(id);
      if (spaceRecycler == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new FragmentPublishHousePicBinding((LinearLayout) rootView, loadingView, spaceRecycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
