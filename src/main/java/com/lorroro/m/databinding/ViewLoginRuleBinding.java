/*
 * Wraps the login rule layout: a consent CheckBox and a rule TextView inside a RelativeLayout
 * root. inflate parses the layout and calls bind, which checks cbPrivate first, then tvRuleA.
 * llProtocol is not looked up as a child; it is the root view itself, so it and getRoot return the
 * same object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ViewLoginRuleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CheckBox cbPrivate;
    @NonNull
    public final RelativeLayout llProtocol;
    @NonNull
    public final TextView tvRuleA;

    private ViewLoginRuleBinding(@NonNull RelativeLayout relativeLayout, @NonNull CheckBox checkBox, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.cbPrivate = checkBox;
        this.llProtocol = relativeLayout2;
        this.tvRuleA = textView;
    }

    @NonNull
    public static ViewLoginRuleBinding bind(@NonNull View view) {
        int missingId = R.id.cbPrivate;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbPrivate);
        if (checkBox != null) {
            // The root is reused as llProtocol, so no findChildViewById call is made for it.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvRuleA);
            if (textView != null) {
                return new ViewLoginRuleBinding((RelativeLayout) view, checkBox, relativeLayout, textView);
            }
            // missingId is only reassigned after the tvRuleA lookup fails, which still happens
            // before the throw. A missing CheckBox reports cbPrivate, and a missing TextView
            // reports tvRuleA.
            missingId = R.id.tvRuleA;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewLoginRuleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewLoginRuleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached, then attached by hand if requested; attachToParent true
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_login_rule, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
