package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

/**
 * The root is typed as plain View, so bind accepts any root type and never casts it.
 */
public final class ItemLineSpuBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View viewLine;

    private ItemLineSpuBinding(@NonNull View view, @NonNull View view2) {
        this.rootView = view;
        this.viewLine = view2;
    }

    @NonNull
    public static ItemLineSpuBinding bind(@NonNull View view) {
        // Only view_line is required; when it is missing, the message reports the field name
        // viewLine.
        View findViewById = view.findViewById(R.id.view_line);
        if (findViewById != null) {
            return new ItemLineSpuBinding(view, findViewById);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("viewLine"));
    }

    @NonNull
    public static ItemLineSpuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemLineSpuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with the parent's layout params but not attached, so bind always receives the
        // row itself.
        View inflate = layoutInflater.inflate(R.layout.item_line_spu, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
