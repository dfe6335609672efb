/*
 * Gives callers typed references to the adapter_diary_belong_note layout: four looked-up child
 * views plus the RelativeLayout root, which is exposed twice, as rlItem and through getRoot.
 * inflate builds the tree and bind checks each child id, throwing on the first one that is absent.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterDiaryBelongNoteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzImageView ivUser;

    /**
     * Holds the same object as rootView; bind casts the root into this field rather than searching
     * for it.
     */
    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvJump;

    @NonNull
    public final TextView tvTitle;

    private AdapterDiaryBelongNoteBinding(@NonNull RelativeLayout rootView,
            @NonNull HhzImageView ivUser, @NonNull RelativeLayout rlItem,
            @NonNull TextView tvDesc, @NonNull TextView tvJump, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivUser = ivUser;
        this.rlItem = rlItem;
        this.tvDesc = tvDesc;
        this.tvJump = tvJump;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterDiaryBelongNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since attaching is done by addView on it after
     * inflating with attachToRoot false.
     */
    @NonNull
    public static AdapterDiaryBelongNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_diary_belong_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDiaryBelongNoteBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A break here leaves id at the failing lookup; e.g. ivUser found and tvDesc absent
        // reports tvDesc, and tvJump and tvTitle are never searched.
        missingId: {
            id = R.id.ivUser;
            HhzImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            // No lookup and no id change, since the root itself is this view; the cast throws
            // ClassCastException for a root that is not a RelativeLayout, before any later lookup
            // runs.
            RelativeLayout rlItem = (RelativeLayout) rootView;

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvJump;
            TextView tvJump = ViewBindings.findChildViewById(rootView, id);
            if (tvJump == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AdapterDiaryBelongNoteBinding((RelativeLayout) rootView, ivUser, rlItem,
                    tvDesc, tvJump, tvTitle);
        }
        // Reached only through a break, never after the return, so id always matches a view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
