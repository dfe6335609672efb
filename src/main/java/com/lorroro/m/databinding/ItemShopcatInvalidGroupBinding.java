/*
 * Binds the item_shopcat_invalid_group layout, a LinearLayout root with two TextViews. Both
 * inflate overloads hand the new tree to bind. bind resolves tv_remove_invalid and then
 * tv_store_name, and throws a NullPointerException naming the first one it cannot find.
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

import com.lorroro.m.R;

public final class ItemShopcatInvalidGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvRemoveInvalid;
    @NonNull
    public final TextView tvStoreName;

    private ItemShopcatInvalidGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRemoveInvalid, @NonNull TextView tvStoreName) {
        this.rootView = rootView;
        this.tvRemoveInvalid = tvRemoveInvalid;
        this.tvStoreName = tvStoreName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemShopcatInvalidGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemShopcatInvalidGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is false here so the parent only supplies LayoutParams; the flag below decides
        // attachment and then needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.item_shopcat_invalid_group, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopcatInvalidGroupBinding bind(@NonNull View view) {
        String missingId;
        // If tv_remove_invalid is absent, tv_store_name is never looked up and the message ends in
        // "tvRemoveInvalid".
        TextView tvRemoveInvalid = (TextView) view.findViewById(R.id.tv_remove_invalid);
        if (tvRemoveInvalid != null) {
            TextView tvStoreName = (TextView) view.findViewById(R.id.tv_store_name);
            if (tvStoreName != null) {
                // Both children were found; the cast throws ClassCastException if the root is not
                // a LinearLayout.
                return new ItemShopcatInvalidGroupBinding((LinearLayout) view, tvRemoveInvalid, tvStoreName);
            }
            missingId = "tvStoreName";
        } else {
            missingId = "tvRemoveInvalid";
        }
        // Every path that reaches this line has assigned missingId, so the message always names a
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
