/*
 * Binds the item_history_home_search layout. inflate builds the RelativeLayout tree, and bind
 * finds the tvTag TextView inside it and keeps it with the root in a holder whose fields never
 * change. If tvTag is absent, bind throws with its resource name.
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

public final class ItemHistoryHomeSearchBinding implements ViewBinding {
    @NonNull
    public final TextView tagText;
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public static ItemHistoryHomeSearchBinding bind(@NonNull View rootView) {
        // getResourceName turns the int ID into its full resource name for the error message; it
        // runs only when the lookup fails.
        int id = R.id.tvTag;
        TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTag);
        if (tvTag != null) {

            return new ItemHistoryHomeSearchBinding(
                    (RelativeLayout) rootView,
                    tvTag
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemHistoryHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHistoryHomeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added afterwards, which keeps the parent's layout
        // params while bind gets the item view; a null parent with attachToParent true fails at
        // addView.
        View view = inflater.inflate(R.layout.item_history_home_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemHistoryHomeSearchBinding.bind(view);
    }

    private ItemHistoryHomeSearchBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView tagText
    ) {
        this.root = rootView;
        this.tagText = tagText;
    }

}
