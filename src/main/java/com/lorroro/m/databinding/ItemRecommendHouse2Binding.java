/*
 * Binds the item_recommend_house2 layout, a LinearLayout root holding a RecyclerView, a text view
 * and a plain View. inflate builds the tree and bind finds the three children in order. It returns
 * the binding only when all are present, and otherwise throws a NullPointerException naming the
 * first missing id.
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

public final class ItemRecommendHouse2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView title;

    /**
     * Typed only as View and looked up by the id view_line.
     */
    @NonNull
    public final View viewLine;

    private ItemRecommendHouse2Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
            @NonNull TextView title, @NonNull View viewLine) {
        this.rootView = rootView;
        this.rv = rv;
        this.title = title;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendHouse2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendHouse2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false, and attaching happens below only when asked. In that
        // case parent must be non-null.
        View root = inflater.inflate(R.layout.item_recommend_house2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendHouse2Binding bind(@NonNull View rootView) {
        // Records each id before its lookup, so a break leaves the failing one. For example, a
        // missing title stops the walk before view_line is searched.
        int id;
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, but only after
            // all three lookups succeed.
            return new ItemRecommendHouse2Binding((LinearLayout) rootView, rv, title, viewLine);
        }
        // Converts the id into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
