/*
 * Binds the views of the skeleton_fragment_person_home_photo_album layout to typed final fields,
 * so callers reach a ShimmerFrameLayout and twenty plain View children without repeated lookups.
 * Callers either inflate the layout, which then passes the new root to bind, or call bind on a
 * view tree inflated elsewhere. bind resolves all 21 child ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding has every field
 * set. The root must be a FrameLayout because bind casts it before construction.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorroro.m.R;

public final class SkeletonFragmentPersonHomePhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final View view1;

  @NonNull
  public final View view11;

  @NonNull
  public final View view2;

  @NonNull
  public final View view22;

  @NonNull
  public final View view3;

  @NonNull
  public final View view33;

  @NonNull
  public final View view4;

  @NonNull
  public final View view44;

  @NonNull
  public final View view5;

  @NonNull
  public final View view55;

  @NonNull
  public final View view6;

  @NonNull
  public final View view66;

  @NonNull
  public final View view7;

  @NonNull
  public final View view77;

  @NonNull
  public final View view8;

  @NonNull
  public final View view88;

  @NonNull
  public final View view9;

  @NonNull
  public final View view99;

  @NonNull
  public final View viewMonth;

  @NonNull
  public final View viewMonth1;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; the twenty
   * View parameters share one type, so a reordered argument in bind's call would still compile but
   * bind the wrong view to a field.
   */
  private SkeletonFragmentPersonHomePhotoAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull View view1, @NonNull View view11,
      @NonNull View view2, @NonNull View view22, @NonNull View view3, @NonNull View view33,
      @NonNull View view4, @NonNull View view44, @NonNull View view5, @NonNull View view55,
      @NonNull View view6, @NonNull View view66, @NonNull View view7, @NonNull View view77,
      @NonNull View view8, @NonNull View view88, @NonNull View view9, @NonNull View view99,
      @NonNull View viewMonth, @NonNull View viewMonth1) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.view1 = view1;
    this.view11 = view11;
    this.view2 = view2;
    this.view22 = view22;
    this.view3 = view3;
    this.view33 = view33;
    this.view4 = view4;
    this.view44 = view44;
    this.view5 = view5;
    this.view55 = view55;
    this.view6 = view6;
    this.view66 = view66;
    this.view7 = view7;
    this.view77 = view77;
    this.view8 = view8;
    this.view88 = view88;
    this.view9 = view9;
    this.view99 = view99;
    this.viewMonth = viewMonth;
    this.viewMonth1 = viewMonth1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonFragmentPersonHomePhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root gets no layout params from a container and the
    // caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonFragmentPersonHomePhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which is what bind needs; a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.skeleton_fragment_person_home_photo_album, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonFragmentPersonHomePhotoAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the failed lookup's id and skips the
    // return, so control falls to the throw; e.g. if view22 is absent, shimmer, view1, view11 and
    // view2 are found, id is R.id.view22 at the break, and the found views are discarded.
    missingId: {
      id = R.id.shimmer;
      // findChildViewById searches below rootView, so an id set on the root itself is not matched
      // here.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view33;
      View view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view44;
      View view44 = ViewBindings.findChildViewById(rootView, id);
      if (view44 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view55;
      View view55 = ViewBindings.findChildViewById(rootView, id);
      if (view55 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view66;
      View view66 = ViewBindings.findChildViewById(rootView, id);
      if (view66 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view77;
      View view77 = ViewBindings.findChildViewById(rootView, id);
      if (view77 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view88;
      View view88 = ViewBindings.findChildViewById(rootView, id);
      if (view88 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.view99;
      View view99 = ViewBindings.findChildViewById(rootView, id);
      if (view99 == null) {
        break missingId;
      }

      id = R.id.view_month;
      View viewMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewMonth == null) {
        break missingId;
      }

      id = R.id.view_month1;
      View viewMonth1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMonth1 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when bind is given a root that is not a FrameLayout,
      // even if all 21 ids were found.
      return new SkeletonFragmentPersonHomePhotoAlbumBinding((FrameLayout) rootView, shimmer, view1,
          view11, view2, view22, view3, view33, view4, view44, view5, view55, view6, view66, view7,
          view77, view8, view88, view9, view99, viewMonth, viewMonth1);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message identifies
    // the absent view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
