/*
 * Holds typed references to the layout_tab_with_bubble views: a LinearLayout root with a bubble
 * image, a tab icon, a title and a notify view. inflate inflates the layout and hands the root to
 * bind. bind resolves the four children by id in a fixed order and returns the holder only when
 * every one is found; otherwise it throws, naming the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class LayoutTabWithBubbleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Read from id ivTabBubble and cast explicitly to HhzImageView, so a view of another class
     * under that id fails with ClassCastException instead of the missing-view message.
     */
    @NonNull
    public final HhzImageView bubbleIcon;

    @NonNull
    public final ImageView tabIcon;

    @NonNull
    public final TextView tabTitle;

    @NonNull
    public final View notifyView;

    private LayoutTabWithBubbleBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView bubbleIcon,
            @NonNull ImageView tabIcon, @NonNull TextView tabTitle, @NonNull View notifyView) {
        this.rootView = rootView;
        this.bubbleIcon = bubbleIcon;
        this.tabIcon = tabIcon;
        this.tabTitle = tabTitle;
        this.notifyView = notifyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabWithBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabWithBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout's own root, which bind
        // casts. With true, the inflater would return parent instead. Attaching is done by hand
        // just below.
        View root = inflater.inflate(R.layout.layout_tab_with_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabWithBubbleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.ivTabBubble;
            HhzImageView bubbleIcon = (HhzImageView) ViewBindings.findChildViewById(rootView, id);
            if (bubbleIcon == null) {
                break missingId;
            }

            // The tab icon, title and notify ids are the same ones read by
            // LayoutTabVersion4Binding, so both holders expect children under matching ids.
            id = R.id.ivTabIcon;
            ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
            if (tabIcon == null) {
                break missingId;
            }

            id = R.id.tvTabTitle;
            TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            id = R.id.viewNotify;
            View notifyView = ViewBindings.findChildViewById(rootView, id);
            if (notifyView == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout. A different
            // root class fails here with ClassCastException, after all four lookups have already
            // passed.
            return new LayoutTabWithBubbleBinding((LinearLayout) rootView, bubbleIcon, tabIcon, tabTitle, notifyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
