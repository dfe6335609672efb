/*
 * Binds the home_question_and_answer_layout resource: a ConstraintLayout root holding a TextView
 * title and a TextBanner from the shared library module. inflate builds the tree and passes it to
 * bind, which looks up both children by ID and creates the binding only when both exist, otherwise
 * throwing with the missing view's resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.textbanner.TextBanner;
import com.lorroro.m.R;

/**
 * Each instance comes from bind after both lookups pass, so both public fields are non-null.
 */
public final class HomeQuestionAndAnswerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView questionAndAnswerTitle;

    @NonNull
    public final TextBanner questionBanner;

    private HomeQuestionAndAnswerLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView questionAndAnswerTitle, @NonNull TextBanner questionBanner) {
        this.rootView = rootView;
        this.questionAndAnswerTitle = questionAndAnswerTitle;
        this.questionBanner = questionBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeQuestionAndAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeQuestionAndAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back for bind; the parent, if
        // given, is used only for layout params until the explicit addView.
        View root = inflater.inflate(R.layout.home_question_and_answer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeQuestionAndAnswerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The title is checked first, so if both views are absent id still holds
        // question_and_answer_title at the break and the error names that one.
        missingId: {
            id = R.id.question_and_answer_title;
            TextView questionAndAnswerTitle = ViewBindings.findChildViewById(rootView, id);
            if (questionAndAnswerTitle == null) {
                break missingId;
            }

            id = R.id.question_banner;
            TextBanner questionBanner = ViewBindings.findChildViewById(rootView, id);
            if (questionBanner == null) {
                break missingId;
            }

            return new HomeQuestionAndAnswerLayoutBinding((ConstraintLayout) rootView,
                    questionAndAnswerTitle, questionBanner);
        }
        // getResourceName turns the int ID into its full package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
