/*
 * Binds the activity_evaluate_list layout, whose only bound view is its FrameLayout root, exposed
 * both by getRoot and as flContent. Both inflate overloads inflate the layout and pass its root to
 * bind, which looks up no child ids.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

import java.util.Objects;

public final class ActivityEvaluateListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * The same FrameLayout object as rootView, because bind passes the root for both constructor
     * arguments.
     */
    @NonNull
    public final FrameLayout flContent;

    private ActivityEvaluateListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.flContent = flContent;
    }

    @NonNull
    public static ActivityEvaluateListBinding bind(@NonNull View view) {
        // Fails at once on a null view with a NullPointerException whose message is "rootView";
        // otherwise the cast throws ClassCastException for a non-FrameLayout root.
        Objects.requireNonNull(view, "rootView");
        FrameLayout frameLayout = (FrameLayout) view;
        return new ActivityEvaluateListBinding(frameLayout, frameLayout);
    }

    @NonNull
    public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params during inflation and receives the root only
        // when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.activity_evaluate_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
