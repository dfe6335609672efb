/*
 * Binds the original-statement layout to its LinearLayout root, which also serves as llMain, and
 * to a ScrollView child. bind reuses the root for llMain and looks up only scroll_view. When
 * scroll_view is absent, it throws a NullPointerException that names that ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentOriginalStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Refers to the same view as root, so changes to llMain also affect getRoot().
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ScrollView scrollView;

  private FragmentOriginalStatementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull ScrollView scrollView) {
    this.root = rootView;
    this.llMain = llMain;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOriginalStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOriginalStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_original_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOriginalStatementBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // This is a cast, not a lookup, so it cannot trigger the missing-ID path. It fails only with
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentOriginalStatementBinding((LinearLayout) rootView, llMain, scrollView);
    }
    // The only way to reach this point is a missing scroll_view, so id always holds that ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
