/*
 * Binds the item_circle_top_rv layout, whose root is a ConstraintLayout, and exposes that root and
 * four views under it through final, non-null fields. The inflate overloads build the tree and
 * pass it to bind. bind takes the root as the container, then looks up iv_photo, ll_des_container,
 * tv_des and tv_title in that order. It throws with the first missing view's resource name;
 * otherwise it calls the private constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.textview.TextViewWrapper;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemCircleTopRvBinding implements ViewBinding {
  /**
   * getRoot returns this field as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the root itself for both, so changes through
   * either field affect the one view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final HhzImageView ivPhoto;

  @NonNull
  public final LinearLayout llDesContainer;

  @NonNull
  public final TextViewWrapper tvDes;

  @NonNull
  public final TextViewWrapper tvTitle;

  private ItemCircleTopRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull HhzImageView ivPhoto,
      @NonNull LinearLayout llDesContainer, @NonNull TextViewWrapper tvDes,
      @NonNull TextViewWrapper tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivPhoto = ivPhoto;
    this.llDesContainer = llDesContainer;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleTopRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemCircleTopRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the item root and bind searches the right tree.
    View root = inflater.inflate(R.layout.item_circle_top_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleTopRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, taken by cast rather than searched for. This cast runs
      // before any lookup, so a root of another type fails here with a ClassCastException first.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Each lookup sets id first, so a break leaves id naming the view that was not found.
      id = R.id.iv_photo;
      HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_des_container;
      LinearLayout llDesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDesContainer == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextViewWrapper tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewWrapper tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as clContainer.
      return new ItemCircleTopRvBinding((ConstraintLayout) rootView, clContainer, ivPhoto,
          llDesContainer, tvDes, tvTitle);
    }
    // For example, if tv_des is absent, binding stops at the third lookup and the message carries
    // tv_des's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
