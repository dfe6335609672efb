/*
 * Wraps the item_designer_note_type layout, whose root is itself the only bound view, a TextView.
 * No child lookup takes place, so bind cannot report a missing id. It fails only on a null root or
 * a root that is not a TextView.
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

import java.util.Objects;

public final class ItemDesignerNoteTypeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvType;

    private ItemDesignerNoteTypeBinding(@NonNull TextView rootView, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDesignerNoteTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerNoteTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_designer_note_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignerNoteTypeBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // tvType and rootView end up referencing the same object. A view of another type throws
        // ClassCastException here.
        TextView tvType = (TextView) rootView;

        // getRoot and tvType return the same TextView.
        return new ItemDesignerNoteTypeBinding((TextView) rootView, tvType);
    }
}
