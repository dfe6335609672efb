/*
 * Binds the adapter_article_publish_bottom layout, whose ConstraintLayout root is returned by
 * getRoot() and also exposed as clHeader, together with two required child TextViews. inflate
 * builds the tree and passes the root to bind. bind casts the root first, then looks up tvAdd and
 * then tvSort, and fails on the first one that is absent.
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
public final class AdapterArticlePublishBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvSort;

  private AdapterArticlePublishBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull TextView tvAdd, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.tvAdd = tvAdd;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArticlePublishBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticlePublishBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_article_publish_bottom, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArticlePublishBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clHeader is the root itself rather than a child lookup, so it can never be missing; a root
      // that is not a ConstraintLayout throws ClassCastException before any ID is checked.
      ConstraintLayout clHeader = (ConstraintLayout) rootView;

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // This lookup comes after tvAdd, so if both views are missing the exception names tvAdd,
      // because the block exits on the first null.
      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new AdapterArticlePublishBottomBinding((ConstraintLayout) rootView, clHeader, tvAdd,
          tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
