/*
 * View binding for the common_load_more layout: it inflates the layout, finds its four child views
 * by id and keeps typed references to them next to the root FrameLayout. Both inflate overloads
 * end in bind(), which either returns a complete binding or throws when a required child is
 * absent. Callers read the public fields directly once a binding exists.
 */
package com.lorroro.adapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.adapter.R;

public final class CommonLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadMoreContainer;

  @NonNull
  public final ImageView loadMoreNoMore;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final TextView loadMoreText;

  private CommonLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadMoreContainer, @NonNull ImageView loadMoreNoMore,
      @NonNull ProgressBar loadMoreProgress, @NonNull TextView loadMoreText) {
    this.rootView = rootView;
    this.loadMoreContainer = loadMoreContainer;
    this.loadMoreNoMore = loadMoreNoMore;
    this.loadMoreProgress = loadMoreProgress;
    this.loadMoreText = loadMoreText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so no parent layout params are applied to the root.
   */
  @NonNull
  public static CommonLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false so the root view itself is returned;
    // attaching happens afterwards through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadMoreBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view
    int id;
    missingId: {
      // The lookups run in a fixed order and id is updated before each one; for example, if the
      // container and no-more views exist but the progress bar does not, id holds
      // load_more_progress when the break happens.
      id = R.id.load_more_container;
      FrameLayout loadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.load_more_no_more;
      ImageView loadMoreNoMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreNoMore == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.load_more_text;
      TextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind() needs a root of that type; any other root type
      // fails here with ClassCastException.
      return new CommonLoadMoreBinding((FrameLayout) rootView, loadMoreContainer, loadMoreNoMore,
          loadMoreProgress, loadMoreText);
    }
    // Reached only after a break; the numeric id is turned into its resource name so the exception
    // message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
