/*
 * Wraps a list row whose root is a RelativeLayout and gives callers direct fields for its two
 * TextViews and its HhzImageView. Both inflate overloads build R.layout.item_ideabook_list and
 * pass the result to bind. bind finds each child once and either returns a binding with all fields
 * set or throws, so no instance exists with a missing child.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemIdeabookListBinding implements ViewBinding {
    /**
     * Private and returned only by getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HhzImageView image;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTitle;

    private ItemIdeabookListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNum, @NonNull TextView tvTitle, @NonNull HhzImageView image) {
        this.rootView = rootView;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
        this.image = image;
    }

    @NonNull
    public static ItemIdeabookListBinding bind(@NonNull View view) {
        // Lookups run tvNum, tvTitle, image, and the first null ends the chain; a layout lacking
        // both tv_title and view_1 reports only tvTitle.
        TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
        String missingId;
        if (tvNum != null) {
            // This ID comes from the com.lorroro.base R class rather than this module's R, so the
            // layout must use that shared ID for the lookup to succeed.
            TextView tvTitle = (TextView) view.findViewById(com.lorroro.base.R.id.tv_title);
            if (tvTitle != null) {
                HhzImageView image = (HhzImageView) view.findViewById(R.id.view_1);
                if (image != null) {
                    // The root is cast to RelativeLayout, so binding a view of any other class
                    // fails with ClassCastException even when all three children are found.
                    return new ItemIdeabookListBinding((RelativeLayout) view, tvNum, tvTitle, image);
                }
                // The reported name is view1, taken from the ID, while the field is named image.
                missingId = "view1";
            } else {
                missingId = "tvTitle";
            }
        } else {
            missingId = "tvNum";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemIdeabookListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemIdeabookListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_ideabook_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
