/*
 * Binds the item_evaluate_designer layout: a LinearLayout root holding a plain divider view and
 * four included sublayouts. inflate creates the tree and passes it to bind. bind finds each child
 * by id and, for each included one, hands the found view to that sublayout binding class's bind.
 * As a result, four fields hold nested bindings rather than raw views. Lookups run in the order
 * content, score, line, reply, all-house case. A missing child stops bind with its resource name.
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

public final class ItemEvaluateDesignerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by passing the found child view to the nested class's bind; that child view is not kept
   * as a separate field here.
   */
  @NonNull
  public final ItemUserCenterDesignerEvaluateItemRefactorBinding evaluateContentLayout;

  @NonNull
  public final ItemUserCenterDesignerHeadScoreBinding evaluateScoreLayout;

  /**
   * Kept as a plain View because no specific widget class or nested binding is used for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LayoutEvaluateDesignerReplyBinding llReply;

  @NonNull
  public final LayoutEvaluateDesignerAllhouseCaseBinding viewAllHouseCase;

  private ItemEvaluateDesignerBinding(@NonNull LinearLayout rootView,
      @NonNull ItemUserCenterDesignerEvaluateItemRefactorBinding evaluateContentLayout,
      @NonNull ItemUserCenterDesignerHeadScoreBinding evaluateScoreLayout, @NonNull View line,
      @NonNull LayoutEvaluateDesignerReplyBinding llReply,
      @NonNull LayoutEvaluateDesignerAllhouseCaseBinding viewAllHouseCase) {
    this.rootView = rootView;
    this.evaluateContentLayout = evaluateContentLayout;
    this.evaluateScoreLayout = evaluateScoreLayout;
    this.line = line;
    this.llReply = llReply;
    this.viewAllHouseCase = viewAllHouseCase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateDesignerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateDesignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_evaluate_designer, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateDesignerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.evaluate_content_layout;
      View evaluateContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateContentLayout == null) {
        break missingId;
      }
      // Each nested bind runs right after its own lookup succeeds. So anything thrown inside it
      // surfaces before evaluate_score_layout, line, ll_reply or view_allHouse_case are looked up.
      ItemUserCenterDesignerEvaluateItemRefactorBinding evaluateContentLayoutBinding = ItemUserCenterDesignerEvaluateItemRefactorBinding.bind(evaluateContentLayout);

      id = R.id.evaluate_score_layout;
      View evaluateScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateScoreLayout == null) {
        break missingId;
      }
      ItemUserCenterDesignerHeadScoreBinding evaluateScoreLayoutBinding = ItemUserCenterDesignerHeadScoreBinding.bind(evaluateScoreLayout);

      id = R.id.line;
      // Checked like the other children, but used as is, with no nested bind.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      View llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }
      LayoutEvaluateDesignerReplyBinding llReplyBinding = LayoutEvaluateDesignerReplyBinding.bind(llReply);

      id = R.id.view_allHouse_case;
      View viewAllHouseCase = ViewBindings.findChildViewById(rootView, id);
      if (viewAllHouseCase == null) {
        break missingId;
      }
      // The last nested bind; once it returns, every required child and sublayout has been
      // resolved.
      LayoutEvaluateDesignerAllhouseCaseBinding viewAllHouseCaseBinding = LayoutEvaluateDesignerAllhouseCaseBinding.bind(viewAllHouseCase);

      // The cast requires a LinearLayout root; any other root throws ClassCastException at this
      // point.
      return new ItemEvaluateDesignerBinding((LinearLayout) rootView, evaluateContentLayoutBinding,
          evaluateScoreLayoutBinding, line, llReplyBinding, viewAllHouseCaseBinding);
    }
    // Names only ids looked up in this method. Failures raised inside a nested bind come from that
    // call, not from this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
