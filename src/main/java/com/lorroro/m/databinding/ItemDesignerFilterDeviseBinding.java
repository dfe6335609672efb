/*
 * Binds the item_designer_filter_devise layout, a LinearLayout root holding a Flow2Layout and a
 * title text view. The inflate overloads create the layout and pass its root to bind. bind finds
 * flFilter and then tvTitle, throwing a NullPointerException that names the first one not found.
 * The layout and the ids come from two different R classes, so the inflated layout must contain
 * views with the ids that bind looks up.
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

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.base.R;

public final class ItemDesignerFilterDeviseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Flow2Layout flFilter;

    @NonNull
    public final TextView tvTitle;

    private ItemDesignerFilterDeviseBinding(@NonNull LinearLayout rootView,
            @NonNull Flow2Layout flFilter, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flFilter = flFilter;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDesignerFilterDeviseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerFilterDeviseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout comes from com.lorroro.m.R, while the ids in bind come from the imported
        // com.lorroro.base.R.
        View root = inflater.inflate(com.lorroro.m.R.layout.item_designer_filter_devise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignerFilterDeviseBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            // The id is resolved through com.lorroro.base.R. Changing that import changes which
            // constants are looked up.
            id = R.id.fl_filter;
            missingId = "flFilter";
            // The generic findViewById result is cast to Flow2Layout on assignment, so a view of
            // another type under this id throws ClassCastException before the null check runs.
            Flow2Layout flFilter = rootView.findViewById(id);
            if (flFilter == null) {
                break missingId;
            }

            id = R.id.tv_title;
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null; the root must be a LinearLayout
            // for the cast.
            return new ItemDesignerFilterDeviseBinding((LinearLayout) rootView, flFilter, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
