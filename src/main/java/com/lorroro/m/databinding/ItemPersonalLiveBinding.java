/*
 * Binds the item_personal_live layout: a LinearLayout root with an HhzImageView, five TextViews
 * and one plain View. The inflate overloads create the tree and defer to bind. bind resolves the
 * seven children by id in a fixed order and passes them to the private constructor. A binding can
 * therefore exist only when every child was found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemPersonalLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzImageView ivLive;

  @NonNull
  public final TextView tvLiveDesc;

  @NonNull
  public final TextView tvLiveHot;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final View viewBgHot;

  private ItemPersonalLiveBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivLive,
      @NonNull TextView tvLiveDesc, @NonNull TextView tvLiveHot, @NonNull TextView tvLiveStatus,
      @NonNull TextView tvLiveTime, @NonNull TextView tvLiveTitle, @NonNull View viewBgHot) {
    this.rootView = rootView;
    this.ivLive = ivLive;
    this.tvLiveDesc = tvLiveDesc;
    this.tvLiveHot = tvLiveHot;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTitle = tvLiveTitle;
    this.viewBgHot = viewBgHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the return value the layout's
    // root, which is what bind expects, while still using parent for layout params.
    View root = inflater.inflate(R.layout.item_personal_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A break at any point leaves id naming the child that failed,
    // which the message after the block relies on.
    missingId: {
      id = R.id.ivLive;
      HhzImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.tvLiveDesc;
      TextView tvLiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDesc == null) {
        break missingId;
      }

      id = R.id.tvLiveHot;
      TextView tvLiveHot = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveHot == null) {
        break missingId;
      }

      id = R.id.tvLiveStatus;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvLiveTitle;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.viewBgHot;
      // Typed as plain View, so this check only asks that something with this id exists, whatever
      // its class.
      View viewBgHot = ViewBindings.findChildViewById(rootView, id);
      if (viewBgHot == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type makes this cast throw
      // ClassCastException after all seven lookups have succeeded.
      return new ItemPersonalLiveBinding((LinearLayout) rootView, ivLive, tvLiveDesc, tvLiveHot,
          tvLiveStatus, tvLiveTime, tvLiveTitle, viewBgHot);
    }
    // Because lookups run from ivLive to viewBgHot, a tree lacking both tvLiveHot and tvLiveTitle
    // reports tvLiveHot. The exception is an unchecked NullPointerException carrying the full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
