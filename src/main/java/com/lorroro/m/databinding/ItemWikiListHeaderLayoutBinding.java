/*
 * Binds the item_wiki_list_header_layout layout: a LinearLayout root with a single required
 * TextView. The inflate overloads inflate the tree and pass it to bind. bind either returns the
 * binding or throws a NullPointerException naming tvHeadTitle if that view is absent.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemWikiListHeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvHeadTitle;

    /**
     * Private; bind calls it only after confirming tvHeadTitle is non-null.
     */
    private ItemWikiListHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeadTitle) {
        this.rootView = rootView;
        this.tvHeadTitle = tvHeadTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWikiListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWikiListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; when attachToParent is true, the item is
        // added with addView, so parent must not be null.
        View root = inflater.inflate(R.layout.item_wiki_list_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWikiListHeaderLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the lookup with its ID.
        int id;
        missingId: {
            id = R.id.tvHeadTitle;
            TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadTitle == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, which fails with ClassCastException for any other
            // root type.
            return new ItemWikiListHeaderLayoutBinding((LinearLayout) rootView, tvHeadTitle);
        }
        // With one lookup, id can only be R.id.tvHeadTitle at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
