/*
 * Binds a layout whose root is a plain View and exposes one child, line. inflate builds
 * R.layout.item_line_spu_narrow, attaches it only on request, and hands it to bind. bind throws
 * NullPointerException when no view with ID line is found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemLineSpuNarrowBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View line;

    private ItemLineSpuNarrowBinding(@NonNull View rootView, @NonNull View line) {
        this.rootView = rootView;
        this.line = line;
    }

    @NonNull
    public static ItemLineSpuNarrowBinding bind(@NonNull View view) {
        // The root is left uncast, so any View class works; findViewById also checks the root
        // itself, so a root with ID line would be returned as line.
        View line = view.findViewById(R.id.line);
        if (line != null) {
            return new ItemLineSpuNarrowBinding(view, line);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("line"));
    }

    @NonNull
    public static ItemLineSpuNarrowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and attachToParent false, leaving the caller to place the root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemLineSpuNarrowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_line_spu_narrow, viewGroup, false);
        // attachToParent true requires a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
