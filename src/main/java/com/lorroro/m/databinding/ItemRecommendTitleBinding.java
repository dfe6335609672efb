/*
 * Binds a list-item layout with a ConstraintLayout root and one required TextView,
 * tvRecommendTitle. inflate inflates the layout and hands the view to bind. bind looks up the
 * child and either returns a binding or throws a NullPointerException whose message carries the
 * missing view's resource name.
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

public final class ItemRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, so it is always a separate view from rootView.
   */
  @NonNull
  public final TextView tvRecommendTitle;

  private ItemRecommendTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is a separate step, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvRecommendTitle;
      // A null lookup result breaks out with id set to R.id.tvRecommendTitle, which the code after
      // the block reports.
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // Casts the root only on success, so a non-ConstraintLayout root with the child present
      // throws ClassCastException.
      return new ItemRecommendTitleBinding((ConstraintLayout) rootView, tvRecommendTitle);
    }
    // getResourceName gives the full name, for example package:id/tvRecommendTitle, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
