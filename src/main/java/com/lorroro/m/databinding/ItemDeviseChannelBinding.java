/*
 * Wraps the item_devise_channel layout, whose root is itself the only view exposed, in a
 * ViewBinding. inflate creates the root and passes it to bind, which only checks for null and
 * casts, so no missing-id error can arise here.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemDeviseChannelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    private ItemDeviseChannelBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linearLayout) {
        this.rootLayout = rootView;
        this.contentLayout = linearLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDeviseChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviseChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root; it is added to parent only on
        // request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_devise_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviseChannelBinding bind(@NonNull View rootView) {
        // A cast of null succeeds in Java, so without this check a null root would produce a
        // binding whose two fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // contentLayout and rootLayout end up as the same object, and the root must be a
        // LinearLayout or this cast throws ClassCastException.
        LinearLayout linearLayout = (LinearLayout) rootView;

        return new ItemDeviseChannelBinding((LinearLayout) rootView, linearLayout);
    }
}
