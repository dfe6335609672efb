/*
 * Binds the adapter_article_publish_cover layout, giving direct fields for fifteen required
 * descendant views plus the ConstraintLayout root, which is returned by getRoot() and also exposed
 * as clHeader. inflate builds the view tree without letting the inflater attach it, adds it to
 * parent if asked, and always finishes in bind. bind walks the IDs in a fixed order, from ivCover
 * through tvstep, and stops at the first lookup that returns null, so a binding is built only when
 * every view is present. The fields are final and set once in the private constructor, so a
 * binding always refers to the tree it was bound to.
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
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * A view binding for an XML layout file, providing direct access to the
 * views with IDs and to the non-null root view via {@link #getRoot()}.
 */
public final class AdapterArticlePublishCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Typed as HhzImageView; findChildViewById takes its return type from the variable, so a view of
   * another class under ivCover would fail with ClassCastException.
   */
  @NonNull
  public final HhzImageView ivCover;

  @NonNull
  public final ImageView ivCoverTips;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tipsT;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescD;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvQa;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleD;

  @NonNull
  public final TextView tvstep;

  private AdapterArticlePublishCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull HhzImageView ivCover,
      @NonNull ImageView ivCoverTips, @NonNull LinearLayout llDesc, @NonNull LinearLayout llTitle,
      @NonNull TextView tipsT, @NonNull TextView tvChange, @NonNull TextView tvCover,
      @NonNull TextView tvDefault, @NonNull TextView tvDesc, @NonNull TextView tvDescD,
      @NonNull TextView tvHead, @NonNull TextView tvQa, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleD, @NonNull TextView tvstep) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivCover = ivCover;
    this.ivCoverTips = ivCoverTips;
    this.llDesc = llDesc;
    this.llTitle = llTitle;
    this.tipsT = tipsT;
    this.tvChange = tvChange;
    this.tvCover = tvCover;
    this.tvDefault = tvDefault;
    this.tvDesc = tvDesc;
    this.tvDescD = tvDescD;
    this.tvHead = tvHead;
    this.tvQa = tvQa;
    this.tvTitle = tvTitle;
    this.tvTitleD = tvTitleD;
    this.tvstep = tvstep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArticlePublishCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticlePublishCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters, while the
    // decision to attach stays with the boolean below.
    View root = inflater.inflate(R.layout.adapter_article_publish_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArticlePublishCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails here before any ID
      // is checked.
      ConstraintLayout clHeader = (ConstraintLayout) rootView;

      // Each step first stores the ID in id and then looks it up; the stored value is what the
      // error path reports.
      id = R.id.ivCover;
      HhzImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverTips;
      ImageView ivCoverTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverTips == null) {
        break missingId;
      }

      id = R.id.llDesc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tipsT;
      TextView tipsT = ViewBindings.findChildViewById(rootView, id);
      if (tipsT == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvCover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescD;
      TextView tvDescD = ViewBindings.findChildViewById(rootView, id);
      if (tvDescD == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvQa;
      TextView tvQa = ViewBindings.findChildViewById(rootView, id);
      if (tvQa == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleD;
      TextView tvTitleD = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleD == null) {
        break missingId;
      }

      // tvstep is the last lookup, so reaching the constructor means all fifteen children were
      // found.
      id = R.id.tvstep;
      TextView tvstep = ViewBindings.findChildViewById(rootView, id);
      if (tvstep == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly, since several
      // parameters share the TextView type and a swap would still compile.
      return new AdapterArticlePublishCoverBinding((ConstraintLayout) rootView, clHeader, ivCover,
          ivCoverTips, llDesc, llTitle, tipsT, tvChange, tvCover, tvDefault, tvDesc, tvDescD, tvHead,
          tvQa, tvTitle, tvTitleD, tvstep);
    }
    // Reached only through break. For example, if tvDefault is absent, id was last set to
    // R.id.tvDefault and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
