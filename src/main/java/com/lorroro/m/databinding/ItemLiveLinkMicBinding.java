/*
 * Holds typed references to the views of the item_live_link_mic layout, whose root is a
 * MaterialCardView holding a close icon and an HHzLiveVideoView. Inflation goes through bind,
 * which looks up the two children by id and then uses the root itself for linkMicCard.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorroro.m.R;
import com.lorroro.m.ui.live.view.HHzLiveVideoView;

public final class ItemLiveLinkMicBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final HHzLiveVideoView linkView;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final MaterialCardView linkMicCard;

  private ItemLiveLinkMicBinding(@NonNull MaterialCardView rootView, @NonNull ImageView closeIcon,
      @NonNull HHzLiveVideoView linkView, @NonNull MaterialCardView linkMicCard) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.linkView = linkView;
    this.linkMicCard = linkMicCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveLinkMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveLinkMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_live_link_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveLinkMicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup so that after a break it names the missing view;
      // ivClose is checked first, so if both views are absent, ivClose is reported.
      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.linkView;
      HHzLiveVideoView linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a root of the
      // wrong type throws ClassCastException.
      MaterialCardView linkMicCard = (MaterialCardView) rootView;

      return new ItemLiveLinkMicBinding((MaterialCardView) rootView, closeIcon, linkView,
          linkMicCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
