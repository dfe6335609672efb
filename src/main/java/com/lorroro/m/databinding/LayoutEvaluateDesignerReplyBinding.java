/*
 * Inflates or wraps the reply block under an evaluation and resolves its five required views,
 * including the RecyclerView for the reply pictures, into final fields. Both inflate methods end
 * in bind. bind looks up title, time, content, picture list and delete in that order and stops at
 * the first one missing, throwing a NullPointerException with its resource name. The root must be
 * a LinearLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

/**
 * Binding for layout_evaluate_designer_reply: the merchant's reply under an evaluation (title, time, text, pictures, delete).
 */
public final class LayoutEvaluateDesignerReplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvReplyTitle;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvContent;

    /**
     * Only located here; whatever the list shows is set up by the code that uses the binding.
     */
    @NonNull
    public final RecyclerView rvReplyPic;

    @NonNull
    public final TextView tvDelete;

    /**
     * Private, so every binding comes from bind with all five views present.
     */
    private LayoutEvaluateDesignerReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReplyTitle, @NonNull TextView tvTime, @NonNull TextView tvContent, @NonNull RecyclerView rvReplyPic, @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.tvReplyTitle = tvReplyTitle;
        this.tvTime = tvTime;
        this.tvContent = tvContent;
        this.rvReplyPic = rvReplyPic;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEvaluateDesignerReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root has no LayoutParams until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEvaluateDesignerReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent to get its LayoutParams, without attaching, so the returned
        // view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.layout_evaluate_designer_reply, parent, false);
        if (attachToParent) {
            // attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEvaluateDesignerReplyBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a break leaves the block it names the view that
        // was not found; with several missing, the earliest in the order title, time, content,
        // pictures, delete is reported.
        missingId: {
            id = R.id.tv_reply_title;
            TextView tvReplyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyTitle == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.rv_reply_pic;
            // A view of another class under rv_reply_pic fails with ClassCastException at this
            // assignment, not with the missing-view exception.
            RecyclerView rvReplyPic = ViewBindings.findChildViewById(rootView, id);
            if (rvReplyPic == null) {
                break missingId;
            }
            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }
            // Casts the root to LinearLayout, so bind requires that root type.
            return new LayoutEvaluateDesignerReplyBinding((LinearLayout) rootView, tvReplyTitle, tvTime, tvContent, rvReplyPic, tvDelete);
        }
        // package:id/name of the missing view, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
