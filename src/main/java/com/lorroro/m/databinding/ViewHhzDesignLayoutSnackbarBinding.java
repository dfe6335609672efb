/*
 * Binds the view_hhz_design_layout_snackbar layout, whose root is a TopSnackBar.SnackbarLayout. No
 * child views are looked up, so the binding holds only the root. The inflate overloads build the
 * tree and hand it to bind, which null-checks and casts the root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.dialog.ui.TopSnackBar;

public final class ViewHhzDesignLayoutSnackbarBinding implements ViewBinding {
    @NonNull
    private final TopSnackBar.SnackbarLayout root;

    private ViewHhzDesignLayoutSnackbarBinding(@NonNull TopSnackBar.SnackbarLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public TopSnackBar.SnackbarLayout getRoot() {
        // Returns the root typed as TopSnackBar.SnackbarLayout, so callers need no cast.
        return this.root;
    }

    @NonNull
    public static ViewHhzDesignLayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHhzDesignLayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the SnackbarLayout itself rather
        // than parent. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.view_hhz_design_layout_snackbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHhzDesignLayoutSnackbarBinding bind(@NonNull View rootView) {
        // With no child IDs to check, the only failure handled here is a null root, reported as
        // "rootView". A root of any other type fails at the cast with ClassCastException.
        if (rootView != null) {
            return new ViewHhzDesignLayoutSnackbarBinding((TopSnackBar.SnackbarLayout)rootView);
        }
        throw new NullPointerException("rootView");
    }
}
