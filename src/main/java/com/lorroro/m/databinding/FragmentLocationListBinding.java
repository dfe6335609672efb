/*
 * Binds the fragment_location_list layout, whose root is a FrameLayout, exposing 12 descendant
 * views as final fields. inflate builds the tree and passes its root to bind. bind looks up each
 * id in a fixed order and builds the binding only if all 12 are found. The first missing id stops
 * the search and is reported by name in a NullPointerException; the root itself is only cast,
 * never looked up.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentLocationListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; unlike the other fields it is not found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final HHZLoadingView loading;

  @NonNull
  public final HhzRecyclerView recycleView;

  @NonNull
  public final RelativeLayout rlNoPermission;

  @NonNull
  public final TextView tvCannel;

  @NonNull
  public final TextView tvLocationPermission;

  @NonNull
  public final TextView tvNoPer;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so only bind creates instances, and it passes only views it has checked for null.
   */
  private FragmentLocationListBinding(@NonNull FrameLayout rootView, @NonNull EditText edSearch,
      @NonNull FrameLayout flEmpty, @NonNull ImageView ivCancel, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llInput, @NonNull HHZLoadingView loading,
      @NonNull HhzRecyclerView recycleView, @NonNull RelativeLayout rlNoPermission,
      @NonNull TextView tvCannel, @NonNull TextView tvLocationPermission, @NonNull TextView tvNoPer,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.flEmpty = flEmpty;
    this.ivCancel = ivCancel;
    this.ivEmpty = ivEmpty;
    this.llInput = llInput;
    this.loading = loading;
    this.recycleView = recycleView;
    this.rlNoPermission = rlNoPermission;
    this.tvCannel = tvCannel;
    this.tvLocationPermission = tvLocationPermission;
    this.tvNoPer = tvNoPer;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView; otherwise
   * parent only supplies LayoutParams for the root during inflation.
   */
  @NonNull
  public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View as the layout root, which bind casts to
    // FrameLayout; letting the inflater attach would return parent instead.
    View root = inflater.inflate(R.layout.fragment_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationListBinding bind(@NonNull View rootView) {
    int id;
    // Shared exit for all failed lookups: id holds the last id tried, so the message below names
    // the missing view, e.g. R.id.loading when only that view is absent.
    missingId: {
      // This order decides which id is reported when several are missing: the earliest one here.
      id = R.id.ed_search;
      // A view found under this id but of another class throws ClassCastException at this
      // assignment, because findChildViewById returns an unchecked generic type.
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.loading;
      HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycleView;
      HhzRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rl_no_permission;
      RelativeLayout rlNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlNoPermission == null) {
        break missingId;
      }

      id = R.id.tv_cannel;
      TextView tvCannel = ViewBindings.findChildViewById(rootView, id);
      if (tvCannel == null) {
        break missingId;
      }

      id = R.id.tv_location_permission;
      TextView tvLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermission == null) {
        break missingId;
      }

      id = R.id.tv_no_per;
      TextView tvNoPer = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPer == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Runs only after all 12 lookups succeed; the FrameLayout cast happens here, so a root of
      // another class fails only after every child was found.
      return new FragmentLocationListBinding((FrameLayout) rootView, edSearch, flEmpty, ivCancel,
          ivEmpty, llInput, loading, recycleView, rlNoPermission, tvCannel, tvLocationPermission,
          tvNoPer, tvSearch);
    }
    // Converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
