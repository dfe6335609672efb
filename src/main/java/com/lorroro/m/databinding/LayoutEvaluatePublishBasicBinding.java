/*
 * Inflates or wraps the layout_evaluate_publish_basic layout and keeps typed, final references to
 * ten of its child views and to its ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks up each required child by resource ID in a fixed order and builds the instance only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first ID not
 * found. Instances hold no other state.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

/**
 * Every public field is final and set once in the private constructor, so callers get instances
 * only through inflate or bind.
 */
public final class LayoutEvaluatePublishBasicBinding implements ViewBinding {

    /**
     * bind casts the passed root to ConstraintLayout, so binding a root of any other class fails
     * with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText editEvaluateText;

    @NonNull
    public final TextView evaluation;

    /**
     * Declared as HhzRecyclerView, so bind casts the view found for evaluation_choose to that
     * class, and a view of another class under that ID fails the cast.
     */
    @NonNull
    public final HhzRecyclerView evaluationChoose;

    @NonNull
    public final FlexboxLayout evaluationChooseSub;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final HhzRecyclerView rvAddPhoto;

    @NonNull
    public final TextView textNumber;

    @NonNull
    public final RelativeLayout textNumberLayout;

    @NonNull
    public final TextView textNumberMax;

    private LayoutEvaluatePublishBasicBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editEvaluateText, @NonNull TextView evaluation, @NonNull HhzRecyclerView evaluationChoose, @NonNull FlexboxLayout evaluationChooseSub, @NonNull View line1, @NonNull View line2, @NonNull HhzRecyclerView rvAddPhoto, @NonNull TextView textNumber, @NonNull RelativeLayout textNumberLayout, @NonNull TextView textNumberMax) {
        this.rootView = rootView;
        this.editEvaluateText = editEvaluateText;
        this.evaluation = evaluation;
        this.evaluationChoose = evaluationChoose;
        this.evaluationChooseSub = evaluationChooseSub;
        this.line1 = line1;
        this.line2 = line2;
        this.rvAddPhoto = rvAddPhoto;
        this.textNumber = textNumber;
        this.textNumberLayout = textNumberLayout;
        this.textNumberMax = textNumberMax;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static LayoutEvaluatePublishBasicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEvaluatePublishBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the inflater can still build layout
        // params for the root from it. Adding the root to the parent is left to the check below.
        View root = inflater.inflate(R.layout.layout_evaluate_publish_basic, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEvaluatePublishBasicBinding bind(@NonNull View rootView) {
        // id is set to each ID just before its lookup. When a lookup returns null, id still holds
        // that ID, and the exception below names it.
        int id = R.id.edit_evaluate_text;
        EditText editEvaluateText = (EditText) ViewBindings.findChildViewById(rootView, R.id.edit_evaluate_text);
        if (editEvaluateText != null) {
            id = R.id.evaluation;
            TextView evaluation = (TextView) ViewBindings.findChildViewById(rootView, R.id.evaluation);
            if (evaluation != null) {
                id = R.id.evaluation_choose;
                HhzRecyclerView evaluationChoose = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.evaluation_choose);
                if (evaluationChoose != null) {
                    id = R.id.evaluation_choose_sub;
                    FlexboxLayout evaluationChooseSub = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.id.evaluation_choose_sub);
                    if (evaluationChooseSub != null) {
                        id = R.id.line1;
                        View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
                        if (line1 != null) {
                            id = R.id.line2;
                            View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
                            if (line2 != null) {
                                id = R.id.rv_add_photo;
                                HhzRecyclerView rvAddPhoto = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_add_photo);
                                if (rvAddPhoto != null) {
                                    id = R.id.text_number;
                                    TextView textNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_number);
                                    if (textNumber != null) {
                                        id = R.id.text_number_layout;
                                        RelativeLayout textNumberLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.text_number_layout);
                                        if (textNumberLayout != null) {
                                            id = R.id.text_number_max;
                                            TextView textNumberMax = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_number_max);
                                            if (textNumberMax != null) {
                                                // Reached only when all ten lookups are non-null.
                                                // The root is checked only by this cast.
                                                return new LayoutEvaluatePublishBasicBinding((ConstraintLayout) rootView, editEvaluateText, evaluation, evaluationChoose, evaluationChooseSub, line1, line2, rvAddPhoto, textNumber, textNumberLayout, textNumberMax);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored int into the full resource name. For example, if
        // edit_evaluate_text and evaluation are found but evaluation_choose is not, id is
        // R.id.evaluation_choose and the message ends with that name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
