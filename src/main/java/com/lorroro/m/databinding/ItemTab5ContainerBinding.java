/*
 * Binds the item_tab5_container layout. Its root LinearLayoutCompat is the only bound view, so
 * bind performs no id lookups and never reports a missing view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemTab5ContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat tab5Container;

    private ItemTab5ContainerBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat tab5Container) {
        this.rootView = rootView;
        this.tab5Container = tab5Container;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTab5ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTab5ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. It must be non-null when attachToParent is
        // true, because addView is called on it.
        View root = inflater.inflate(R.layout.item_tab5_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTab5ContainerBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would produce a holder
        // with null fields instead of failing here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This is the same object as rootView. A root of another type throws ClassCastException.
        LinearLayoutCompat tab5Container = (LinearLayoutCompat) rootView;

        return new ItemTab5ContainerBinding((LinearLayoutCompat) rootView, tab5Container);
    }
}
