/*
 * Gives typed access to the views of the item_ordinary_user_list layout. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up nine child views
 * by id and hands them, with the root, to the private constructor. bind can also wrap a tree
 * inflated elsewhere, but only if the root is a ConstraintLayout and every checked id is present.
 * All fields are final, so one binding stays tied to one view tree.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemOrdinaryUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout gridList;

  @NonNull
  public final HhzImageView ivAvatar;

  @NonNull
  public final HhzImageView ivFirst;

  @NonNull
  public final HhzImageView ivLevelIcon;

  @NonNull
  public final HhzImageView ivSecond;

  @NonNull
  public final HhzImageView ivThird;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private ItemOrdinaryUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout gridList, @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivFirst,
      @NonNull HhzImageView ivLevelIcon, @NonNull HhzImageView ivSecond,
      @NonNull HhzImageView ivThird, @NonNull TextView tvDescription, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gridList = gridList;
    this.ivAvatar = ivAvatar;
    this.ivFirst = ivFirst;
    this.ivLevelIcon = ivLevelIcon;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.tvDescription = tvDescription;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdinaryUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not turned into params by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdinaryUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater make layout params that suit parent without
    // attaching. Attaching is done by hand afterwards because an attaching inflate returns the
    // parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.item_ordinary_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdinaryUserListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for every failed lookup. id is set before each lookup,
    // so after a break it still holds the id that was not found, and the code after the block can
    // name it.
    missingId: {
      id = R.id.gridList;
      GridLayout gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFirst;
      HhzImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivLevelIcon;
      HhzImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      HhzImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.ivThird;
      HhzImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view exception, if the root passed to
      // bind is not a ConstraintLayout.
      return new ItemOrdinaryUserListBinding((ConstraintLayout) rootView, gridList, ivAvatar,
          ivFirst, ivLevelIcon, ivSecond, ivThird, tvDescription, tvMore, tvTitle);
    }
    // getResourceName gives the package-qualified name, for example package:id/tvTitle. Lookups
    // run top to bottom, so if ivFirst and tvTitle are both absent, only ivFirst is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
