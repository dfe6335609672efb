/*
 * Inflates or wraps the recommended-words item layout and looks up its one required child,
 * wordsContainer, keeping it in a final field. Every inflate goes through bind, which throws when
 * that child is absent, so a finished binding never holds a null view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorroro.m.R;

/**
 * Holds the views of R.layout.item_waterfall_recommend_word_layout that its view holder reaches, looked up once in bind.
 */
public final class ItemWaterfallRecommendWordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout wordsContainer;

  private ItemWaterfallRecommendWordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wordsContainer) {
    this.rootView = rootView;
    this.wordsContainer = wordsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterfallRecommendWordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no LayoutParams to give the root, so the container that
    // later adds the view decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterfallRecommendWordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's LayoutParams from that
    // parent while leaving the adding to the lines below, so bind always gets the layout's own
    // root; inflating with true would have returned the parent instead.
    View root = inflater.inflate(R.layout.item_waterfall_recommend_word_layout, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterfallRecommendWordLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wordsContainer;
      LinearLayout wordsContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordsContainer == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other view given to bind fails here with
      // ClassCastException.
      return new ItemWaterfallRecommendWordLayoutBinding((LinearLayout) rootView, wordsContainer);
    }
    // Turns the id of the child that was not found into its resource name, in the form
    // package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
