/*
 * Binds fragment_my_house_guide to typed fields. bind checks three children in order and throws a
 * NullPointerException naming the first missing one. The root ConstraintLayout is exposed twice,
 * as the private root and as the public clGuide field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentMyHouseGuideBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView aiv;

    @NonNull
    public final ConstraintLayout clGuide;

    @NonNull
    public final View emptyView;

    @NonNull
    public final TextView tvKnow;

    /**
     * bind passes the same object as rootView and clGuide, so both fields refer to one view.
     */
    private FragmentMyHouseGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView aiv, @NonNull ConstraintLayout clGuide,
            @NonNull View emptyView, @NonNull TextView tvKnow) {
        this.rootView = rootView;
        this.aiv = aiv;
        this.clGuide = clGuide;
        this.emptyView = emptyView;
        this.tvKnow = tvKnow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyHouseGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyHouseGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the layout root, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_my_house_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyHouseGuideBinding bind(@NonNull View rootView) {
        // On a missing view, the block is left with id holding the id that was not found.
        int id;
        missingId: {
            id = R.id.aiv;
            AppCompatImageView aiv = ViewBindings.findChildViewById(rootView, id);
            if (aiv == null) {
                break missingId;
            }

            // clGuide is the root itself, so it is taken by cast rather than searched for, since
            // findChildViewById only looks at the root's descendants. This step can't break out of
            // the block.
            ConstraintLayout clGuide = (ConstraintLayout) rootView;

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.tvKnow;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            // Only aiv, emptyView and tvKnow were checked; the root is passed both as rootView and
            // as clGuide.
            return new FragmentMyHouseGuideBinding((ConstraintLayout) rootView, aiv, clGuide,
                    emptyView, tvKnow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
