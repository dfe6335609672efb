/*
 * Gives typed access to the views of the dialog_home_policy layout. The views are agree and
 * disagree controls, an app policy text, a description and a title. All five are declared as
 * TextView under a ConstraintLayout root. inflate creates the tree from the layout resource and
 * hands the root to bind. bind finds each required view below that root and wraps them all in a
 * holder whose fields never change. A missing view ends binding with a NullPointerException naming
 * its resource ID, so a holder always has every field set.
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

public final class DialogHomePolicyBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so the layout's
     * top element must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so any TextView or subclass under btn_agree in the layout satisfies the
     * binding.
     */
    @NonNull
    public final TextView btnAgree;

    @NonNull
    public final TextView btnDisagree;

    @NonNull
    public final TextView tvAppPolicy;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private DialogHomePolicyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAgree,
            @NonNull TextView btnDisagree, @NonNull TextView tvAppPolicy, @NonNull TextView tvDesc,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
        this.tvAppPolicy = tvAppPolicy;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomePolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomePolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout root, which bind requires; attaching
        // is left to addView below.
        View root = inflater.inflate(R.layout.dialog_home_policy, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomePolicyBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Checked in the order btn_agree, btn_disagree, tv_app_policy, tv_desc, tv_title; if
            // btn_disagree and tv_desc are absent, binding stops at btn_disagree and reports only
            // that one.
            id = R.id.btn_agree;
            TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btn_disagree;
            TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
            if (btnDisagree == null) {
                break missingId;
            }

            id = R.id.tv_app_policy;
            TextView tvAppPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvAppPolicy == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views; a root that is not a
            // ConstraintLayout throws ClassCastException on this cast.
            return new DialogHomePolicyBinding((ConstraintLayout) rootView, btnAgree, btnDisagree,
                    tvAppPolicy, tvDesc, tvTitle);
        }
        // Looks up the full resource name for the failing ID so the message shows a name instead
        // of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
