/*
 * Gives typed access to a learning section layout: a ConstraintLayout root holding a
 * BetterRecyclerView list, a "more" TextView and a title TextView. Both inflate overloads end in
 * bind, which resolves the three children by ID once; callers then work through the public fields.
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
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class ItemDesignerLearningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BetterRecyclerView rvDesignerLearning;

  @NonNull
  public final TextView tvDesignerLearningMore;

  @NonNull
  public final TextView tvDesignerLearningTitle;

  private ItemDesignerLearningBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetterRecyclerView rvDesignerLearning, @NonNull TextView tvDesignerLearningMore,
      @NonNull TextView tvDesignerLearningTitle) {
    this.root = rootView;
    this.rvDesignerLearning = rvDesignerLearning;
    this.tvDesignerLearningMore = tvDesignerLearningMore;
    this.tvDesignerLearningTitle = tvDesignerLearningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDesignerLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the later addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_designer_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignerLearningBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    // Lookups run list, then more, then title, and the first missing one stops the block: with the
    // list and the title both absent, the message names rvDesignerLearning only.
    missingId: {
      // These IDs are camelCase, unlike the snake_case IDs in the other bindings here, so the
      // layout must declare exactly these names.
      id = R.id.rvDesignerLearning;
      BetterRecyclerView rvDesignerLearning = ViewBindings.findChildViewById(rootView, id);
      if (rvDesignerLearning == null) {
        break missingId;
      }

      id = R.id.tvDesignerLearningMore;
      TextView tvDesignerLearningMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignerLearningMore == null) {
        break missingId;
      }

      id = R.id.tvDesignerLearningTitle;
      TextView tvDesignerLearningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignerLearningTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown after
      // all three lookups have succeeded.
      return new ItemDesignerLearningBinding((ConstraintLayout) rootView, rvDesignerLearning,
          tvDesignerLearningMore, tvDesignerLearningTitle);
    }
    // getResourceName expands the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
