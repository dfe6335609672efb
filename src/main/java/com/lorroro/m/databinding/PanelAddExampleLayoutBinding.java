/*
 * Binds panel_add_example_layout, a ConstraintLayout root holding one HhzRecyclerView under the id
 * rl_example. inflate builds the tree and passes it to bind. bind returns a binding only when that
 * child is found and otherwise throws NullPointerException naming the id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class PanelAddExampleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final HhzRecyclerView rlExample;

  private PanelAddExampleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzRecyclerView rlExample) {
    this.root = rootView;
    this.rlExample = rlExample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelAddExampleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelAddExampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is what bind receives; attachToParent
    // true adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_add_example_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelAddExampleLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With a single lookup, the only id the message can name is rl_example.
    missingId: {
      id = R.id.rl_example;
      HhzRecyclerView rlExample = ViewBindings.findChildViewById(rootView, id);
      if (rlExample == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a non-ConstraintLayout root fails with
      // ClassCastException rather than the missing-view message.
      return new PanelAddExampleLayoutBinding((ConstraintLayout) rootView, rlExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
