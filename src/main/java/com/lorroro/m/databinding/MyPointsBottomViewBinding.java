/*
 * Holds the RelativeLayout root of the my_points_bottom_view layout and its single required
 * TextView. Both inflate overloads inflate the layout and pass the result to bind, which looks the
 * TextView up by id and throws a NullPointerException naming the id when the view is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class MyPointsBottomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView my_points_read_all_details_tv;

  private MyPointsBottomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView myPointsReadAllDetailsTv) {
    this.rootView = rootView;
    this.my_points_read_all_details_tv = myPointsReadAllDetailsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPointsBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and attachToParent false, so the root takes no layout params
    // from a parent and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPointsBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_points_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPointsBottomViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_points_read_all_details_tv;
      TextView my_points_read_all_details_tv = ViewBindings.findChildViewById(rootView, id);
      if (my_points_read_all_details_tv == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout; any other view type fails here
      // with a ClassCastException, after the child lookup has already succeeded.
      return new MyPointsBottomViewBinding((RelativeLayout) rootView, my_points_read_all_details_tv
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
