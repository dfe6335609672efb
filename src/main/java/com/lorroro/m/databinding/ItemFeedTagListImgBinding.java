/*
 * Binds the item_feed_tag_list_img layout, whose ConstraintLayout root holds two HhzImageViews, a
 * shadow image, a user RelativeLayout and three TextViews. inflate creates the view tree and hands
 * it to bind. bind resolves the seven children in a fixed order and throws a NullPointerException
 * with the resource name of the first missing ID; otherwise it hands them all to the private
 * constructor. The fields are final and set once, so a binding always reflects the tree it was
 * built from.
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
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLImageView;

public final class ItemFeedTagListImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, exposed publicly as a ConstraintLayout; it is not a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final HhzImageView avatar;

  @NonNull
  public final HhzImageView background;

  @NonNull
  public final BLImageView shadow;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  private ItemFeedTagListImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull HhzImageView avatar,
      @NonNull HhzImageView background, @NonNull BLImageView shadow,
      @NonNull RelativeLayout userLayout, @NonNull TextView checkText, @NonNull TextView descText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.avatar = avatar;
    this.background = background;
    this.shadow = shadow;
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
  public static ItemFeedTagListImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTagListImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with the parent's
    // layout params type, while the add waits for the check below.
    View root = inflater.inflate(R.layout.item_feed_tag_list_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTagListImgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The root itself is cast rather than looked up, so bind requires a ConstraintLayout and
      // throws ClassCastException for any other root view type.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      HhzImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      HhzImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      BLImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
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

      return new ItemFeedTagListImgBinding((ConstraintLayout) rootView, clRoot, avatar, background,
          shadow, userLayout, checkText, descText, nameText);
    }
    // getResourceName turns the int ID into its package:type/name form so the message shows which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
