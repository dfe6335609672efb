/*
 * Binds item_count_down_mall_page_middle, whose root is a single TextView. bind does no ID lookup:
 * it casts the root and stores that same object both as the root and as tvMiddle.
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

public final class ItemCountDownMallPageMiddleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvMiddle;

    private ItemCountDownMallPageMiddleBinding(@NonNull TextView rootView,
            @NonNull TextView tvMiddle) {
        this.rootView = rootView;
        this.tvMiddle = tvMiddle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountDownMallPageMiddleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountDownMallPageMiddleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_count_down_mall_page_middle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountDownMallPageMiddleBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check is what stops a null root from producing a
        // binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;

        // tvMiddle and getRoot() return the same TextView, so text set through one shows in the
        // other.
        return new ItemCountDownMallPageMiddleBinding(textView, textView);
    }
}
