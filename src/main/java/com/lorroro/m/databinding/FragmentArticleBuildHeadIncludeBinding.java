/*
 * Wraps fragment_article_build_head_include, whose ConstraintLayout root directly holds two
 * ImageViews, a LinearLayout and six TextViews, in one object. Unlike the layouts that nest a
 * FragmentArticleBuildHeadBinding, this one places the back, close, next, previous and save views
 * straight in its own tree. So they are looked up under the root with no nested bind. inflate
 * creates the layout and hands its root to bind. bind resolves nine child ids in order and builds
 * the object only when all are present; otherwise it throws, naming the first id that came back
 * null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentArticleBuildHeadIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvstep;

  private FragmentArticleBuildHeadIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull LinearLayout llHead, @NonNull TextView tvDesc, @NonNull TextView tvHead,
      @NonNull TextView tvNext, @NonNull TextView tvPre, @NonNull TextView tvSave,
      @NonNull TextView tvstep) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llHead = llHead;
    this.tvDesc = tvDesc;
    this.tvHead = tvHead;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvSave = tvSave;
    this.tvstep = tvstep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleBuildHeadIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBuildHeadIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root and a given parent only
    // supplies layout params. When attachToParent is true, a non-null parent is required for
    // addView.
    View root = inflater.inflate(R.layout.fragment_article_build_head_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBuildHeadIncludeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // No lookup or null check happens for clHeader. A root that is not a ConstraintLayout fails
      // here with ClassCastException, before any child is searched.
      ConstraintLayout clHeader = (ConstraintLayout) rootView;

      // From here on, each failed lookup leaves id holding that view's id, so the message after
      // the block names it.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvstep;
      TextView tvstep = ViewBindings.findChildViewById(rootView, id);
      if (tvstep == null) {
        break missingId;
      }

      // Every argument is non-null at this point, because each null lookup above breaks out of the
      // block before reaching here.
      return new FragmentArticleBuildHeadIncludeBinding((ConstraintLayout) rootView, clHeader,
          ivBack, ivClose, llHead, tvDesc, tvHead, tvNext, tvPre, tvSave, tvstep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
