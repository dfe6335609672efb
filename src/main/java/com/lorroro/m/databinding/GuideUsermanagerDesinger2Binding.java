/*
 * Holds the image and next-text views of the guide_usermanager_desinger_2 layout, with a
 * ConstraintLayout as root. Both inflate overloads end in bind, which resolves iv and then tvNext
 * by id. If either is absent, bind throws a NullPointerException carrying that view's resource
 * name instead of returning a partly filled holder.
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

public final class GuideUsermanagerDesinger2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView nextText;

    /**
     * Reachable only from bind, so every instance has both views checked non-null; iv becomes
     * image and tvNext becomes nextText.
     */
    private GuideUsermanagerDesinger2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iv, @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.image = iv;
        this.nextText = tvNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideUsermanagerDesinger2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideUsermanagerDesinger2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the result as this layout's root rather than the
        // parent; a true attachToParent then relies on a non-null parent for addView.
        View root = inflater.inflate(R.layout.guide_usermanager_desinger_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideUsermanagerDesinger2Binding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's id.
        int id;
        missingId: {
            // The id names iv and tvNext are shared with the other guide layouts, but each lookup
            // is confined to this rootView's children, so only this layout's views are returned.
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; otherwise
            // ClassCastException is thrown after both lookups have passed.
            return new GuideUsermanagerDesinger2Binding((ConstraintLayout) rootView, iv, tvNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
