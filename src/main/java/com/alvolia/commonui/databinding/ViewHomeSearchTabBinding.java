/*
 * Binds view_home_search_tab, whose BLConstraintLayout root holds a search icon and a TextBanner.
 * inflate creates the tree and passes its root to bind. bind resolves the two children by ID and
 * returns a binding, or throws naming the first missing ID.
 */
package com.alvolia.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.R;
import com.lorroro.lib.widget.textbanner.TextBanner;
import com.noober.background.view.BLConstraintLayout;

public final class ViewHomeSearchTabBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout root;

  @NonNull
  public final ImageView ivSearch;

  /**
   * This is the same object as the root. bind casts rootView itself rather than looking up a
   * child, so container and getRoot() return one instance.
   */
  @NonNull
  public final BLConstraintLayout container;

  @NonNull
  public final TextBanner textBanner;

  private ViewHomeSearchTabBinding(@NonNull BLConstraintLayout root, @NonNull ImageView ivSearch,
      @NonNull BLConstraintLayout container, @NonNull TextBanner textBanner) {
    this.root = root;
    this.ivSearch = ivSearch;
    this.container = container;
    this.textBanner = textBanner;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewHomeSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, so bind receives it. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_home_search_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSearchTabBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its ID below.
    int id;
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // This cast runs after the ivSearch lookup, so a missing ivSearch is reported before a wrong
      // root type. Otherwise, a root that is not a BLConstraintLayout throws ClassCastException
      // here.
      BLConstraintLayout container = (BLConstraintLayout) rootView;

      id = R.id.textBanner;
      TextBanner textBanner = ViewBindings.findChildViewById(rootView, id);
      if (textBanner == null) {
        break missingId;
      }

      return new ViewHomeSearchTabBinding((BLConstraintLayout) rootView, ivSearch, container, textBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
