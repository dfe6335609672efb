/*
 * Binds the show-article item layout: a FrameLayout root holding one required TextView. inflate
 * builds the view tree and hands it to bind, which either returns a binding with tvArticleShow set
 * or throws.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDesignerShowArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView tvArticleShow;

  private ItemDesignerShowArticleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvArticleShow) {
    this.root = rootView;
    this.tvArticleShow = tvArticleShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDesignerShowArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerShowArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is not attached yet. The flag decides
    // whether addView runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_designer_show_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignerShowArticleBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is checked. If tvArticleShow is absent, id still holds R.id.tvArticleShow,
    // and the exception names it.
    missingId: {
      id = R.id.tvArticleShow;
      TextView tvArticleShow = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleShow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. A root of another type fails with
      // ClassCastException rather than the missing-view exception.
      return new ItemDesignerShowArticleBinding((FrameLayout) rootView, tvArticleShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
