/*
 * Binds the two text views of the dialog_top_content layout to final fields on an object whose
 * root is a LinearLayout. Inflating goes through bind, which finds tv_one and then tv_two, and
 * throws naming the first one not found if either is absent.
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

public final class DialogTopContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvTwo;

    private DialogTopContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOne, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogTopContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogTopContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root; the manual addView below
        // attaches it only when requested, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.dialog_top_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTopContentBinding bind(@NonNull View view) {
        // If tv_one is missing, id is still R.id.tv_one at the throw; if only tv_two is missing,
        // it has been advanced to R.id.tv_two.
        int id = R.id.tv_one;
        TextView tvOne = (TextView) ViewBindings.findChildViewById(view, R.id.tv_one);
        if (tvOne != null) {
            id = R.id.tv_two;
            TextView tvTwo = (TextView) ViewBindings.findChildViewById(view, R.id.tv_two);
            if (tvTwo != null) {
                return new DialogTopContentBinding((LinearLayout) view, tvOne, tvTwo);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
