/*
 * Holds the root LinearLayout of the item_feed_mock_new layout and nine child views: an
 * InterRactiveOperation, an HhzImageView, a FeedLableView, a RelativeLayout, a FrameLayout, a
 * plain View, two TextViews and a FeedUserInfoView. Callers inflate the layout through inflate or
 * pass an existing root to bind. bind checks all nine ids in a fixed order and either returns a
 * fully populated instance or throws naming the first id it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.FeedLableView;
import com.lorroro.m.R;
import com.lorroro.m.widget.FeedUserInfoView;
import com.lorroro.m.widget.InterRactiveOperation;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFeedMockNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InterRactiveOperation irOperation;

  @NonNull
  public final HhzImageView ivPhoto;

  @NonNull
  public final FeedLableView rlFeedLable;

  @NonNull
  public final RelativeLayout rlLink;

  @NonNull
  public final FrameLayout rlVideo;

  /**
   * Typed as plain View, so TextView methods are not available through this field.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvPhotoDescribe;

  @NonNull
  public final FeedUserInfoView userView;

  private ItemFeedMockNewBinding(@NonNull LinearLayout rootView,
      @NonNull InterRactiveOperation irOperation, @NonNull HhzImageView ivPhoto,
      @NonNull FeedLableView rlFeedLable, @NonNull RelativeLayout rlLink,
      @NonNull FrameLayout rlVideo, @NonNull View tvLine, @NonNull TextView tvLink,
      @NonNull TextView tvPhotoDescribe, @NonNull FeedUserInfoView userView) {
    this.rootView = rootView;
    this.irOperation = irOperation;
    this.ivPhoto = ivPhoto;
    this.rlFeedLable = rlFeedLable;
    this.rlLink = rlLink;
    this.rlVideo = rlVideo;
    this.tvLine = tvLine;
    this.tvLink = tvLink;
    this.tvPhotoDescribe = tvPhotoDescribe;
    this.userView = userView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedMockNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedMockNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is this layout's root, not parent. Attaching, if asked
    // for, is done next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_feed_mock_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedMockNewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Several field names differ from their ids, for example ivPhoto comes from R.id.iv_photo and
    // userView from R.id.user_view. Renaming an id in the layout means changing the matching R.id
    // reference here.
    missingId: {
      id = R.id.irOperation;
      InterRactiveOperation irOperation = ViewBindings.findChildViewById(rootView, id);
      if (irOperation == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rlFeedLable;
      FeedLableView rlFeedLable = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedLable == null) {
        break missingId;
      }

      id = R.id.rl_link;
      RelativeLayout rlLink = ViewBindings.findChildViewById(rootView, id);
      if (rlLink == null) {
        break missingId;
      }

      id = R.id.rl_video;
      FrameLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      // Looked up as View, so any view type carrying tv_line passes this check.
      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_photo_describe;
      TextView tvPhotoDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDescribe == null) {
        break missingId;
      }

      id = R.id.user_view;
      FeedUserInfoView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemFeedMockNewBinding((LinearLayout) rootView, irOperation, ivPhoto, rlFeedLable,
          rlLink, rlVideo, tvLine, tvLink, tvPhotoDescribe, userView);
    }
    // With several children missing, id is the first failure in the order above, for example
    // R.id.rl_link if the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
