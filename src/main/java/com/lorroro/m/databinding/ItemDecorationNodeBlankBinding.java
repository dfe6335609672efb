/*
 * Wraps the item_decoration_node_blank layout, whose LinearLayout root contains a single
 * BetterRecyclerView. inflate creates the view tree and passes it to bind, which looks up that one
 * child and either builds the binding or throws a NullPointerException naming it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class ItemDecorationNodeBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BetterRecyclerView articleRecycleView;

  private ItemDecorationNodeBlankBinding(@NonNull LinearLayout rootView,
      @NonNull BetterRecyclerView articleRecycleView) {
    this.rootView = rootView;
    this.articleRecycleView = articleRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationNodeBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationNodeBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a given parent only supplies layout parameters; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.item_decoration_node_blank, parent, false);
    // A null parent combined with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationNodeBlankBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing view can be reported.
    String missingId;
    // With one lookup, this block either reaches the return or breaks to the throw with missingId
    // set to articleRecycleView.
    missingId: {
      missingId = "articleRecycleView";
      BetterRecyclerView articleRecycleView = rootView.findViewById(R.id.articleRecycleView);
      if (articleRecycleView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; another type fails
      // with ClassCastException.
      return new ItemDecorationNodeBlankBinding((LinearLayout) rootView, articleRecycleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
