/*
 * Binds the item_research_question_and_answer layout, whose root is a ConstraintLayout, to three
 * typed children: two TextViews and an ImageView. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up answer_number, question_icon and question_title in that
 * order and throws naming the first one absent. The binding keeps only these final references.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemResearchQuestionAndAnswerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView answerNumber;

    @NonNull
    public final ImageView questionIcon;

    @NonNull
    public final TextView questionTitle;

    private ItemResearchQuestionAndAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answerNumber,
            @NonNull ImageView questionIcon, @NonNull TextView questionTitle) {
        this.rootView = rootView;
        this.answerNumber = answerNumber;
        this.questionIcon = questionIcon;
        this.questionTitle = questionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemResearchQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemResearchQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done below by addView, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_research_question_and_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResearchQuestionAndAnswerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id always holds the id of the step in progress, so a break reports that view. If
        // question_icon is missing, question_title is not looked up.
        missingId: {
            id = R.id.answer_number;
            TextView answerNumber = ViewBindings.findChildViewById(rootView, id);
            if (answerNumber == null) {
                break missingId;
            }

            id = R.id.question_icon;
            ImageView questionIcon = ViewBindings.findChildViewById(rootView, id);
            if (questionIcon == null) {
                break missingId;
            }

            id = R.id.question_title;
            TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
            if (questionTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three children were found.
            return new ItemResearchQuestionAndAnswerBinding((ConstraintLayout) rootView, answerNumber, questionIcon,
                    questionTitle);
        }
        // Turns the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
