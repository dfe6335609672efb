/*
 * Gives typed access to the parts of the item_evaluate_designer_detail layout, so callers avoid
 * repeated findViewById calls. Each inflate overload builds the view tree and passes it to bind,
 * which finds the rc_pic list and three included sections. Each included section is turned into
 * its own binding object. All fields are final and set once in the private constructor, so binding
 * a different root means calling bind again.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ItemEvaluateDesignerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Holds the binding returned by the nested bind call, not the raw included View, so that
   * section's children are reached through this object.
   */
  @NonNull
  public final ItemUserCenterDesignerEvaluateItemRefactorBinding evaluateLayout;

  @NonNull
  public final HhzRecyclerView rcPic;

  @NonNull
  public final LayoutEvaluateDesignerAllhouseCaseBinding viewAllHouseCase;

  @NonNull
  public final LayoutEvaluateDesignerReplyBinding viewReply;

  private ItemEvaluateDesignerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ItemUserCenterDesignerEvaluateItemRefactorBinding evaluateLayout,
      @NonNull HhzRecyclerView rcPic,
      @NonNull LayoutEvaluateDesignerAllhouseCaseBinding viewAllHouseCase,
      @NonNull LayoutEvaluateDesignerReplyBinding viewReply) {
    this.rootLayout = rootView;
    this.evaluateLayout = evaluateLayout;
    this.rcPic = rcPic;
    this.viewAllHouseCase = viewAllHouseCase;
    this.viewReply = viewReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemEvaluateDesignerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateDesignerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params that suit it; attaching is
    // done separately below. If attachToParent is true, parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_evaluate_designer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateDesignerDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      View evaluateLayout;
      id = R.id.evaluate_layout;
      evaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLayout == null) {
        break missingId;
      }
      // The found View is wrapped in its own binding before rc_pic is looked up; only the wrapper
      // is kept.
      ItemUserCenterDesignerEvaluateItemRefactorBinding binding_evaluateLayout = ItemUserCenterDesignerEvaluateItemRefactorBinding.bind(evaluateLayout);

      id = R.id.rc_pic;
      HhzRecyclerView rcPic = ViewBindings.findChildViewById(rootView, id);
      if (rcPic == null) {
        break missingId;
      }

      id = R.id.view_allHouse_case;
      View viewAllHouseCase = ViewBindings.findChildViewById(rootView, id);
      if (viewAllHouseCase == null) {
        break missingId;
      }
      LayoutEvaluateDesignerAllhouseCaseBinding binding_viewAllHouseCase = LayoutEvaluateDesignerAllhouseCaseBinding.bind(viewAllHouseCase);

      id = R.id.view_reply;
      View viewReply = ViewBindings.findChildViewById(rootView, id);
      if (viewReply == null) {
        break missingId;
      }
      LayoutEvaluateDesignerReplyBinding binding_viewReply = LayoutEvaluateDesignerReplyBinding.bind(viewReply);

      // rootView is cast only after all four children are found, so a root that is not a
      // LinearLayout raises ClassCastException here rather than the missing-view error.
      return new ItemEvaluateDesignerDetailBinding((LinearLayout) rootView, binding_evaluateLayout,
          rcPic, binding_viewAllHouseCase, binding_viewReply);
    }
    // id still holds the last ID set before the break. For example, if evaluate_layout was found
    // but rc_pic was not, it is R.id.rc_pic, and the message shows that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
