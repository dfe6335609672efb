/*
 * Binds R.layout.item_image, whose root view is itself an HhzImageView, so bind has no children to
 * look up and no missing-id path. The inflate overloads load the layout and pass it to bind, and
 * bind can also wrap an existing view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemImageBinding implements ViewBinding {
    @NonNull
    private final HhzImageView rootView;
    /**
     * iv and the private root refer to the same object, because bind stores the one view in both
     * fields.
     */
    @NonNull
    public final HhzImageView iv;

    private ItemImageBinding(@NonNull HhzImageView rootView, @NonNull HhzImageView iv) {
        this.rootView = rootView;
        this.iv = iv;
    }

    @Override
    @NonNull
    public HhzImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the image view is returned detached and without layout params taken
        // from its layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the layout params. When attachToParent is true, the parent must
        // be non-null for addView.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        // Only null is rejected here. A root of any other type passes this check and fails at the
        // cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        HhzImageView iv = (HhzImageView) rootView;

        return new ItemImageBinding((HhzImageView) rootView, iv);
    }
}
