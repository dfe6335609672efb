/*
 * Binds the item_tab2_head_designeritem layout, a RelativeLayout row with a head image, a name
 * text and an index text. inflate creates the tree and hands its root to bind. bind resolves the
 * three children by id in a fixed order and throws NullPointerException naming the first absent
 * one. On success, the children and the root are stored in final fields of a new holder.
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

public final class ItemTab2HeadDesigneritemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzImageView designerHead;

    @NonNull
    public final TextView designerName;

    @NonNull
    public final TextView designerTopIndex;

    /**
     * Private, so an instance exists only after bind has found all three children.
     */
    private ItemTab2HeadDesigneritemBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView designerHead,
            @NonNull TextView designerName, @NonNull TextView designerTopIndex) {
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
    public static ItemTab2HeadDesigneritemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTab2HeadDesigneritemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is called with attach set to false so that it returns the layout's root rather
        // than parent. parent, which must be non-null when attachToParent is true, then receives
        // the root through addView.
        View root = inflater.inflate(R.layout.item_tab2_head_designeritem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTab2HeadDesigneritemBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error below.
        int id;
        // Each id is assigned before its lookup. If designer_head exists but designer_name does
        // not, the block breaks with id set to designer_name, and designer_top_index is never
        // searched for.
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

            // The cast throws ClassCastException when the layout's root is not a RelativeLayout.
            return new ItemTab2HeadDesigneritemBinding((RelativeLayout) rootView, designerHead, designerName,
                    designerTopIndex);
        }
        // Only a break reaches this point; the message gives the missing id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
