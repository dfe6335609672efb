/*
 * Wraps the item_company_tag_child_recommend layout, giving typed access to its root container and
 * its one text view. The no-parent inflate delegates to the three-argument form, which inflates,
 * attaches on request and then calls bind. bind checks that the tv_item child exists and otherwise
 * throws, so a holder is only built when every field can be filled.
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

public final class ItemCompanyTagChildRecommendBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Aliases the root view, since bind assigns the cast root to this field instead of searching
     * for a child.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView tvItem;

    private ItemCompanyTagChildRecommendBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container, @NonNull TextView tvItem) {
        this.rootView = rootView;
        this.container = container;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompanyTagChildRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompanyTagChildRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the result the inflated root; when attachToParent is
        // true the root is added to the parent in a separate step.
        View root = inflater.inflate(R.layout.item_company_tag_child_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompanyTagChildRecommendBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Casting the root is the only way its type is checked; a root of another type fails
            // with ClassCastException before any child lookup.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tv_item;
            TextView tvItem = ViewBindings.findChildViewById(rootView, id);
            if (tvItem == null) {
                break missingId;
            }

            return new ItemCompanyTagChildRecommendBinding((RelativeLayout) rootView, container, tvItem);
        }
        // Builds the error text from the resource name of the id left in id, which here can only
        // be tv_item.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
