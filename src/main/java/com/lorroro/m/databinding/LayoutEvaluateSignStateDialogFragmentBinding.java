/*
 * Inflates or wraps layout_evaluate_sign_state_dialog_fragment and keeps final references to five
 * of its child views and to its ConstraintLayout root. inflate delegates to bind, which looks up
 * the five IDs in order and throws a NullPointerException naming the first one that is missing.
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

import com.lorroro.m.R;
import com.noober.background.view.BLTextView;

public final class LayoutEvaluateSignStateDialogFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    /**
     * tvHasSign and tvNoSign are typed BLTextView, so bind's casts require those IDs to hold that
     * class. tvTitle only needs to be a TextView.
     */
    @NonNull
    public final BLTextView tvHasSign;
    @NonNull
    public final BLTextView tvNoSign;
    @NonNull
    public final TextView tvTitle;

    private LayoutEvaluateSignStateDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View line1, @NonNull View line2, @NonNull BLTextView tvHasSign, @NonNull BLTextView tvNoSign, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.tvHasSign = tvHasSign;
        this.tvNoSign = tvNoSign;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutEvaluateSignStateDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEvaluateSignStateDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done by the check below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_evaluate_sign_state_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEvaluateSignStateDialogFragmentBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so a failing lookup leaves its own ID here. For
        // example, if line1 and line2 are found but tv_has_sign is not, the message names
        // tv_has_sign.
        int id = R.id.line1;
        View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
        if (line1 != null) {
            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
            if (line2 != null) {
                id = R.id.tv_has_sign;
                BLTextView tvHasSign = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tv_has_sign);
                if (tvHasSign != null) {
                    id = R.id.tv_no_sign;
                    BLTextView tvNoSign = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_sign);
                    if (tvNoSign != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                        if (tvTitle != null) {
                            // A root that is not a ConstraintLayout fails this cast with a
                            // ClassCastException, even when all five children are present.
                            return new LayoutEvaluateSignStateDialogFragmentBinding((ConstraintLayout) rootView, line1, line2, tvHasSign, tvNoSign, tvTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
