/*
 * Binds view_user_lv, a FrameLayout root holding one text view under R.id.tv_lv. inflate builds
 * the tree and passes the root to bind. bind returns a binding, or throws NullPointerException
 * naming tv_lv when that view is missing.
 */
package com.alvolia.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.R;

public final class ViewUserLvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * This is the same object as the root. bind takes it by casting rootView rather than by looking
   * up an ID.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvLv;

  private ViewUserLvBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull TextView tvLv) {
    this.root = root;
    this.container = container;
    this.tvLv = tvLv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewUserLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root. Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_user_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserLvBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its ID below.
    int id;
    missingId: {
      // This runs before id is assigned, so a root that is not a FrameLayout fails here with
      // ClassCastException. The break below can only occur once id holds tv_lv.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_lv;
      TextView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      return new ViewUserLvBinding((FrameLayout) rootView, container, tvLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
