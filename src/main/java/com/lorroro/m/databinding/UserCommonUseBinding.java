/*
 * Wraps the user_common_use layout, a LinearLayout root with seven RelativeLayout views and four
 * TextViews found under it, as typed final fields. Both inflate overloads inflate the layout
 * detached and pass the result to bind. The three-argument form then adds it to parent only when
 * attachToParent is true. bind checks the eleven ids one at a time in declaration order and stops
 * at the first absent one, so the exception names the earliest missing view in that order.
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

public final class UserCommonUseBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers that inflate without attaching must add this view to a hierarchy
   * themselves.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fadeFillView;

  @NonNull
  public final RelativeLayout rlLikeRecord;

  @NonNull
  public final RelativeLayout rlMyArticle;

  @NonNull
  public final RelativeLayout rlMyComment;

  @NonNull
  public final RelativeLayout rlMyDecoration;

  @NonNull
  public final RelativeLayout rlMyOrder;

  @NonNull
  public final RelativeLayout rlNewerTest;

  @NonNull
  public final TextView tvCommonUseTitle;

  @NonNull
  public final TextView tvMyComment;

  @NonNull
  public final TextView tvNewerTest;

  @NonNull
  public final TextView tvOrder;

  private UserCommonUseBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout fadeFillView,
      @NonNull RelativeLayout rlLikeRecord, @NonNull RelativeLayout rlMyArticle,
      @NonNull RelativeLayout rlMyComment, @NonNull RelativeLayout rlMyDecoration,
      @NonNull RelativeLayout rlMyOrder, @NonNull RelativeLayout rlNewerTest,
      @NonNull TextView tvCommonUseTitle, @NonNull TextView tvMyComment,
      @NonNull TextView tvNewerTest, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.fadeFillView = fadeFillView;
    this.rlLikeRecord = rlLikeRecord;
    this.rlMyArticle = rlMyArticle;
    this.rlMyComment = rlMyComment;
    this.rlMyDecoration = rlMyDecoration;
    this.rlMyOrder = rlMyOrder;
    this.rlNewerTest = rlNewerTest;
    this.tvCommonUseTitle = tvCommonUseTitle;
    this.tvMyComment = tvMyComment;
    this.tvNewerTest = tvNewerTest;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCommonUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached, with a null parent, so the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCommonUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false here, so it returns the layout root, not parent;
    // attaching is done by addView below. A true attachToParent with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.user_common_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCommonUseBinding bind(@NonNull View rootView) {
    int id;
    // Each step reassigns id before its lookup so that a break carries the right id out.
    // Reordering these blocks changes which id is reported when several are missing: with
    // rlMyOrder and tvOrder both absent, the message names rlMyOrder.
    missingId: {
      id = R.id.fadeFillView;
      RelativeLayout fadeFillView = ViewBindings.findChildViewById(rootView, id);
      if (fadeFillView == null) {
        break missingId;
      }

      id = R.id.rlLikeRecord;
      RelativeLayout rlLikeRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlLikeRecord == null) {
        break missingId;
      }

      id = R.id.rlMyArticle;
      RelativeLayout rlMyArticle = ViewBindings.findChildViewById(rootView, id);
      if (rlMyArticle == null) {
        break missingId;
      }

      id = R.id.rlMyComment;
      RelativeLayout rlMyComment = ViewBindings.findChildViewById(rootView, id);
      if (rlMyComment == null) {
        break missingId;
      }

      id = R.id.rlMyDecoration;
      RelativeLayout rlMyDecoration = ViewBindings.findChildViewById(rootView, id);
      if (rlMyDecoration == null) {
        break missingId;
      }

      id = R.id.rlMyOrder;
      RelativeLayout rlMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlMyOrder == null) {
        break missingId;
      }

      id = R.id.rlNewerTest;
      RelativeLayout rlNewerTest = ViewBindings.findChildViewById(rootView, id);
      if (rlNewerTest == null) {
        break missingId;
      }

      id = R.id.tvCommonUseTitle;
      TextView tvCommonUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonUseTitle == null) {
        break missingId;
      }

      id = R.id.tvMyComment;
      TextView tvMyComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMyComment == null) {
        break missingId;
      }

      id = R.id.tvNewerTest;
      TextView tvNewerTest = ViewBindings.findChildViewById(rootView, id);
      if (tvNewerTest == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // The cast succeeds only if the root passed to bind is a LinearLayout; otherwise
      // ClassCastException is thrown, and only after all eleven lookups have succeeded.
      return new UserCommonUseBinding((LinearLayout) rootView, fadeFillView, rlLikeRecord,
          rlMyArticle, rlMyComment, rlMyDecoration, rlMyOrder, rlNewerTest, tvCommonUseTitle,
          tvMyComment, tvNewerTest, tvOrder);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
