/*
 * Binds the item_topic_banner layout to typed fields for an HhzImageView banner and a plain line
 * view under a LinearLayout root. Inflating the layout runs bind on the new root, and bind also
 * accepts an existing one. Both children must be found, or binding throws with the resource name
 * of the first absent one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemTopicBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzImageView ivBanner;

    @NonNull
    public final View viewLine;

    /**
     * Private, so bind is the only caller, and both children have been checked for null first.
     */
    private ItemTopicBannerBinding(@NonNull LinearLayout rootView,
            @NonNull HhzImageView ivBanner, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopicBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the parent only supplies layout params; a true attachToParent
        // relies on a non-null parent for the addView.
        View root = inflater.inflate(R.layout.item_topic_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicBannerBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The layout ids are snake_case, iv_banner and view_line, while the fields are
            // camelCase; keep both in step when renaming.
            id = R.id.iv_banner;
            HhzImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemTopicBannerBinding((LinearLayout) rootView, ivBanner, viewLine);
        }
        // On failure id still holds the failed lookup, so a layout without view_line yields a
        // message ending in id/view_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
