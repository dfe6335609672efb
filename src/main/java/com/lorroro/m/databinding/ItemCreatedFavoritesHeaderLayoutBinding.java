/*
 * Binds a ConstraintLayout header holding a title TextView and two AppCompatImageView children,
 * found by the IDs ivForward1, tvHeadTitle and view. inflate builds it from
 * item_created_favorites_header_layout and hands the root to bind. bind resolves every child
 * before it constructs the binding, so any returned instance has all three fields set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemCreatedFavoritesHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final TextView headTitle;

  /**
   * This field is looked up under the ID view, not under a name that matches the field.
   */
  @NonNull
  public final AppCompatImageView headerImage;

  private ItemCreatedFavoritesHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView forward, @NonNull TextView headTitle,
      @NonNull AppCompatImageView headerImage) {
    this.rootView = rootView;
    this.forward = forward;
    this.headTitle = headTitle;
    this.headerImage = headerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatedFavoritesHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatedFavoritesHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so parent only supplies layout params, then it is
    // attached explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_created_favorites_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatedFavoritesHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order ivForward1, tvHeadTitle, view. The first null result saves its
    // ID and breaks to the throw, so a header missing both tvHeadTitle and view reports only
    // tvHeadTitle.
    missingId: {
      AppCompatImageView forward = ViewBindings.findChildViewById(rootView, R.id.ivForward1);
      if (forward == null) {
        id = R.id.ivForward1;
        break missingId;
      }

      TextView headTitle = ViewBindings.findChildViewById(rootView, R.id.tvHeadTitle);
      if (headTitle == null) {
        id = R.id.tvHeadTitle;
        break missingId;
      }

      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, R.id.view);
      if (headerImage == null) {
        id = R.id.view;
        break missingId;
      }

      return new ItemCreatedFavoritesHeaderLayoutBinding((ConstraintLayout) rootView, forward,
          headTitle, headerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This throw runs only after a break from the block above, with id holding the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
