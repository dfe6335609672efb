/*
 * Wraps the item_im_row_guess layout, a LinearLayout root holding a LinearLayout with id llRoot
 * and a TextView with id timestamp. The inflate overloads inflate the layout and call bind. bind
 * finds both views in that order and builds the instance, or throws an exception naming the first
 * one missing.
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

public final class ItemImRowGuessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * A descendant found by bind, not the root: findChildViewById does not return the view bind
     * was called on, so this is a different object from rootView.
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView timestamp;

    private ItemImRowGuessBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot, @NonNull TextView timestamp) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.timestamp = timestamp;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemImRowGuessBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemImRowGuessBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_im_row_guess, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemImRowGuessBinding bind(@NonNull View view) {
        int i = R.id.llRoot;
        LinearLayout llRoot = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llRoot);
        if (llRoot != null) {
            i = R.id.timestamp;
            TextView timestamp = (TextView) ViewBindings.findChildViewById(view, R.id.timestamp);
            if (timestamp != null) {
                return new ItemImRowGuessBinding((LinearLayout) view, llRoot, timestamp);
            }
        }
        // i holds llRoot's id until llRoot is found, then timestamp's id, so the message names
        // whichever lookup failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
