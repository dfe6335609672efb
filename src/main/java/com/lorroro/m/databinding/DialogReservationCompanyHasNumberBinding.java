/*
 * Wraps the dialog_reservation_company_has_number layout in a holder with three TextView fields
 * under a ConstraintLayout root. inflate produces the tree and defers to bind, which requires
 * tvCommentDesc, tvCompanyName and tvNext in that order and throws NullPointerException naming the
 * first absent one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

/**
 * The private constructor leaves the static factories as the only source of instances, so all
 * three fields are non-null whenever a holder exists.
 */
public final class DialogReservationCompanyHasNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCommentDesc;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvNext;

    private DialogReservationCompanyHasNumberBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCommentDesc, @NonNull TextView tvCompanyName,
            @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.tvCommentDesc = tvCommentDesc;
        this.tvCompanyName = tvCompanyName;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReservationCompanyHasNumberBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent only controls whether the inflated root is added to parent afterwards. The
     * inflater itself never attaches, so the view is added at most once.
     */
    @NonNull
    public static DialogReservationCompanyHasNumberBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_reservation_company_has_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReservationCompanyHasNumberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvCommentDesc;
            TextView tvCommentDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentDesc == null) {
                break missingId;
            }

            id = R.id.tvCompanyName;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // Only reached after all three lookups succeed, and the root must also be a
            // ConstraintLayout for the cast to pass.
            return new DialogReservationCompanyHasNumberBinding((ConstraintLayout) rootView,
                    tvCommentDesc, tvCompanyName, tvNext);
        }
        // The search never reaches a later ID after a failure, so only the first missing view is
        // reported even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
