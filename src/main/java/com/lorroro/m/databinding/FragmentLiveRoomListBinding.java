/*
 * Binds the fragment_live_room_list layout, whose root is a JellyLayout holding a ViewPager2 with
 * id vpContainer. inflate builds the tree and passes its root to bind. bind casts the root into
 * both rootView and mainLayout, then looks up the pager and throws if it is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;

public final class FragmentLiveRoomListBinding implements ViewBinding {
  @NonNull
  private final JellyLayout rootView;

  @NonNull
  public final JellyLayout mainLayout;

  @NonNull
  public final ViewPager2 vpContainer;

  private FragmentLiveRoomListBinding(@NonNull JellyLayout rootView, @NonNull JellyLayout mainLayout,
      @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public JellyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is the JellyLayout root itself; attaching here would
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_live_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRoomListBinding bind(@NonNull View rootView) {
    // The root is cast first, so a root of another class fails with ClassCastException before the
    // pager lookup.
    JellyLayout mainLayout = (JellyLayout) rootView;

    ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, R.id.vpContainer);
    if (vpContainer == null) {
      // With a single lookup, the id is named directly rather than tracked in a variable as in the
      // larger bindings.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vpContainer)));
    }

    return new FragmentLiveRoomListBinding((JellyLayout) rootView, mainLayout, vpContainer);
  }
}
