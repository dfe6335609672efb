/*
 * Wraps the view tree of the item_choose_camera layout so callers reach its views through typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which casts the root and
 * then looks up the one tvCamera child; an instance is built only when that child is found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.SquareRelativeLayout;
import com.lorroro.m.R;

public final class ItemChooseCameraBinding implements ViewBinding {
    @NonNull
    private final SquareRelativeLayout rootLayout;
    /**
     * Holds the same object as rootLayout, because bind passes the one cast root view for both, so
     * state changed through either is shared.
     */
    @NonNull
    public final SquareRelativeLayout rlBase;
    @NonNull
    public final TextView cameraLabel;

    private ItemChooseCameraBinding(@NonNull SquareRelativeLayout rootView, @NonNull SquareRelativeLayout rlBase, @NonNull TextView tvCamera) {
        this.rootLayout = rootView;
        this.rlBase = rlBase;
        this.cameraLabel = tvCamera;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemChooseCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout's own root and
        // parent only supplies layout params; the manual addView that follows needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_choose_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseCameraBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException before the tvCamera check runs.
        SquareRelativeLayout rlBase = (SquareRelativeLayout) rootView;

        int id;
        missingId: {
            id = R.id.tvCamera;
            TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            return new ItemChooseCameraBinding((SquareRelativeLayout) rootView, rlBase, tvCamera);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
