/*
 * Binds the adapter_article_publish_head layout: the ConstraintLayout root is also exposed as
 * clHeader, and five required TextViews are looked up beneath it by ID. inflate produces the tree
 * and delegates to bind. bind checks tips, tvDesc, tvHead, tvTitle and tvstep in that order and
 * throws on the first one missing, naming its resource.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

/**
 * A view binding for an XML layout file, providing direct access to the
 * views with IDs and to the non-null root view via {@link #getRoot()}.
 */
public final class AdapterArticlePublishHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvstep;

  /**
   * Private, so that instances come only from bind, which passes a non-null view for every
   * argument.
   */
  private AdapterArticlePublishHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull TextView tips, @NonNull TextView tvDesc,
      @NonNull TextView tvHead, @NonNull TextView tvTitle, @NonNull TextView tvstep) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.tips = tips;
    this.tvDesc = tvDesc;
    this.tvHead = tvHead;
    this.tvTitle = tvTitle;
    this.tvstep = tvstep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArticlePublishHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticlePublishHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens once, below, and only when asked;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_article_publish_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArticlePublishHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clHeader and rootView are the same object, so changes made through either field affect the
      // one root view.
      ConstraintLayout clHeader = (ConstraintLayout) rootView;

      // Lookups go through findChildViewById, which searches below the root rather than matching
      // the root itself.
      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvstep;
      TextView tvstep = ViewBindings.findChildViewById(rootView, id);
      if (tvstep == null) {
        break missingId;
      }

      return new AdapterArticlePublishHeadBinding((ConstraintLayout) rootView, clHeader, tips, tvDesc,
          tvHead, tvTitle, tvstep);
    }
    // For example, a layout that lacks tvHead leaves id at R.id.tvHead once tips and tvDesc have
    // been found, so the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
