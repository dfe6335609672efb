/*
 * Wraps the frame_circle_head_look_more_layout view tree, a LinearLayout root holding an image and
 * a "look more" text. The inflate overloads build the tree and defer to bind. bind casts the root,
 * then looks up the image and text by id and throws on the first one missing. The root is exposed
 * twice, once through getRoot and once as containerLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FrameCircleHeadLookMoreLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root rather than searching for
     * it.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView lookMoreText;

    private FrameCircleHeadLookMoreLayoutBinding(@NonNull LinearLayout rootView,
                                                 @NonNull LinearLayout containerLayout, @NonNull AppCompatImageView imageView,
                                                 @NonNull TextView lookMoreText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.lookMoreText = lookMoreText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameCircleHeadLookMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so the root is returned detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameCircleHeadLookMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than the parent.
        // Attaching is then done manually, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.frame_circle_head_look_more_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameCircleHeadLookMoreLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first view that is missing.
        int id;
        missingId: {
            // No id lookup is made for the container. A root that is not a LinearLayout fails here
            // with ClassCastException, before any child is checked.
            LinearLayout containerLayout = (LinearLayout) rootView;

            // iv is checked before tvLookMore, so if both are missing only iv is named in the
            // exception.
            id = R.id.iv;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tvLookMore;
            TextView lookMoreText = ViewBindings.findChildViewById(rootView, id);
            if (lookMoreText == null) {
                break missingId;
            }

            return new FrameCircleHeadLookMoreLayoutBinding((LinearLayout) rootView,
                    containerLayout, imageView, lookMoreText);
        }
        // The resource name has the form package:id/entry, for example ending in id/tvLookMore
        // when only the text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
