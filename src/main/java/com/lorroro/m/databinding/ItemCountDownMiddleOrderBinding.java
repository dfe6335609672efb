/*
 * Binds item_count_down_middle_order, whose root is a single TextView exposed both through getRoot
 * and as tvLine. inflate inflates the layout and delegates to bind, which rejects a null root and
 * casts it.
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

public final class ItemCountDownMiddleOrderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvLine;

    /**
     * The parameter line is stored as the public field tvLine; from bind it is always the root
     * itself.
     */
    private ItemCountDownMiddleOrderBinding(@NonNull TextView rootView,
            @NonNull TextView line) {
        this.rootView = rootView;
        this.tvLine = line;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountDownMiddleOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountDownMiddleOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_count_down_middle_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountDownMiddleOrderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException rather than with a
        // missing-ID error, since there is no lookup.
        TextView textView = (TextView) rootView;

        return new ItemCountDownMiddleOrderBinding(textView, textView);
    }
}
