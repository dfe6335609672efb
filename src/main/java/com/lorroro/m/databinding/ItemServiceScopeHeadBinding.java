/*
 * Wraps the inflated item_service_scope_head layout so callers reach its title text view through a
 * typed field instead of repeated lookups. Both inflate overloads create the view tree and hand it
 * to bind, which resolves the single required child once and throws if it is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemServiceScopeHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemServiceScopeHeadBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = rootView;
        this.tvTitle = appCompatTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemServiceScopeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceScopeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, while false defers
        // attaching to the optional addView below; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_service_scope_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceScopeHeadBinding bind(@NonNull View rootView) {
        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle != null) {
            // The root is cast without a check, so a root that is not a LinearLayout raises
            // ClassCastException here.
            return new ItemServiceScopeHeadBinding((LinearLayout) rootView, tvTitle);
        }
        // Reached only when no descendant carries tvTitle; the message gives that id's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle)));
    }
}
