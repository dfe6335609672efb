/*
 * Gives typed access to five child views of the item_feed_forward_layout layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout, optionally add it to a parent, and
 * pass the root to bind. bind looks up the children in declaration order and builds the object
 * only when all five are found; otherwise it throws a NullPointerException naming the first
 * missing ID. The fields are final and public, and the root is reachable only through getRoot.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.FeedUserInfoView;

public final class ItemFeedForwardLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a ConstraintLayout nested below the root, not the root itself. It is found by lookup
     * like the other children.
     */
    @NonNull
    public final ConstraintLayout clForward;

    @NonNull
    public final AppCompatTextView tvBrandTag;

    @NonNull
    public final AppCompatTextView tvForwardReason;

    /**
     * Declared as a plain View and filled from the resource ID tv_line, whose spelling differs
     * from the field name.
     */
    @NonNull
    public final View tvLine;

    @NonNull
    public final FeedUserInfoView userBrandView;

    private ItemFeedForwardLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clForward, @NonNull AppCompatTextView tvBrandTag,
            @NonNull AppCompatTextView tvForwardReason, @NonNull View tvLine,
            @NonNull FeedUserInfoView userBrandView) {
        this.rootView = rootView;
        this.clForward = clForward;
        this.tvBrandTag = tvBrandTag;
        this.tvForwardReason = tvForwardReason;
        this.tvLine = tvLine;
        this.userBrandView = userBrandView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedForwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only to build layout params for the root. Attaching happens
        // separately, so a true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_feed_forward_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedForwardLayoutBinding bind(@NonNull View rootView) {
        // id keeps the ID of the current lookup, so after a break it points at the view that could
        // not be found.
        int id;
        missingId: {
            id = R.id.clForward;
            ConstraintLayout clForward = ViewBindings.findChildViewById(rootView, id);
            if (clForward == null) {
                break missingId;
            }

            id = R.id.tvBrandTag;
            AppCompatTextView tvBrandTag = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandTag == null) {
                break missingId;
            }

            id = R.id.tvForwardReason;
            AppCompatTextView tvForwardReason = ViewBindings.findChildViewById(rootView, id);
            if (tvForwardReason == null) {
                break missingId;
            }

            // The same tv_line ID is looked up in other item layouts. Each lookup is confined to
            // the views under this root.
            id = R.id.tv_line;
            View tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.userBrandView;
            FeedUserInfoView userBrandView = ViewBindings.findChildViewById(rootView, id);
            if (userBrandView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root fails this cast after the
            // children have been found.
            return new ItemFeedForwardLayoutBinding((ConstraintLayout) rootView, clForward,
                    tvBrandTag, tvForwardReason, tvLine, userBrandView);
        }
        // The numeric ID is turned into its resource name so the exception message identifies the
        // missing view. For example, if tvForwardReason is absent, clForward and tvBrandTag are
        // found, the search stops there, and the message names tvForwardReason.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
