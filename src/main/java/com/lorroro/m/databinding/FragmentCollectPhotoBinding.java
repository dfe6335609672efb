/*
 * Binds the fragment_collect_photo layout by collecting seven required child views into public
 * final fields around a LinearLayout root. The inflate overloads inflate the layout without
 * attaching it and hand the root to bind. bind resolves each child by id in a fixed order and
 * either returns a complete binding or throws naming the first view it could not find. After
 * construction the set of views never changes, and getRoot returns the same root object each time.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentCollectPhotoBinding implements ViewBinding {
  /**
   * Only exposed through getRoot, so callers cannot replace the root.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final View anchorView;

  @NonNull
  public final ConstraintLayout clCreate;

  @NonNull
  public final HhzRecyclerView rlIdeas;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final AppCompatImageView viewClose;

  /**
   * Private, so callers must go through inflate or bind, which guarantee no argument is null.
   */
  private FragmentCollectPhotoBinding(@NonNull LinearLayout rootView, @NonNull View anchorView,
      @NonNull ConstraintLayout clCreate, @NonNull HhzRecyclerView rlIdeas,
      @NonNull TextView tvAdd, @NonNull TextView tvCreate, @NonNull TextView tvDialogTitle,
      @NonNull AppCompatImageView viewClose) {
    this.rootLayout = rootView;
    this.anchorView = anchorView;
    this.clCreate = clCreate;
    this.rlIdeas = rlIdeas;
    this.tvAdd = tvAdd;
    this.tvCreate = tvCreate;
    this.tvDialogTitle = tvDialogTitle;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCollectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind expects. The
    // parent, if any, only provides layout params.
    View root = inflater.inflate(R.layout.fragment_collect_photo, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor and jumps to the exception code,
    // with id already set to the lookup that failed.
    missingId: {
      id = R.id.a;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.clCreate;
      // The lookup result is cast to the declared type on assignment, so a view of another type
      // under this id throws ClassCastException instead of breaking out.
      ConstraintLayout clCreate = ViewBindings.findChildViewById(rootView, id);
      if (clCreate == null) {
        break missingId;
      }

      id = R.id.rl_ideas;
      HhzRecyclerView rlIdeas = ViewBindings.findChildViewById(rootView, id);
      if (rlIdeas == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_close;
      AppCompatImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
      // passed.
      return new FragmentCollectPhotoBinding((LinearLayout) rootView, anchorView, clCreate, rlIdeas,
          tvAdd, tvCreate, tvDialogTitle, viewClose);
    }
    // Converts the failing id to its resource name, so the exception text reads like the id in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
