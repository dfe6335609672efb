/*
 * Binds the item_feed_tag_list_video layout: a ConstraintLayout root with an avatar image, a
 * shadow image, a FeedTagVideoPlayer, a user RelativeLayout and three TextViews. inflate builds
 * the tree, and bind resolves each child by ID in a fixed order. It then either passes all of them
 * to the private constructor or throws a NullPointerException naming the first missing ID. Unlike
 * ItemFeedTagListImgBinding it looks up no R.id.iv_bg image, so it has one view fewer than that
 * item.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.homepage.home.tag.FeedTagVideoPlayer;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLImageView;

public final class ItemFeedTagListVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView, cast once at the start of bind.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final HhzImageView avatar;

  @NonNull
  public final BLImageView shadow;

  /**
   * Found under R.id.player. bind types the lookup as FeedTagVideoPlayer, so a view of another
   * type under that ID fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final FeedTagVideoPlayer videoPlayer;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  private ItemFeedTagListVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull HhzImageView avatar, @NonNull BLImageView shadow,
      @NonNull FeedTagVideoPlayer videoPlayer, @NonNull RelativeLayout userLayout,
      @NonNull TextView checkText, @NonNull TextView descText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.avatar = avatar;
    this.shadow = shadow;
    this.videoPlayer = videoPlayer;
    this.userLayout = userLayout;
    this.checkText = checkText;
    this.descText = descText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTagListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTagListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand. bind therefore always receives the
    // layout's own root, not the parent the inflater returns when attaching.
    View root = inflater.inflate(R.layout.item_feed_tag_list_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTagListVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // When a check fails here, id still holds this view's ID at the break, and that is what the
      // message below reports, so the assignment must come before each lookup.
      id = R.id.iv_avatar;
      HhzImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      BLImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.player;
      FeedTagVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemFeedTagListVideoBinding((ConstraintLayout) rootView, clRoot, avatar, shadow,
          videoPlayer, userLayout, checkText, descText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
