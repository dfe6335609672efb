/*
 * Binds the item_designer_card_spot layout to a holder with typed references to an inner content
 * ConstraintLayout, an ImageView and a TextView. The root ConstraintLayout is also exposed a
 * second time as container. inflate produces the view tree and bind resolves the children in a
 * fixed order. The first child that is missing aborts the lookup and is reported in the thrown
 * exception.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDesignerCardSpotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintContent;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView item;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Fields and parameters are named differently: ivIcon is stored as icon and tvItem as item.
     * The arguments are positional, so the call in bind must keep this order.
     */
    private ItemDesignerCardSpotBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout constraintContent, @NonNull ConstraintLayout container,
                                        @NonNull ImageView ivIcon, @NonNull TextView tvItem) {
        this.rootView = rootView;
        this.constraintContent = constraintContent;
        this.icon = ivIcon;
        this.item = tvItem;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDesignerCardSpotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerCardSpotBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached; when attachToParent is true it is added to the
        // parent afterwards. A null parent in that case throws at addView.
        View root = inflater.inflate(R.layout.item_designer_card_spot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignerCardSpotBinding bind(@NonNull View rootView) {
        // Id of the first missing view, reported in the exception below.
        int id;
        missingId: {
            ConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, R.id.constraint_content);
            if (constraintContent == null) {
                id = R.id.constraint_content;
                break missingId;
            }

            // container is the root itself rather than a lookup, so it can never be missing, and
            // container and getRoot() return the same object.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // This lookup runs only if constraint_content was found. If iv_icon is also absent,
            // the message names iv_icon, and tv_item is never checked.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
            if (ivIcon == null) {
                id = R.id.iv_icon;
                break missingId;
            }

            TextView tvItem = ViewBindings.findChildViewById(rootView, R.id.tv_item);
            if (tvItem == null) {
                id = R.id.tv_item;
                break missingId;
            }

            return new ItemDesignerCardSpotBinding((ConstraintLayout) rootView, constraintContent,
                    container, ivIcon, tvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
