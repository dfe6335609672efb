/*
 * Binds the views of the activity_image_browser_middle layout to typed final fields. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up ten required
 * descendants by id in a fixed order and hands them, with the root, to the private constructor. If
 * any lookup comes back null, bind throws a NullPointerException naming that id instead of
 * returning, so a returned binding has every field set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.m.R;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.piclooker.ui.LargeImageViewRecycleView;

public final class ActivityImageBrowserMiddleBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView guideAnimation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AvatarWithIconView ivIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final LargeImageViewRecycleView rvPhotos;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final UserNameTextView tvName;

  private ActivityImageBrowserMiddleBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView guideAnimation, @NonNull ImageView ivBack,
      @NonNull AvatarWithIconView ivIcon, @NonNull ImageView ivRight, @NonNull ImageView ivTag,
      @NonNull RelativeLayout rlGuide, @NonNull RelativeLayout rlTitleBar,
      @NonNull LargeImageViewRecycleView rvPhotos, @NonNull TextView tvJoin,
      @NonNull UserNameTextView tvName) {
    this.rootView = rootView;
    this.guideAnimation = guideAnimation;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.ivTag = ivTag;
    this.rlGuide = rlGuide;
    this.rlTitleBar = rlTitleBar;
    this.rvPhotos = rvPhotos;
    this.tvJoin = tvJoin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityImageBrowserMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBrowserMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent still supplies the root's layout
    // parameters, and attaching is left to addView below. Passing true with a null parent calls
    // addView on null.
    View root = inflater.inflate(R.layout.activity_image_browser_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view exception leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityImageBrowserMiddleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the remaining lookups and the
    // return and landing on the throw below.
    missingId: {
      id = R.id.guideAnimation;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // another class fails with ClassCastException, not the missing-view error.
      LottieAnimationView guideAnimation = ViewBindings.findChildViewById(rootView, id);
      if (guideAnimation == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AvatarWithIconView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.rl_guide;
      RelativeLayout rlGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      LargeImageViewRecycleView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      UserNameTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException even after every lookup succeeded.
      return new ActivityImageBrowserMiddleBinding((RelativeLayout) rootView, guideAnimation,
          ivBack, ivIcon, ivRight, ivTag, rlGuide, rlTitleBar, rvPhotos, tvJoin, tvName);
    }
    // id still holds the lookup that failed; e.g. if iv_tag is absent after the first four were
    // found, the message ends with a name of the form package:id/iv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
