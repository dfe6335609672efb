/*
 * Binds the no_data_layout layout, a NestedScrollView root holding a plain View, an ImageView and
 * four TextViews. inflate creates the tree and passes it to bind, which checks the six children in
 * turn. It either returns a binding that holds all of them or throws naming the first missing id.
 * The root itself is also exposed through the no_data_layout field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class NoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field is typed only as View, so any widget type that carries the center id satisfies the
   * lookup.
   */
  @NonNull
  public final View center;

  @NonNull
  public final ImageView iv_icon_user;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child.
   */
  @NonNull
  public final NestedScrollView no_data_layout;

  @NonNull
  public final TextView tv_action;

  @NonNull
  public final TextView tv_descrip;

  @NonNull
  public final TextView tv_descrip_info;

  @NonNull
  public final TextView tv_detect;

  private NoDataLayoutBinding(@NonNull NestedScrollView rootView, @NonNull View center,
      @NonNull ImageView ivIconUser, @NonNull NestedScrollView noData,
      @NonNull TextView tvAction, @NonNull TextView tvDescrip, @NonNull TextView tvDescripInfo,
      @NonNull TextView tvDetect) {
    this.rootView = rootView;
    this.center = center;
    this.iv_icon_user = ivIconUser;
    this.no_data_layout = noData;
    this.tv_action = tvAction;
    this.tv_descrip = tvDescrip;
    this.tv_descrip_info = tvDescripInfo;
    this.tv_detect = tvDetect;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while attachToRoot
    // false leaves attaching to the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.iv_icon_user;
      ImageView iv_icon_user = ViewBindings.findChildViewById(rootView, id);
      if (iv_icon_user == null) {
        break missingId;
      }

      // The root is cast without an id lookup and without changing id, so if a later TextView is
      // missing, the exception still names that TextView. A root that is not a NestedScrollView
      // throws ClassCastException here.
      NestedScrollView no_data_layout = (NestedScrollView) rootView;

      id = R.id.tv_action;
      TextView tv_action = ViewBindings.findChildViewById(rootView, id);
      if (tv_action == null) {
        break missingId;
      }

      id = R.id.tv_descrip;
      TextView tv_descrip = ViewBindings.findChildViewById(rootView, id);
      if (tv_descrip == null) {
        break missingId;
      }

      id = R.id.tv_descrip_info;
      TextView tv_descrip_info = ViewBindings.findChildViewById(rootView, id);
      if (tv_descrip_info == null) {
        break missingId;
      }

      id = R.id.tv_detect;
      TextView tv_detect = ViewBindings.findChildViewById(rootView, id);
      if (tv_detect == null) {
        break missingId;
      }

      return new NoDataLayoutBinding((NestedScrollView) rootView, center, iv_icon_user,
          no_data_layout, tv_action, tv_descrip, tv_descrip_info, tv_detect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
