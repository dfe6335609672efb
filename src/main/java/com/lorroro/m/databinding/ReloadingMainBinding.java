/*
 * Binds the reloading_main layout, a RelativeLayout root with two required text views. inflate
 * builds the view tree and passes its root to bind. bind finds both children before it constructs
 * the binding and throws if either is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ReloadingMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textview2;

    private ReloadingMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView1, @NonNull TextView textview2) {
        this.rootView = rootView;
        this.textView1 = textView1;
        this.textview2 = textview2;
    }

    @NonNull
    public static ReloadingMainBinding bind(@NonNull View view) {
        int id = R.id.textView1;
        TextView textView1 = (TextView) ViewBindings.findChildViewById(view, R.id.textView1);
        if (textView1 != null) {
            id = R.id.textview2;
            TextView textview2 = (TextView) ViewBindings.findChildViewById(view, R.id.textview2);
            if (textview2 != null) {
                return new ReloadingMainBinding((RelativeLayout) view, textView1, textview2);
            }
        }
        // The resource name comes from the id of whichever lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ReloadingMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ReloadingMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.reloading_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
