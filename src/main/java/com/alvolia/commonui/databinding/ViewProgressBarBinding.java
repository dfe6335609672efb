/*
 * Binds view_progress_bar, a BLConstraintLayout root with one BLTextView found under
 * R.id.tv_progress. inflate builds the tree and hands the root to bind. bind returns a binding, or
 * throws NullPointerException naming tv_progress when that view is absent.
 */
package com.alvolia.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class ViewProgressBarBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout root;

  /**
   * This is the same instance as the root. bind takes it by casting rootView, not through an ID
   * lookup.
   */
  @NonNull
  public final BLConstraintLayout container;

  @NonNull
  public final BLTextView tvProgress;

  private ViewProgressBarBinding(@NonNull BLConstraintLayout root,
      @NonNull BLConstraintLayout container, @NonNull BLTextView tvProgress) {
    this.root = root;
    this.container = container;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its ID below.
    int id;
    missingId: {
      // The cast runs before any lookup and before id is assigned, so a wrong root type throws
      // ClassCastException here. The break path below is reached only after id holds tv_progress.
      BLConstraintLayout container = (BLConstraintLayout) rootView;

      id = R.id.tv_progress;
      BLTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ViewProgressBarBinding((BLConstraintLayout) rootView, container, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
