/*
 * Binds the layout_im_card_consult_question layout, whose LinearLayout root holds an EditText, a
 * ConstraintLayout, two FlexboxLayouts, two AppCompatTextView titles and a submit TextView.
 * inflate produces the tree, and bind looks up these seven children by id in a fixed order before
 * the private constructor stores them alongside the root. The binding stores references only and
 * sets no text, listener or child views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.m.R;

public final class LayoutImCardConsultQuestionBinding implements ViewBinding {
    /**
     * Bound from id other_cause: the fields use camelCase forms of snake_case ids, so the XML must
     * be searched by the id, not by the field name.
     */
    @NonNull
    public final EditText otherCause;
    @NonNull
    public final ConstraintLayout otherLayout;
    @NonNull
    public final FlexboxLayout questionBoxLayout1;
    @NonNull
    public final FlexboxLayout questionBoxLayout2;
    /**
     * Declared as AppCompatTextView, so the layout must produce that class or a subclass for
     * question_title1 and question_title2, or bind throws a ClassCastException.
     */
    @NonNull
    public final AppCompatTextView questionTitle1;
    @NonNull
    public final AppCompatTextView questionTitle2;
    /**
     * Root of the tree, returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView submit;

    /**
     * The parameter order must match the call at the end of bind's nested checks; the two
     * FlexboxLayout arguments and the two title arguments share types, so swapping them would
     * still compile.
     */
    private LayoutImCardConsultQuestionBinding(@NonNull LinearLayout linearLayout, @NonNull EditText otherCause2, @NonNull ConstraintLayout otherLayout2, @NonNull FlexboxLayout questionBoxLayout12, @NonNull FlexboxLayout questionBoxLayout22, @NonNull AppCompatTextView questionTitle12, @NonNull AppCompatTextView questionTitle22, @NonNull TextView submit2) {
        this.rootView = linearLayout;
        this.otherCause = otherCause2;
        this.otherLayout = otherLayout2;
        this.questionBoxLayout1 = questionBoxLayout12;
        this.questionBoxLayout2 = questionBoxLayout22;
        this.questionTitle1 = questionTitle12;
        this.questionTitle2 = questionTitle22;
        this.submit = submit2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutImCardConsultQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImCardConsultQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only shapes the root's layout params here; attaching, if
        // requested, happens next.
        View root = inflater.inflate(R.layout.layout_im_card_consult_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImCardConsultQuestionBinding bind(@NonNull View rootView2) {
        int missingId;
        // There are seven lookups in declaration order: other_cause, other_layout, both boxes,
        // both titles, then submit. Example: with only submit missing, the first six checks pass
        // and missingId becomes R.id.submit.
        EditText otherCause2 = (EditText) ViewBindings.findChildViewById(rootView2, R.id.other_cause);
        if (otherCause2 != null) {
            ConstraintLayout otherLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.other_layout);
            if (otherLayout2 != null) {
                FlexboxLayout questionBoxLayout12 = (FlexboxLayout) ViewBindings.findChildViewById(rootView2, R.id.question_box_layout1);
                if (questionBoxLayout12 != null) {
                    FlexboxLayout questionBoxLayout22 = (FlexboxLayout) ViewBindings.findChildViewById(rootView2, R.id.question_box_layout2);
                    if (questionBoxLayout22 != null) {
                        AppCompatTextView questionTitle12 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.question_title1);
                        if (questionTitle12 != null) {
                            AppCompatTextView questionTitle22 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.question_title2);
                            if (questionTitle22 != null) {
                                TextView submit2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.submit);
                                if (submit2 != null) {
                                    // Only reached with all seven views found; the root cast
                                    // assumes a LinearLayout.
                                    return new LayoutImCardConsultQuestionBinding((LinearLayout) rootView2, otherCause2, otherLayout2, questionBoxLayout12, questionBoxLayout22, questionTitle12, questionTitle22, submit2);
                                }
                                missingId = R.id.submit;
                            } else {
                                missingId = R.id.question_title2;
                            }
                        } else {
                            missingId = R.id.question_title1;
                        }
                    } else {
                        missingId = R.id.question_box_layout2;
                    }
                } else {
                    missingId = R.id.question_box_layout1;
                }
            } else {
                missingId = R.id.other_layout;
            }
        } else {
            missingId = R.id.other_cause;
        }
        // getResourceName turns the numeric id into the package:type/entry form for the message.
        String resourceName = rootView2.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
