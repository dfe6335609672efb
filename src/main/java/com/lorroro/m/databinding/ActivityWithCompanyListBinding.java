/*
 * Binds the company list layout, whose ConstraintLayout root holds one required FrameLayout,
 * flContent. inflate loads the layout and passes it to bind, which fails fast if that child is
 * absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityWithCompanyListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flContent;

    private ActivityWithCompanyListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityWithCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithCompanyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_with_company_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithCompanyListBinding bind(@NonNull View rootView) {
        // With a single lookup there is no running id variable; the error message below names
        // R.id.flContent directly.
        FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flContent);
        if (flContent != null) {
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityWithCompanyListBinding((ConstraintLayout) rootView, flContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.flContent)));
    }
}
