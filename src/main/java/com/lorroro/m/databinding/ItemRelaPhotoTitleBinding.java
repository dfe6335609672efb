/*
 * Binds the item_rela_photo_title layout to a holder object. Its RelativeLayout root is exposed
 * both as rootView and as rlTitle, alongside one TextView. The inflate overloads build the tree
 * and pass it to bind. bind takes rlTitle from the root itself and looks up only tv_title,
 * throwing a NullPointerException naming that ID if it is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemRelaPhotoTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView; bind fills both from the one root view.
     */
    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind creates instances, after tv_title has been found.
     */
    private ItemRelaPhotoTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRelaPhotoTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRelaPhotoTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching happens below, and only when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.item_rela_photo_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemRelaPhotoTitleBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // rlTitle is the root itself rather than a looked-up child, so it is never reported
            // missing. A root that is not a RelativeLayout throws ClassCastException here, before
            // tv_title is checked.
            RelativeLayout rlTitle = (RelativeLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemRelaPhotoTitleBinding((RelativeLayout) rootView, rlTitle, tvTitle);
        }
        // Only tv_title can reach this point, so the message always ends with that ID's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
