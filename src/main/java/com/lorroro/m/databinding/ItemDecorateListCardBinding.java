/*
 * Binds a LinearLayout list card with three HhzImageViews, four TextViews and an inner
 * RelativeLayout. inflate builds it from item_decorate_list_card and passes the root to bind. bind
 * resolves the children by ID in field order and reuses the root itself as itemLayout. A
 * NullPointerException names the first ID not found, so a returned binding always has all nine
 * view fields set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDecorateListCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzImageView avatar;

  @NonNull
  public final HhzImageView card;

  /**
   * This is the same object as rootView; bind takes it from the cast root rather than looking it
   * up by ID.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final RelativeLayout itemRow;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  /**
   * This field is looked up under the ID view.
   */
  @NonNull
  public final HhzImageView cover;

  private ItemDecorateListCardBinding(@NonNull LinearLayout rootView,
      @NonNull HhzImageView avatar, @NonNull HhzImageView card,
      @NonNull LinearLayout itemLayout, @NonNull RelativeLayout itemRow,
      @NonNull TextView action, @NonNull TextView desc, @NonNull TextView name,
      @NonNull TextView title, @NonNull HhzImageView cover) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.card = card;
    this.itemLayout = itemLayout;
    this.itemRow = itemRow;
    this.action = action;
    this.desc = desc;
    this.name = name;
    this.title = title;
    this.cover = cover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorateListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorateListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so parent supplies layout params; the explicit
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_decorate_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorateListCardBinding bind(@NonNull View rootView) {
    int id;
    // The seven ID lookups run in field order. The first that returns null stores its ID and
    // leaves the block, so with both iv_card and tv_title absent only iv_card is reported.
    missingId: {
      HhzImageView avatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (avatar == null) {
        id = R.id.iv_avatar;
        break missingId;
      }

      HhzImageView card = ViewBindings.findChildViewById(rootView, R.id.iv_card);
      if (card == null) {
        id = R.id.iv_card;
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot reach the missing-ID path. A root that is not a
      // LinearLayout throws ClassCastException here, after the avatar and card lookups have
      // already run.
      LinearLayout itemLayout = (LinearLayout) rootView;

      RelativeLayout itemRow = ViewBindings.findChildViewById(rootView, R.id.rl_item);
      if (itemRow == null) {
        id = R.id.rl_item;
        break missingId;
      }

      TextView action = ViewBindings.findChildViewById(rootView, R.id.tv_action);
      if (action == null) {
        id = R.id.tv_action;
        break missingId;
      }

      TextView desc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (desc == null) {
        id = R.id.tv_desc;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (name == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (title == null) {
        id = R.id.tv_title;
        break missingId;
      }

      HhzImageView cover = ViewBindings.findChildViewById(rootView, R.id.view);
      if (cover == null) {
        id = R.id.view;
        break missingId;
      }

      // All lookups succeeded; rootView and itemLayout are passed the same object.
      return new ItemDecorateListCardBinding((LinearLayout) rootView, avatar, card, itemLayout,
          itemRow, action, desc, name, title, cover);
    }
    // This runs only after a break, with id set to the first missing view, and turns it into its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
