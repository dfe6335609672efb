/*
 * Binds a layout whose root is a plain View and exposes one child, line. inflate builds
 * R.layout.item_line_spu_narrow_with_pading_20, attaches it only on request, and hands it to bind.
 * bind throws NullPointerException when the line ID is not found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemLineSpuNarrowWithPading20Binding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View line;

    private ItemLineSpuNarrowWithPading20Binding(@NonNull View rootView, @NonNull View line) {
        this.rootView = rootView;
        this.line = line;
    }

    @NonNull
    public static ItemLineSpuNarrowWithPading20Binding bind(@NonNull View view) {
        // Uses the same R.id.line as ItemLineSpuNarrowBinding, so the two bindings differ only in
        // the layout that inflate loads.
        View line = view.findViewById(R.id.line);
        if (line != null) {
            // No cast is applied to the root, so any View class is accepted; the line lookup is
            // the only check.
            return new ItemLineSpuNarrowWithPading20Binding(view, line);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("line"));
    }

    @NonNull
    public static ItemLineSpuNarrowWithPading20Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemLineSpuNarrowWithPading20Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_line_spu_narrow_with_pading_20, viewGroup, false);
        // attachToParent true requires a non-null viewGroup, since addView is called on it
        // directly.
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
