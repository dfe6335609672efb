/*
 * Wraps the frame_feed_head_look_more_layout tree, a LinearLayout root containing a separate
 * LinearLayout container, an image and a "look more" text. The inflate overloads produce the root
 * and pass it to bind. Unlike a cast-only container, bind finds the container by id clRoot among
 * the root's children, then finds the image and the text. The first of the three that is absent is
 * reported in a NullPointerException.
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

public final class FrameFeedHeadLookMoreLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a different view from getRoot(), the LinearLayout with id clRoot nested inside the
     * root.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView lookMoreText;

    private FrameFeedHeadLookMoreLayoutBinding(@NonNull LinearLayout rootView,
                                               @NonNull LinearLayout containerLayout,
                                               @NonNull AppCompatImageView imageView,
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
    public static FrameFeedHeadLookMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the view comes back unattached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameFeedHeadLookMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned directly. A non-null parent is
        // required only when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.frame_feed_head_look_more_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameFeedHeadLookMoreLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.clRoot;
            // findChildViewById searches the root's children and their descendants but not the
            // root itself. A root that merely carries the id clRoot therefore does not satisfy
            // this lookup.
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            // Lookups run clRoot, iv, tvLookMore. With clRoot present but iv missing, the message
            // names iv even if tvLookMore is also gone.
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

            return new FrameFeedHeadLookMoreLayoutBinding((LinearLayout) rootView, containerLayout,
                    imageView, lookMoreText);
        }
        // The resource name comes back as package:id/entry, so a missing container yields a
        // message ending in id/clRoot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
