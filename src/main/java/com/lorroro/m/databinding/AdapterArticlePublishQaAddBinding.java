/*
 * Binds the adapter_article_publish_qa_add layout, exposing its ConstraintLayout root and one
 * required TextView, tvAdd. inflate builds the tree and hands it to bind, which fails with a
 * NullPointerException naming tvAdd if that view is absent.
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
public final class AdapterArticlePublishQaAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAdd;

  private AdapterArticlePublishQaAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArticlePublishQaAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a standalone root with no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticlePublishQaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_article_publish_qa_add, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArticlePublishQaAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the missing-ID path can only ever report tvAdd.
      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The root is cast only after tvAdd is found; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new AdapterArticlePublishQaAddBinding((ConstraintLayout) rootView, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
