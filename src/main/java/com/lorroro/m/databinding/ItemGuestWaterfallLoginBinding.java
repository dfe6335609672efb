/*
 * Holds typed references to the two TextViews of the item_guest_waterfall_login layout, whose root
 * is a LinearLayout. The inflate overloads read the layout and pass its root to bind. bind finds
 * normalTime and then tvGuestLogin and builds the binding, or throws an exception naming the first
 * ID it could not find.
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

public final class ItemGuestWaterfallLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView guestLoginText;

    @NonNull
    public final TextView normalTimeText;

    /**
     * normalTime is stored as normalTimeText and tvGuestLogin as guestLoginText; both are
     * TextView, so swapped arguments would compile yet mix up the fields.
     */
    private ItemGuestWaterfallLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView normalTime,
            @NonNull TextView tvGuestLogin) {
        this.rootView = rootView;
        this.normalTimeText = normalTime;
        this.guestLoginText = tvGuestLogin;
    }

    @NonNull
    public static ItemGuestWaterfallLoginBinding bind(@NonNull View rootView) {
        View view = rootView;
        // id always names the current lookup, so the throw below reports the view that was
        // missing.
        int id = R.id.normalTime;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            TextView normalTime = (TextView) findChildViewById;
            id = R.id.tvGuestLogin;
            findChildViewById = ViewBindings.findChildViewById(view, id);
            if (findChildViewById != null) {
                // Casts the root to LinearLayout; a root of any other type throws
                // ClassCastException here.
                return new ItemGuestWaterfallLoginBinding((LinearLayout) view, normalTime, (TextView) findChildViewById);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemGuestWaterfallLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemGuestWaterfallLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_guest_waterfall_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
