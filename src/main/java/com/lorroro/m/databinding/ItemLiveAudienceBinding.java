/*
 * Gives typed access to the one user image inside the item_live_audience layout. inflate creates
 * the layout and passes its root to bind. bind returns an instance only when the ivUser child
 * exists, and otherwise throws with that id's resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemLiveAudienceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Bound from the view with id ivUser.
   */
  @NonNull
  public final HhzImageView userImage;

  private ItemLiveAudienceBinding(@NonNull FrameLayout rootView, @NonNull HhzImageView ivUser) {
    this.root = rootView;
    this.userImage = ivUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLiveAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_live_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAudienceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivUser;
      HhzImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, otherwise it throws ClassCastException.
      return new ItemLiveAudienceBinding((FrameLayout) rootView, ivUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
