/*
 * Gives typed access to the lottie_swipe_to_find_more layout: a FrameLayout root and the single
 * LottieAnimationView under it. Both inflate overloads end in bind. bind looks up the animation
 * view by id and either wraps it with the root or throws naming the missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.m.R;

public final class LottieSwipeToFindMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final LottieAnimationView guideAnimation;

    private LottieSwipeToFindMoreBinding(@NonNull FrameLayout rootView,
            @NonNull LottieAnimationView guideAnimation) {
        this.root = rootView;
        this.guideAnimation = guideAnimation;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LottieSwipeToFindMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieSwipeToFindMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.lottie_swipe_to_find_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieSwipeToFindMoreBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.guideAnimation;
            // The generic lookup casts to LottieAnimationView on assignment, so a view of another
            // class with this id throws ClassCastException.
            LottieAnimationView guideAnimation = ViewBindings.findChildViewById(rootView, id);
            if (guideAnimation == null) {
                break missingId;
            }

            return new LottieSwipeToFindMoreBinding((FrameLayout) rootView, guideAnimation);
        }
        // There is only one lookup, so id here is always guideAnimation's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
