/*
 * Binds the message row: a ConstraintLayout root with a barrier, a nested attention
 * ConstraintLayout, an HhzImageView, a MsgNewView, several text views and an included sub-layout.
 * bind resolves twelve ids under the root in a fixed order. The included sub-layout is handed to
 * ItemMsgRightTypeBinding.bind, so its own children are checked as part of this call and exposed
 * through the rightType field. Any missing view ends the call with a NullPointerException naming
 * the first id that failed, whether that id belongs to this layout or to the nested one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.msgview.MsgNewView;

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views. It is still bound like any
   * child, so the layout must contain it under barAttention.
   */
  @NonNull
  public final Barrier attentionBarrier;

  @NonNull
  public final ConstraintLayout attentionLayout;

  @NonNull
  public final HhzImageView destIcon;

  @NonNull
  public final MsgNewView userIcon;

  /**
   * This field is a binding, not a view. Its getRoot gives the FrameLayout found under
   * layout_right_type, and its fields reach that layout's four children.
   */
  @NonNull
  public final ItemMsgRightTypeBinding rightType;

  @NonNull
  public final TextView actionFrom;

  @NonNull
  public final TextView followTip;

  @NonNull
  public final TextView followUser;

  @NonNull
  public final SimpleDraweeSpanTextView userArea;

  @NonNull
  public final UserNameTextView userName;

  @NonNull
  public final TextView userReply;

  @NonNull
  public final SimpleDraweeSpanTextView userTime;

  private ItemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barAttention,
      @NonNull ConstraintLayout cltAttention, @NonNull HhzImageView ivDestIcon,
      @NonNull MsgNewView ivUIcon, @NonNull ItemMsgRightTypeBinding layoutRightType,
      @NonNull TextView tvActionFrom, @NonNull TextView tvFollowTip, @NonNull TextView tvFollowUser,
      @NonNull SimpleDraweeSpanTextView tvUArea, @NonNull UserNameTextView tvUName,
      @NonNull TextView tvUReply, @NonNull SimpleDraweeSpanTextView tvUTime) {
    this.rootView = rootView;
    this.attentionBarrier = barAttention;
    this.attentionLayout = cltAttention;
    this.destIcon = ivDestIcon;
    this.userIcon = ivUIcon;
    this.rightType = layoutRightType;
    this.actionFrom = tvActionFrom;
    this.followTip = tvFollowTip;
    this.followUser = tvFollowUser;
    this.userArea = tvUArea;
    this.userName = tvUName;
    this.userReply = tvUReply;
    this.userTime = tvUTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the new view; attaching happens only through addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.barAttention;
      Barrier barAttention = ViewBindings.findChildViewById(rootView, id);
      if (barAttention == null) {
        break missingId;
      }

      id = R.id.cltAttention;
      ConstraintLayout cltAttention = ViewBindings.findChildViewById(rootView, id);
      if (cltAttention == null) {
        break missingId;
      }

      id = R.id.iv_dest_icon;
      HhzImageView ivDestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDestIcon == null) {
        break missingId;
      }

      id = R.id.iv_u_icon;
      MsgNewView ivUIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUIcon == null) {
        break missingId;
      }

      // Looked up as a plain View because the included layout is wrapped by its own binding class
      // on the next step.
      id = R.id.layout_right_type;
      View layoutRightType = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightType == null) {
        break missingId;
      }
      // Runs the nested layout's checks now, before the remaining ids here. If one of its children
      // is missing, the exception names that child's id and none of the views after this point are
      // looked up.
      ItemMsgRightTypeBinding binding_layoutRightType = ItemMsgRightTypeBinding.bind(layoutRightType);

      id = R.id.tvActionFrom;
      TextView tvActionFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvActionFrom == null) {
        break missingId;
      }

      id = R.id.tvFollowTip;
      TextView tvFollowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTip == null) {
        break missingId;
      }

      id = R.id.tvFollowUser;
      TextView tvFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUser == null) {
        break missingId;
      }

      // The area and time views are Fresco SimpleDraweeSpanTextView, not plain TextView. The
      // layout must declare that type for these ids, or the assignment from the generic lookup
      // fails with ClassCastException.
      id = R.id.tv_u_area;
      SimpleDraweeSpanTextView tvUArea = ViewBindings.findChildViewById(rootView, id);
      if (tvUArea == null) {
        break missingId;
      }

      id = R.id.tv_u_name;
      UserNameTextView tvUName = ViewBindings.findChildViewById(rootView, id);
      if (tvUName == null) {
        break missingId;
      }

      id = R.id.tv_u_reply;
      TextView tvUReply = ViewBindings.findChildViewById(rootView, id);
      if (tvUReply == null) {
        break missingId;
      }

      id = R.id.tv_u_time;
      SimpleDraweeSpanTextView tvUTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUTime == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list. Several parameters are
      // TextView, so swapping two of them would still compile but bind the wrong views to the
      // fields.
      return new ItemMsgBinding((ConstraintLayout) rootView, barAttention, cltAttention, ivDestIcon,
          ivUIcon, binding_layoutRightType, tvActionFrom, tvFollowTip, tvFollowUser, tvUArea,
          tvUName, tvUReply, tvUTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
