/*
 * Binds the personal layout, which has a RelativeLayout root, to its loading view, its
 * HhzRecyclerView list and a plain View named split. The inflate overloads lead into bind. bind
 * resolves the three IDs in order and constructs the binding only when each one is found. If a
 * lookup fails, it throws a NullPointerException that names the first ID not found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentPersonalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final HHZLoadingView loading;

  @NonNull
  public final HhzRecyclerView rv;

  @NonNull
  public final View split;

  private FragmentPersonalBinding(@NonNull RelativeLayout rootView,
      @NonNull HHZLoadingView loading, @NonNull HhzRecyclerView rv, @NonNull View split) {
    this.root = rootView;
    this.loading = loading;
    this.rv = rv;
    this.split = split;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Trace: if loading is found but rv is not, control breaks with id set to R.id.rv, and split
    // is never looked up.
    missingId: {
      id = R.id.loading;
      HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv;
      HhzRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.split;
      // Typed as a plain View, so a view of any class under this ID satisfies the lookup; only its
      // presence is checked.
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentPersonalBinding((RelativeLayout) rootView, loading, rv, split);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
