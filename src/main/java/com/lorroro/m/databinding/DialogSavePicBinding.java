/*
 * Binds dialog_save_pic, a LinearLayout root with three TextView children, to a holder. Both
 * inflate overloads end in bind, which finds tv_one, tv_three and tv_two in that order and builds
 * the holder only when each is present.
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

public final class DialogSavePicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvTwo;

    /**
     * Parameters run tvOne, tvThree, tvTwo, and bind passes its locals in that same order. All
     * three share the TextView type, so a swapped order would compile and silently assign views to
     * the wrong fields.
     */
    private DialogSavePicBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOne,
            @NonNull TextView tvThree, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.tvOne = tvOne;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSavePicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the root is added to parent after inflation, so parent must not be
     * null. With false, parent may be null and only affects how the root's LayoutParams are
     * created.
     */
    @NonNull
    public static DialogSavePicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_save_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSavePicBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run tv_one, tv_three, tv_two. The first that returns null leaves its ID in id
        // and jumps past the return to the error path.
        missingId: {
            id = R.id.tv_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_three;
            TextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            return new DialogSavePicBinding((LinearLayout) rootView, tvOne, tvThree, tvTwo);
        }
        // Resolves the failing ID to its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
