/*
 * Exposes the views of the fragment_mapsort layout as final typed fields so callers avoid their
 * own findViewById calls. Either inflate overload inflates that layout and passes its root to
 * bind. bind resolves the five required children in declaration order and builds the object
 * through the private constructor. The first child it cannot find aborts the whole bind with a
 * NullPointerException naming that id, so a partly filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

/**
 * Immutable holder: each field is assigned once in the constructor, and only bind calls that
 * constructor.
 */
public final class FragmentMapsortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final HhzRecyclerView recycleView;

  /**
   * Typed as BetterSwipeRefreshLayout, so the view under swipe_refresh must be that class or a
   * subclass for the assignment in bind to hold.
   */
  @NonNull
  public final BetterSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final TextView tvNameUser;

  private FragmentMapsortBinding(@NonNull LinearLayout root, @NonNull HHZLoadingView loadingView,
      @NonNull HhzRecyclerView recycleView, @NonNull BetterSwipeRefreshLayout swipeRefresh,
      @NonNull ImageView tvIcon, @NonNull TextView tvNameUser) {
    this.root = root;
    this.loadingView = loadingView;
    this.recycleView = recycleView;
    this.swipeRefresh = swipeRefresh;
    this.tvIcon = tvIcon;
    this.tvNameUser = tvNameUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMapsortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own LinearLayout root for bind, with
    // parent, if any, only lending layout params. attachToParent true requires parent to be
    // non-null, because it is dereferenced for addView.
    View root = inflater.inflate(R.layout.fragment_mapsort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsortBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. For example, if both recycleView and
      // tv_name_user were absent, only recycleView would be named, because the block is left at
      // that point.
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      HhzRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      BetterSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      ImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_name_user;
      TextView tvNameUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUser == null) {
        break missingId;
      }

      // Every lookup succeeded, so all arguments are non-null, as the fields' annotations require.
      return new FragmentMapsortBinding((LinearLayout) rootView, loadingView, recycleView,
          swipeRefresh, tvIcon, tvNameUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. a missing tv_icon yields "Missing required view with ID: com.lorroro.m:id/tv_icon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
