/*
 * Binds the views of the fragment_user_live_room_finish layout into typed final fields under a
 * CoordinatorLayout root. The inflate overloads inflate that layout and pass it to bind, which
 * looks up six children by ID in order and wraps the head view in an
 * ItemLiveRoomFinishHeadBinding. bind then either returns an instance or throws naming the first
 * missing ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.AdaptViewPager2RecyclerView;

public final class FragmentUserLiveRoomFinishBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final HhzImageView coverImage;

  /**
   * Typed as plain View, so only View methods are available on it through this field.
   */
  @NonNull
  public final View shadowView;

  /**
   * Nested binding built from the view with ID head; views inside that part of the layout are
   * reached through it.
   */
  @NonNull
  public final ItemLiveRoomFinishHeadBinding headBinding;

  @NonNull
  public final LinearLayout lookBackLayout;

  @NonNull
  public final AdaptViewPager2RecyclerView lookBackList;

  private FragmentUserLiveRoomFinishBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull HhzImageView bgCover, @NonNull View bgShadow,
      @NonNull ItemLiveRoomFinishHeadBinding head, @NonNull LinearLayout llLookBack,
      @NonNull AdaptViewPager2RecyclerView rvLookBack) {
    this.rootLayout = rootView;
    this.appBarLayout = appBar;
    this.coverImage = bgCover;
    this.shadowView = bgShadow;
    this.headBinding = head;
    this.lookBackLayout = llLookBack;
    this.lookBackList = rvLookBack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentUserLiveRoomFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLiveRoomFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent and added afterwards; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_user_live_room_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLiveRoomFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bgCover;
      HhzImageView bgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.bgShadow;
      View bgShadow = ViewBindings.findChildViewById(rootView, id);
      if (bgShadow == null) {
        break missingId;
      }

      id = R.id.head;
      // Bound immediately after being found, before llLookBack is searched, so an exception from
      // the nested bind stops the lookups before the last two IDs.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      ItemLiveRoomFinishHeadBinding headBinding = ItemLiveRoomFinishHeadBinding.bind(head);

      id = R.id.llLookBack;
      LinearLayout llLookBack = ViewBindings.findChildViewById(rootView, id);
      if (llLookBack == null) {
        break missingId;
      }

      id = R.id.rvLookBack;
      AdaptViewPager2RecyclerView rvLookBack = ViewBindings.findChildViewById(rootView, id);
      if (rvLookBack == null) {
        break missingId;
      }

      // Reached only after all six lookups and the nested bind succeeded; the cast requires the
      // layout's root to be a CoordinatorLayout.
      return new FragmentUserLiveRoomFinishBinding((CoordinatorLayout) rootView, appBar, bgCover,
          bgShadow, headBinding, llLookBack, rvLookBack);
    }
    // Only the first missing ID is named; e.g. with both llLookBack and rvLookBack absent, the
    // message names llLookBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
