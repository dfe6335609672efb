/*
 * Inflates or wraps the item_note_tags_history layout and holds typed references to its
 * RelativeLayout root, a Flow2Layout and a TextView. Both inflate overloads end in bind, which
 * looks up each required child by id. It builds the holder only when every view is found, and
 * otherwise throws naming the first id it could not find.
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

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;

public final class ItemNoteTagsHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Flow2Layout tagList;

    @NonNull
    public final TextView clearText;

    private ItemNoteTagsHistoryBinding(@NonNull RelativeLayout rootView, @NonNull Flow2Layout flTagList,
            @NonNull TextView tvClear) {
        this.root = rootView;
        this.tagList = flTagList;
        this.clearText = tvClear;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNoteTagsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoteTagsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it. Attaching is
        // done by hand below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_note_tags_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoteTagsHistoryBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.flTagList;
            Flow2Layout tagList = ViewBindings.findChildViewById(rootView, id);
            if (tagList == null) {
                break missingId;
            }

            id = R.id.tvClear;
            TextView clearText = ViewBindings.findChildViewById(rootView, id);
            if (clearText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout. Any other root type throws
            // ClassCastException here rather than the missing-view error.
            return new ItemNoteTagsHistoryBinding((RelativeLayout) rootView, tagList, clearText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
