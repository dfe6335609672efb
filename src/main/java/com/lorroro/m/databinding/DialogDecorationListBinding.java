/*
 * Holds a typed reference to the single list container inside the dialog_decoration_list layout,
 * whose root is a FrameLayout. inflate builds the view tree and hands it to bind. bind either
 * finds the container and returns the binding or throws, naming the missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogDecorationListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This field is found under the id ll, not under a name matching the field, so searching the
     * layout for listLayout will not find it.
     */
    @NonNull
    public final LinearLayout listLayout;

    private DialogDecorationListBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout listLayout) {
        this.rootView = rootView;
        this.listLayout = listLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDecorationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDecorationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_decoration_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDecorationListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.ll;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            // This cast fails with a ClassCastException if the layout's root is a type other than
            // FrameLayout, because only the child was checked above.
            return new DialogDecorationListBinding((FrameLayout) rootView, listLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
