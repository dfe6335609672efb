/*
 * Wraps R.layout.adapter_find_designer_area, a LinearLayout holding a TextView tvArea and a plain
 * View divider, in typed fields. inflate creates the layout and passes it to bind, which looks up
 * tvArea and then divider and throws a NullPointerException naming the first one missing, so a
 * built binding always holds both.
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

/**
 * Binding for adapter_find_designer_area: one city row of the address chooser (its name and the divider under it).
 */
public final class AdapterFindDesignerAreaBinding implements ViewBinding {
    /**
     * bind casts the view it receives to LinearLayout, so this is that same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvArea;

    /**
     * Typed as plain View, so a widget of any class with the divider id satisfies bind without a
     * cast failure.
     */
    @NonNull
    public final View divider;

    private AdapterFindDesignerAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArea, @NonNull View divider) {
        this.rootView = rootView;
        this.tvArea = tvArea;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterFindDesignerAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes LayoutParams, since inflation never attaches; attachToParent true then
     * adds the root by hand and needs parent to be non-null.
     */
    @NonNull
    public static AdapterFindDesignerAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_find_designer_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterFindDesignerAreaBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the throw below names the missing view; with tvArea present
        // and divider absent it names divider.
        int id;
        missingId: {
            id = R.id.tvArea;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // Both lookups passed; the root is cast only now.
            return new AdapterFindDesignerAreaBinding((LinearLayout) rootView, tvArea, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
