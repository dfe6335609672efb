/*
 * Wraps the item_history_search layout, which is a single TextView: bind casts the root and stores
 * it twice, so tagText and getRoot() are the same view and nothing is looked up by ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemHistorySearchBinding implements ViewBinding {
    @NonNull
    public final TextView tagText;
    @NonNull
    private final TextView root;

    @NonNull
    public static ItemHistorySearchBinding bind(@NonNull View rootView) {
        // Without ID lookups the only checks are this null test and the TextView cast, which
        // throws ClassCastException for any other root type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tvTag = (TextView) rootView;
        return new ItemHistorySearchBinding(tvTag, tvTag);
    }

    @NonNull
    public static ItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView.
        View view = inflater.inflate(R.layout.item_history_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemHistorySearchBinding.bind(view);
    }

    private ItemHistorySearchBinding(
            @NonNull TextView rootView,
            @NonNull TextView tagText
    ) {
        this.root = rootView;
        this.tagText = tagText;
    }

}
