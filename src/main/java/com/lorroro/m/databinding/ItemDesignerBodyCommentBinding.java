/*
 * Binds the item_designer_body_comment layout: a ConstraintLayout root, fourteen plain child views
 * and four included sub-layouts, each exposed as its own binding object. The sub-layouts are bound
 * under clTitle, evaluate_content_layout, ll_reply and view_allHouse_case. Both inflate methods
 * create the view tree and pass it to bind. bind resolves all eighteen ids in a fixed order,
 * binding each sub-layout the moment its root is found, and builds the instance only when every
 * lookup has succeeded. The fields are final, so one binding always maps to one inflated tree.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class ItemDesignerBodyCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as BLConstraintLayout, so bind requires the view with id cl_score to be of that
     * class; any other type fails with ClassCastException.
     */
    @NonNull
    public final BLConstraintLayout clScore;

    @NonNull
    public final ItemDecorationCompanyTitleBinding clTitle;

    /**
     * Holds the ItemUserCenterDesignerEvaluateItemRefactorBinding built from the
     * evaluate_content_layout root. Its inner views come from that binding's own fields.
     */
    @NonNull
    public final ItemUserCenterDesignerEvaluateItemRefactorBinding evaluateContentLayout;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llComment;

    /**
     * Holds the LayoutEvaluateDesignerReplyBinding built from the ll_reply root, not the root view
     * itself; call getRoot on it to reach that view.
     */
    @NonNull
    public final LayoutEvaluateDesignerReplyBinding llReply;

    @NonNull
    public final View split;

    @NonNull
    public final TextView tvAllScore;

    @NonNull
    public final TextView tvAllScoreDesc;

    @NonNull
    public final BLTextView tvJump;

    @NonNull
    public final TextView tvNull;

    /**
     * tvScore1 to tvScore5 are five independent TextViews resolved from tv_score_1 to tv_score_5,
     * and bind checks them in that numeric order.
     */
    @NonNull
    public final TextView tvScore1;

    @NonNull
    public final TextView tvScore2;

    @NonNull
    public final TextView tvScore3;

    @NonNull
    public final TextView tvScore4;

    @NonNull
    public final TextView tvScore5;

    @NonNull
    public final BLTextView tvWrite;

    /**
     * Built from the view with id view_allHouse_case; like the other three sub-layout fields, it
     * exposes that layout's views through its own binding.
     */
    @NonNull
    public final LayoutEvaluateDesignerAllhouseCaseBinding viewAllHouseCase;

    private ItemDesignerBodyCommentBinding(@NonNull ConstraintLayout rootView,
        @NonNull BLConstraintLayout clScore, @NonNull ItemDecorationCompanyTitleBinding clTitle,
        @NonNull ItemUserCenterDesignerEvaluateItemRefactorBinding evaluateContentLayout,
        @NonNull View line, @NonNull LinearLayout llComment,
        @NonNull LayoutEvaluateDesignerReplyBinding llReply, @NonNull View split,
        @NonNull TextView tvAllScore, @NonNull TextView tvAllScoreDesc, @NonNull BLTextView tvJump,
        @NonNull TextView tvNull, @NonNull TextView tvScore1, @NonNull TextView tvScore2,
        @NonNull TextView tvScore3, @NonNull TextView tvScore4, @NonNull TextView tvScore5,
        @NonNull BLTextView tvWrite,
        @NonNull LayoutEvaluateDesignerAllhouseCaseBinding viewAllHouseCase) {
      this.rootView = rootView;
      this.clScore = clScore;
      this.clTitle = clTitle;
      this.evaluateContentLayout = evaluateContentLayout;
      this.line = line;
      this.llComment = llComment;
      this.llReply = llReply;
      this.split = split;
      this.tvAllScore = tvAllScore;
      this.tvAllScoreDesc = tvAllScoreDesc;
      this.tvJump = tvJump;
      this.tvNull = tvNull;
      this.tvScore1 = tvScore1;
      this.tvScore2 = tvScore2;
      this.tvScore3 = tvScore3;
      this.tvScore4 = tvScore4;
      this.tvScore5 = tvScore5;
      this.tvWrite = tvWrite;
      this.viewAllHouseCase = viewAllHouseCase;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemDesignerBodyCommentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerBodyCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // As in the other inflate methods, the parent only shapes the root's layout params.
      // attachToParent set to true with a null parent makes addView throw.
      View root = inflater.inflate(R.layout.item_designer_body_comment, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemDesignerBodyCommentBinding bind(@NonNull View rootView) {
      // On a missing view, the block is left with id holding the view to report.
      int id;
      missingId: {
        // Lookups run in a fixed order starting with cl_score. If both cl_score and tv_write are
        // absent, only cl_score appears in the error.
        id = R.id.cl_score;
        BLConstraintLayout clScore = ViewBindings.findChildViewById(rootView, id);
        if (clScore == null) {
          break missingId;
        }

        id = R.id.clTitle;
        View clTitle = ViewBindings.findChildViewById(rootView, id);
        if (clTitle == null) {
          break missingId;
        }
        // The included layout is bound immediately, so a view missing inside it throws from that
        // layout's own bind before the later outer ids are tried.
        ItemDecorationCompanyTitleBinding binding_clTitle = ItemDecorationCompanyTitleBinding.bind(clTitle);

        id = R.id.evaluate_content_layout;
        View evaluateContentLayout = ViewBindings.findChildViewById(rootView, id);
        if (evaluateContentLayout == null) {
          break missingId;
        }
        // The same early binding applies here: a fault inside this sub-layout surfaces before
        // line, ll_comment and the ids after them are checked.
        ItemUserCenterDesignerEvaluateItemRefactorBinding binding_evaluateContentLayout = ItemUserCenterDesignerEvaluateItemRefactorBinding.bind(evaluateContentLayout);

        id = R.id.line;
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
          break missingId;
        }

        id = R.id.ll_comment;
        LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
        if (llComment == null) {
          break missingId;
        }

        id = R.id.ll_reply;
        View llReply = ViewBindings.findChildViewById(rootView, id);
        if (llReply == null) {
          break missingId;
        }
        // Wraps the ll_reply root in its own binding; only the root's presence is checked here,
        // and its children are checked by that binding's bind.
        LayoutEvaluateDesignerReplyBinding binding_llReply = LayoutEvaluateDesignerReplyBinding.bind(llReply);

        id = R.id.split;
        View split = ViewBindings.findChildViewById(rootView, id);
        if (split == null) {
          break missingId;
        }

        id = R.id.tv_all_score;
        TextView tvAllScore = ViewBindings.findChildViewById(rootView, id);
        if (tvAllScore == null) {
          break missingId;
        }

        id = R.id.tv_all_score_desc;
        TextView tvAllScoreDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvAllScoreDesc == null) {
          break missingId;
        }

        id = R.id.tv_jump;
        // The result is assigned to a BLTextView, and the same holds for tv_write below, so a view
        // of another class throws ClassCastException instead of the missing-view error.
        BLTextView tvJump = ViewBindings.findChildViewById(rootView, id);
        if (tvJump == null) {
          break missingId;
        }

        id = R.id.tv_null;
        TextView tvNull = ViewBindings.findChildViewById(rootView, id);
        if (tvNull == null) {
          break missingId;
        }

        id = R.id.tv_score_1;
        TextView tvScore1 = ViewBindings.findChildViewById(rootView, id);
        if (tvScore1 == null) {
          break missingId;
        }

        id = R.id.tv_score_2;
        TextView tvScore2 = ViewBindings.findChildViewById(rootView, id);
        if (tvScore2 == null) {
          break missingId;
        }

        id = R.id.tv_score_3;
        TextView tvScore3 = ViewBindings.findChildViewById(rootView, id);
        if (tvScore3 == null) {
          break missingId;
        }

        id = R.id.tv_score_4;
        TextView tvScore4 = ViewBindings.findChildViewById(rootView, id);
        if (tvScore4 == null) {
          break missingId;
        }

        id = R.id.tv_score_5;
        TextView tvScore5 = ViewBindings.findChildViewById(rootView, id);
        if (tvScore5 == null) {
          break missingId;
        }

        id = R.id.tv_write;
        BLTextView tvWrite = ViewBindings.findChildViewById(rootView, id);
        if (tvWrite == null) {
          break missingId;
        }

        id = R.id.view_allHouse_case;
        View viewAllHouseCase = ViewBindings.findChildViewById(rootView, id);
        if (viewAllHouseCase == null) {
          break missingId;
        }
        // This is the last lookup, so a sub-layout fault here is raised only after all seventeen
        // earlier ids were found.
        LayoutEvaluateDesignerAllhouseCaseBinding binding_viewAllHouseCase = LayoutEvaluateDesignerAllhouseCaseBinding.bind(viewAllHouseCase);

        // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
        // is not a ConstraintLayout.
        return new ItemDesignerBodyCommentBinding((ConstraintLayout) rootView, clScore,
            binding_clTitle, binding_evaluateContentLayout, line, llComment, binding_llReply, split,
            tvAllScore, tvAllScoreDesc, tvJump, tvNull, tvScore1, tvScore2, tvScore3, tvScore4,
            tvScore5, tvWrite, binding_viewAllHouseCase);
      }
      // getResourceName gives the full id name, for example com.lorroro.m:id/tv_write, which is
      // then added to the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
