/*
 * Binds the item_fragment_circle_details_hashtag layout, a ConstraintLayout with the HhzImageView
 * iv_hashtag and three TextViews: tv_desc, tv_prize and tv_title. inflate turns the layout into
 * views and passes the root to bind. bind checks the four children in that order and builds the
 * binding only when all are present. Beyond getRoot, the binding adds no behaviour to its final
 * references.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFragmentCircleDetailsHashtagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final HhzImageView ivHashtag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvTitle;

  private ItemFragmentCircleDetailsHashtagBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView ivHashtag, @NonNull TextView tvDesc, @NonNull TextView tvPrize,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivHashtag = ivHashtag;
    this.tvDesc = tvDesc;
    this.tvPrize = tvPrize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFragmentCircleDetailsHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentCircleDetailsHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, because the addView below does that step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_circle_details_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentCircleDetailsHashtagBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_hashtag;
      // The generic lookup is cast to the variable's type, so a view of another class under this
      // ID fails with ClassCastException rather than returning null.
      HhzImageView ivHashtag = ViewBindings.findChildViewById(rootView, id);
      if (ivHashtag == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFragmentCircleDetailsHashtagBinding((ConstraintLayout) rootView, ivHashtag,
          tvDesc, tvPrize, tvTitle);
    }
    // Runs only after a break; e.g. a null tv_prize lookup ends here with id equal to
    // R.id.tv_prize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
