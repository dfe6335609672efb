/*
 * Binds view_version6_tab3_guide1 to a ConstraintLayout root and a single AppCompatImageView, aiv.
 * inflate produces the tree and passes its root to bind. bind looks up aiv by id and builds the
 * binding only if it is found; otherwise it throws a NullPointerException naming that id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ViewVersion6Tab3Guide1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Never null in a constructed instance, since bind returns only after the lookup succeeds.
     */
    @NonNull
    public final AppCompatImageView aiv;

    private ViewVersion6Tab3Guide1Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView aiv) {
        this.rootView = rootView;
        this.aiv = aiv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVersion6Tab3Guide1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVersion6Tab3Guide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. Attachment, if requested, is the manual addView
        // below and requires a non-null parent.
        View root = inflater.inflate(R.layout.view_version6_tab3_guide1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVersion6Tab3Guide1Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first child view that is missing.
        int id;
        missingId: {
            id = R.id.aiv;
            // The lookup is cast to AppCompatImageView on assignment, so a view of another type
            // with this id throws a ClassCastException instead of reaching the null check.
            AppCompatImageView aiv = ViewBindings.findChildViewById(rootView, id);
            if (aiv == null) {
                break missingId;
            }

            return new ViewVersion6Tab3Guide1Binding((ConstraintLayout) rootView, aiv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
