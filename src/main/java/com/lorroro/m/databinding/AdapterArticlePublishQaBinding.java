/*
 * Binds the adapter_article_publish_qa layout. Unlike a clHeader taken from the root, clbase here
 * is a separate ConstraintLayout found by ID below the root. inflate builds the tree and passes
 * its root to bind. bind looks up clbase, iv, tvDesc, tvTitle and tvTitleNull in that order and
 * throws on the first one that is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class AdapterArticlePublishQaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant of rootView rather than the root itself, so the two fields refer to different
   * views.
   */
  @NonNull
  public final ConstraintLayout clbase;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNull;

  private AdapterArticlePublishQaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clbase, @NonNull ImageView iv, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleNull) {
    this.rootView = rootView;
    this.clbase = clbase;
    this.iv = iv;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTitleNull = tvTitleNull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArticlePublishQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticlePublishQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_article_publish_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArticlePublishQaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clbase is looked up first, so a layout missing both clbase and iv reports clbase.
      id = R.id.clbase;
      ConstraintLayout clbase = ViewBindings.findChildViewById(rootView, id);
      if (clbase == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleNull;
      TextView tvTitleNull = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNull == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed; a root of another type then
      // fails with ClassCastException.
      return new AdapterArticlePublishQaBinding((ConstraintLayout) rootView, clbase, iv, tvDesc,
          tvTitle, tvTitleNull);
    }
    // Converts the stored numeric ID to its full resource name for the message, for example the
    // name of tvTitleNull when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
