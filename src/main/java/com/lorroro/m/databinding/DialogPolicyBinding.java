/*
 * Binds the LinearLayout root of R.layout.dialog_policy and three TextViews: btnAgree, btnDisagree
 * and tvDesc. Unlike the label-and-break pattern, bind looks each view up with View.findViewById
 * and wraps it in Objects.requireNonNull, so a missing view raises a NullPointerException whose
 * message is the field name rather than a resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

import java.util.Objects;

/**
 * Binding for R.layout.dialog_policy: the policy text and its two buttons.
 */
public final class DialogPolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAgree;

    @NonNull
    public final TextView btnDisagree;

    @NonNull
    public final TextView tvDesc;

    private DialogPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAgree,
                                @NonNull TextView btnDisagree, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPolicyBinding bind(@NonNull View rootView) {
        // Rejects a null rootView with the message rootView before any cast or lookup.
        Objects.requireNonNull(rootView, "rootView");
        // Arguments evaluate left to right, so the LinearLayout cast fails before any lookup and
        // btn_agree is checked first; View.findViewById also matches rootView itself, and a found
        // view of another class fails the TextView cast.
        return new DialogPolicyBinding((LinearLayout) rootView,
                Objects.requireNonNull((TextView) rootView.findViewById(R.id.btn_agree), "btnAgree"),
                Objects.requireNonNull((TextView) rootView.findViewById(R.id.btn_disagree), "btnDisagree"),
                Objects.requireNonNull((TextView) rootView.findViewById(R.id.tv_desc), "tvDesc"));
    }
}
