/*
 * Binds a layout whose root is a plain View and exposes one child, viewLine. inflate builds
 * R.layout.item_line_spu, adds it to the parent only when asked, and calls bind. bind looks up
 * view_line and throws NullPointerException if it is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemLineSpuBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View viewLine;

    private ItemLineSpuBinding(@NonNull View rootView, @NonNull View viewLine) {
        this.rootView = rootView;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ItemLineSpuBinding bind(@NonNull View view) {
        // The root is not cast, so any View class is accepted and only this lookup can fail;
        // findViewById also matches the view itself, so a root carrying view_line would make
        // viewLine and rootView the same object.
        View viewLine = view.findViewById(R.id.view_line);
        if (viewLine != null) {
            return new ItemLineSpuBinding(view, viewLine);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("viewLine"));
    }

    @NonNull
    public static ItemLineSpuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemLineSpuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_line_spu, viewGroup, false);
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
