/*
 * Binds the item_my_circle_choose_none layout, a ConstraintLayout root with two TextViews and one
 * plain View, to final fields. The inflate overloads inflate the layout and hand the result to
 * bind. bind looks up the three children in a fixed order and returns an instance only when all
 * are found. Otherwise it throws a NullPointerException carrying the missing child's resource
 * name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemMyCircleChooseNoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView ivAttention;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final View view2;

    private ItemMyCircleChooseNoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivAttention, @NonNull TextView tvDes, @NonNull View view2) {
        this.rootView = rootView;
        this.ivAttention = ivAttention;
        this.tvDes = tvDes;
        this.view2 = view2;
    }

    @NonNull
    public static ItemMyCircleChooseNoneBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, iv_attention, tv_des and then view2, so at the throw
        // it holds the first ID that returned null.
        int i = R.id.iv_attention;
        TextView ivAttention = (TextView) ViewBindings.findChildViewById(view, R.id.iv_attention);
        if (ivAttention != null) {
            i = R.id.tv_des;
            TextView tvDes = (TextView) ViewBindings.findChildViewById(view, R.id.tv_des);
            if (tvDes != null) {
                i = R.id.view2;
                // view2 is kept as a plain View, so any widget type with this ID is accepted
                // without a cast.
                View view2 = ViewBindings.findChildViewById(view, R.id.view2);
                if (view2 != null) {
                    // The root must be a ConstraintLayout. Any other root type makes this cast
                    // throw ClassCastException rather than the missing-view exception.
                    return new ItemMyCircleChooseNoneBinding((ConstraintLayout) view, ivAttention, tvDes, view2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemMyCircleChooseNoneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMyCircleChooseNoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach. When attachToParent is true, the view is added to
        // viewGroup below, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_my_circle_choose_none, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
