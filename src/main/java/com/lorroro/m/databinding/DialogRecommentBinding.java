/*
 * Binds the dialog_recomment layout, whose root is a LinearLayout, to a holder with six TextView
 * fields. inflate creates the tree and calls bind. bind looks up tv_cancel, tv_copy, tv_delete,
 * tv_reply, tv_report and tv_top in that order and returns the holder only if all six are present.
 * Otherwise it throws NullPointerException with the first missing resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogRecommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvReply;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvTop;

    private DialogRecommentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvCopy, @NonNull TextView tvDelete, @NonNull TextView tvReply,
            @NonNull TextView tvReport, @NonNull TextView tvTop) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvCopy = tvCopy;
        this.tvDelete = tvDelete;
        this.tvReply = tvReply;
        this.tvReport = tvReport;
        this.tvTop = tvTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRecommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater while attachToRoot stays false gives the root
     * parent-generated LayoutParams without attaching it. Attaching then happens only through
     * parent.addView, which needs a non-null parent.
     */
    @NonNull
    public static DialogRecommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_recomment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRecommentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the ID just searched,
        // skipping the later lookups and the constructor.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_reply;
            TextView tvReply = ViewBindings.findChildViewById(rootView, id);
            if (tvReply == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.tv_top;
            TextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout. A root of another type fails
            // with ClassCastException even after every child lookup has succeeded.
            return new DialogRecommentBinding((LinearLayout) rootView, tvCancel, tvCopy, tvDelete,
                    tvReply, tvReport, tvTop);
        }
        // Example: if tv_copy is absent but tv_cancel is present, the second lookup breaks with id
        // equal to R.id.tv_copy, and the message ends with the resource name whose entry is
        // tv_copy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
