/*
 * Binds the item_tab2_head_designeritem_refactor layout. Its fields, lookup order and error
 * handling match ItemTab2HeadDesigneritemBinding; only the inflated layout resource differs.
 * inflate builds the tree, and bind resolves designer_head, designer_name and designer_top_index
 * below the root. bind throws NullPointerException naming the first of these that is absent, and
 * otherwise wraps them in an immutable holder.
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

public final class ItemTab2HeadDesigneritemRefactorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzImageView designerHead;

    @NonNull
    public final TextView designerName;

    @NonNull
    public final TextView designerTopIndex;

    /**
     * Private, so only bind constructs an instance, once all three views have been found.
     */
    private ItemTab2HeadDesigneritemRefactorBinding(@NonNull RelativeLayout rootView,
            @NonNull HhzImageView designerHead, @NonNull TextView designerName, @NonNull TextView designerTopIndex) {
        this.rootView = rootView;
        this.designerHead = designerHead;
        this.designerName = designerName;
        this.designerTopIndex = designerTopIndex;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTab2HeadDesigneritemRefactorBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left detached, with no layout params taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTab2HeadDesigneritemRefactorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here makes inflate return the layout's own root rather than parent. If
        // attachToParent is true, parent must be non-null, because it receives the root through
        // addView.
        View root = inflater.inflate(R.layout.item_tab2_head_designeritem_refactor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTab2HeadDesigneritemRefactorBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error below.
        int id;
        // Because id is updated before every lookup, a break leaves it on the first missing view.
        // For example, with only designer_top_index absent, the first two lookups succeed and the
        // message names designer_top_index.
        missingId: {
            id = R.id.designer_head;
            HhzImageView designerHead = ViewBindings.findChildViewById(rootView, id);
            if (designerHead == null) {
                break missingId;
            }

            id = R.id.designer_name;
            TextView designerName = ViewBindings.findChildViewById(rootView, id);
            if (designerName == null) {
                break missingId;
            }

            id = R.id.designer_top_index;
            TextView designerTopIndex = ViewBindings.findChildViewById(rootView, id);
            if (designerTopIndex == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout makes this cast throw ClassCastException.
            return new ItemTab2HeadDesigneritemRefactorBinding((RelativeLayout) rootView, designerHead, designerName,
                    designerTopIndex);
        }
        // Converts the failing int id to its package:type/name resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
