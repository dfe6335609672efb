/*
 * Binds the view_footer_invalidation_comment layout, a LinearLayout root with a fold-tips row and
 * a tips label. inflate builds the tree and passes its root to bind. bind reuses the root as
 * linCommentContainer and looks up the other two views by id, throwing with the resource name of
 * the first missing id.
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

public final class ViewFooterInvalidationCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same LinearLayout as the private root, so getRoot and this field reach one view.
     */
    @NonNull
    public final LinearLayout linCommentContainer;

    @NonNull
    public final LinearLayout llTipsFold;

    @NonNull
    public final TextView tvTips;

    private ViewFooterInvalidationCommentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linCommentContainer, @NonNull LinearLayout llTipsFold, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.linCommentContainer = linCommentContainer;
        this.llTipsFold = llTipsFold;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFooterInvalidationCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFooterInvalidationCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_footer_invalidation_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFooterInvalidationCommentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is taken by casting the root instead of by lookup, so it can never be
            // the reported missing view. A non-LinearLayout root throws ClassCastException before
            // any lookup.
            LinearLayout linCommentContainer = (LinearLayout) rootView;

            id = R.id.ll_tips_fold;
            LinearLayout llTipsFold = ViewBindings.findChildViewById(rootView, id);
            if (llTipsFold == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            return new ViewFooterInvalidationCommentBinding((LinearLayout) rootView, linCommentContainer, llTipsFold, tvTips);
        }
        // getResourceName turns the stored integer id into its full resource name, so the message
        // reads as a name, not a number. If ll_tips_fold is absent, the message names it and
        // tv_tips is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
