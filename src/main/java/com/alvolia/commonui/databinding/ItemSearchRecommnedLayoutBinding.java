/*
 * Binds the item_search_recommned_layout layout, a ConstraintLayout root with one TextView,
 * tvSearchHint. inflate creates the views and defers to bind, which checks for tvSearchHint and
 * throws a NullPointerException naming the id if it is not there; otherwise it returns a binding
 * holding the root and that view.
 */
package com.alvolia.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.R;

public final class ItemSearchRecommnedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSearchHint;

  private ItemSearchRecommnedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSearchHint) {
    // Both references are final, so a binding keeps pointing at the same views for its whole life.
    this.rootView = rootView;
    this.tvSearchHint = tvSearchHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommnedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommnedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the explicit addView below is the only way the root joins
    // parent.
    View root = inflater.inflate(R.layout.item_search_recommned_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommnedLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.tvSearchHint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, or ClassCastException follows.
      return new ItemSearchRecommnedLayoutBinding((ConstraintLayout) rootView, tvSearchHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
