/*
 * Binds the item_talk_fold layout to typed fields for two text views and one split-line view.
 * Either inflate the layout, which then calls bind, or pass an already inflated root straight to
 * bind. The resulting object keeps the root and the three children for direct access. The root
 * must be a ConstraintLayout, and every child must be present, or binding throws.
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

public final class ItemTalkFoldBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvFoldDesc;

    @NonNull
    public final TextView tvFoldTitle;

    @NonNull
    public final View viewSplitLine;

    /**
     * Private, so instances only come from bind, after each child has been found and null-checked.
     */
    private ItemTalkFoldBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvFoldDesc, @NonNull TextView tvFoldTitle,
            @NonNull View viewSplitLine) {
        this.rootView = rootView;
        this.tvFoldDesc = tvFoldDesc;
        this.tvFoldTitle = tvFoldTitle;
        this.viewSplitLine = viewSplitLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTalkFoldBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTalkFoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the parent can still supply layout params, while
        // attaching is left to the addView below; attachToParent set to true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_talk_fold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTalkFoldBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Breaking out of this labeled block skips the return and reaches the throw with id still
        // set to the failed lookup; a root without tvFoldTitle, for example, leaves id equal to
        // R.id.tvFoldTitle.
        missingId: {
            id = R.id.tvFoldDesc;
            TextView tvFoldDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvFoldDesc == null) {
                break missingId;
            }

            id = R.id.tvFoldTitle;
            TextView tvFoldTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFoldTitle == null) {
                break missingId;
            }

            id = R.id.viewSplitLine;
            View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
            if (viewSplitLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
            return new ItemTalkFoldBinding((ConstraintLayout) rootView, tvFoldDesc, tvFoldTitle,
                    viewSplitLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
