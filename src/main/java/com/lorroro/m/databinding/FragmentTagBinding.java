/*
 * Binds the fragment_tag layout, a RelativeLayout root holding one BetterRecyclerView. Both
 * inflate overloads end in bind, which casts the root first, then looks up the list by ID and
 * throws a NullPointerException naming that ID if it is absent.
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
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not resolved by ID, so bind succeeds without any view carrying a coordinator ID; this field
   * and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout coordinator;

  @NonNull
  public final BetterRecyclerView rv;

  private FragmentTagBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout coordinator,
      @NonNull BetterRecyclerView rv) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by hand below, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagBinding bind(@NonNull View rootView) {
    // The root view doubles as the coordinator view.
    RelativeLayout rlRoot = (RelativeLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before the rv ID is ever searched.
    int id;
    missingId: {
      id = R.id.rv;
      BetterRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinator.
      return new FragmentTagBinding((RelativeLayout) rootView, rlRoot, rv);
    }
    // Reached only when rv was not found, so the message always names the rv ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
