/*
 * Wraps the item_msg_talk layout, a LinearLayout root holding two TextViews, and exposes the
 * children as final fields. Both inflate overloads end in bind, and callers can also pass bind a
 * view they inflated themselves. bind either returns an instance with every reference set or
 * throws, naming the first child it could not find.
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

public final class ItemMsgTalkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvUArea;
    @NonNull
    public final TextView tvUTime;

    private ItemMsgTalkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUArea, @NonNull TextView tvUTime) {
        this.rootView = rootView;
        this.tvUArea = tvUArea;
        this.tvUTime = tvUTime;
    }

    @NonNull
    public static ItemMsgTalkBinding bind(@NonNull View view) {
        // i holds the ID currently being looked up, tv_u_area and then tv_u_time, so the exception
        // below names whichever child was missing first.
        int i = R.id.tv_u_area;
        TextView tvUArea = (TextView) ViewBindings.findChildViewById(view, R.id.tv_u_area);
        if (tvUArea != null) {
            i = R.id.tv_u_time;
            TextView tvUTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_u_time);
            if (tvUTime != null) {
                return new ItemMsgTalkBinding((LinearLayout) view, tvUArea, tvUTime);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemMsgTalkBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMsgTalkBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built against it, and
        // attaching is done by hand below. Passing attachToParent as true therefore requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_msg_talk, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
