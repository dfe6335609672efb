/*
 * Holds the ConstraintLayout root and seven child views of item_store_ask_merchant. Both inflate
 * overloads pass the new tree to bind, which checks each child id in a fixed order and builds an
 * instance only when all are present. The fields are renamed from their lookups: itemLayout is
 * filled from ask_merchant_item_layout, answerIcon from iv_answer_icon, questionIcon from
 * iv_question_icon, rightIcon from iv_right, answer from tv_answer, answerNum from tv_answer_num
 * and question from tv_question.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemStoreAskMerchantBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final ImageView answerIcon;
    @NonNull
    public final ImageView questionIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView answer;
    @NonNull
    public final TextView answerNum;
    @NonNull
    public final AppCompatTextView question;

    /**
     * Positional matching with the call in bind matters here. answerIcon, questionIcon and
     * rightIcon are all ImageView, and answer and answerNum are both TextView, so reordering them
     * would compile yet mix up the views.
     */
    private ItemStoreAskMerchantBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemLayout, @NonNull ImageView answerIcon, @NonNull ImageView questionIcon, @NonNull ImageView rightIcon, @NonNull TextView answer, @NonNull TextView answerNum, @NonNull AppCompatTextView question) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.answerIcon = answerIcon;
        this.questionIcon = questionIcon;
        this.rightIcon = rightIcon;
        this.answer = answer;
        this.answerNum = answerNum;
        this.question = question;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreAskMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreAskMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to create fitting layout params. Attaching happens through the
        // addView below when attachToParent is true, and that step requires a non-null parent.
        View root = inflater.inflate(R.layout.item_store_ask_merchant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreAskMerchantBinding bind(@NonNull View rootView) {
        // Each step records the view's name first, so a missing view can be reported by it.
        String missingId;
        // Each failed lookup jumps past the return to the throw, so only a tree containing all
        // seven ids reaches the constructor.
        missingId: {
            missingId = "askMerchantItemLayout";
            ConstraintLayout askMerchantItemLayout = rootView.findViewById(R.id.ask_merchant_item_layout);
            if (askMerchantItemLayout == null) {
                break missingId;
            }

            missingId = "ivAnswerIcon";
            ImageView ivAnswerIcon = rootView.findViewById(R.id.iv_answer_icon);
            if (ivAnswerIcon == null) {
                break missingId;
            }

            missingId = "ivQuestionIcon";
            ImageView ivQuestionIcon = rootView.findViewById(R.id.iv_question_icon);
            if (ivQuestionIcon == null) {
                break missingId;
            }

            missingId = "ivRight";
            ImageView ivRight = rootView.findViewById(R.id.iv_right);
            if (ivRight == null) {
                break missingId;
            }

            missingId = "tvAnswer";
            TextView tvAnswer = rootView.findViewById(R.id.tv_answer);
            if (tvAnswer == null) {
                break missingId;
            }

            missingId = "tvAnswerNum";
            TextView tvAnswerNum = rootView.findViewById(R.id.tv_answer_num);
            if (tvAnswerNum == null) {
                break missingId;
            }

            missingId = "tvQuestion";
            AppCompatTextView tvQuestion = rootView.findViewById(R.id.tv_question);
            if (tvQuestion == null) {
                break missingId;
            }

            // The root is cast only after all lookups pass, so a non-ConstraintLayout root fails
            // here with ClassCastException.
            return new ItemStoreAskMerchantBinding((ConstraintLayout) rootView, askMerchantItemLayout,
                    ivAnswerIcon, ivQuestionIcon, ivRight, tvAnswer, tvAnswerNum, tvQuestion);
        }
        // The message carries the lookup's local name: a missing ask_merchant_item_layout is
        // reported as askMerchantItemLayout, not itemLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
