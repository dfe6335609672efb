/*
 * Binds the share_item layout, a ConstraintLayout root holding an image and a platform-name text,
 * to final fields. Both inflate overloads delegate to bind, which finds each child by id in a
 * fixed order. It either returns a holder with every field set or throws, naming the first id it
 * could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ShareItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView shareboardImage;

    @NonNull
    public final TextView shareboardPltformName;

    private ShareItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView shareboardImage,
        @NonNull TextView shareboardPltformName) {
        this.root = rootView;
        this.shareboardImage = shareboardImage;
        this.shareboardPltformName = shareboardPltformName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToParent is kept false here, so inflate returns the inflated root rather than the
        // parent, and bind always searches the right view. Attaching happens afterwards, and it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block and skips the return, leaving id
        // holding the id that failed. The image is checked first, so if both children are absent,
        // only shareboard_image is reported.
        missingId: {
            id = R.id.shareboard_image;
            ImageView shareboardImage = ViewBindings.findChildViewById(rootView, id);
            if (shareboardImage == null) {
                break missingId;
            }

            id = R.id.shareboard_pltform_name;
            TextView shareboardPltformName = ViewBindings.findChildViewById(rootView, id);
            if (shareboardPltformName == null) {
                break missingId;
            }

            // Reached only when both children were found. A root that is not a ConstraintLayout
            // still fails here with ClassCastException.
            return new ShareItemBinding((ConstraintLayout) rootView, shareboardImage, shareboardPltformName);
        }
        // getResourceName turns the numeric id into package:type/name form. For example, a missing
        // name view gives "Missing required view with ID: <package>:id/shareboard_pltform_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
