/*
 * Maps the adapter_content_wiki layout, a RelativeLayout with ivDelete, ivWiki, tvPrice and
 * tvTitle, onto final fields. Both inflate overloads funnel into bind. bind checks the four ids in
 * the order delete, wiki, price, title and builds the holder only when all exist. The first
 * missing one stops the search, and its name is thrown in a NullPointerException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterContentWikiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final HhzImageView ivWiki;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private AdapterContentWikiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull HhzImageView ivWiki, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivWiki = ivWiki;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContentWikiBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no container is known; the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContentWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the addView below handles it, so bind
    // always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.adapter_content_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContentWikiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_wiki;
      HhzImageView ivWiki = ViewBindings.findChildViewById(rootView, id);
      if (ivWiki == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout is the last check; a root of another type throws
      // ClassCastException even when all four children were found.
      return new AdapterContentWikiBinding((RelativeLayout) rootView, ivDelete, ivWiki, tvPrice,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
