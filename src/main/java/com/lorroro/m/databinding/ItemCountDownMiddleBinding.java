/*
 * Binds item_count_down_middle, a layout made of one TextView with no children. inflate delegates
 * to bind, which rejects null, casts the root to TextView and uses that one view for both getRoot
 * and tvMiddle.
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

public final class ItemCountDownMiddleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvMiddle;

    private ItemCountDownMiddleBinding(@NonNull TextView rootView, @NonNull TextView tvMiddle) {
        this.rootView = rootView;
        this.tvMiddle = tvMiddle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountDownMiddleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the root is added to parent before bind runs, so parent must
     * then be non-null.
     */
    @NonNull
    public static ItemCountDownMiddleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_count_down_middle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountDownMiddleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;

        // The same object is passed twice; no lookup is needed because the layout's only view is
        // the root itself.
        return new ItemCountDownMiddleBinding(textView, textView);
    }
}
